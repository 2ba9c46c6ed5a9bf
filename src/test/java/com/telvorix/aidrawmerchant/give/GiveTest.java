/*
 * Drives the give screens end to end against the test server. Each test logs in as a giver and
 * opens the give management tab. From there it reaches GiveActivity or GiveWritingActivity, either
 * straight away or through the app-choice dialog, fills in the mobile and counts, and confirms in
 * GiveDialogFragment. It then checks the toast or the GiveFailedDialog against the voucher and
 * asset figures read back from the server. The pending-review tests read the banner on the same
 * tab.
 */
package com.telvorix.aidrawmerchant.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.GiveActivity;
import com.telvorix.aidrawmerchant.activity.GiveWritingActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoListActivity;
import com.telvorix.aidrawmerchant.fragment.GivePhotoFragment;
import com.telvorix.aidrawmerchant.fragment.GivePhotoVoucherFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Giving vouchers and AI-writing counts to one user, and the pending-review banner. */
public class GiveTest extends AppTestBase {
    /**
     * Mobile of the receiving user in every gift test; vouchersOf filters on it, so its voucher
     * list stays empty until a gift succeeds.
     */
    private static final String NEW_USER = "13900000009";
    /** 城西服务点 (D1003): lora 4, photo 200, no AI-writer counts. */
    private static final String POINT_WITHOUT_WRITER = "13800000003";

    @Test
    public void givesDigitalAndPhotoVouchersToAUser() throws IOException {
        // the distributor has AI-writer counts, so the give button asks what to give first
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        // With AI-writer counts the button opens a choice dialog instead of a screen, and its
        // photo entry leads to GiveActivity.
        tab(main).findViewById(R.id.give_photos_tv).performClick();
        giveAppDialog().findViewById(R.id.give_photo_layout).performClick();
        GiveActivity give = next(main);

        give.findViewById(R.id.give_both_layout).performClick();
        // the both tab fixes the digital count at 1 and locks it
        assertEquals("1", text(give, R.id.digital_count_input));
        // The disabled input keeps the count at 1, so only the mobile and the photo count are
        // typed here.
        assertFalse(give.findViewById(R.id.digital_count_input).isEnabled());
        type(give, R.id.mobile_input, NEW_USER);
        type(give, R.id.photo_count_input, "30");
        give.findViewById(R.id.give_now_tv).performClick();
        // Idling lets the confirm dialog be shown before dialogView looks it up by its tag.
        idleFor(50);

        View confirm = dialogView(give, "GiveDialogFragment");
        assertEquals(NEW_USER, text(confirm, R.id.mobile_tv));
        assertEquals("1", text(confirm, R.id.digital_man_count_tv));
        assertEquals("30", text(confirm, R.id.photo_count_tv));
        confirm.findViewById(R.id.confirm_btn).performClick();
        // The screen finishes once the gift is accepted, so the toast and the server counts are
        // read only after this.
        waitUntil(give::isFinishing);
        assertEquals("赠送成功", lastToast());

        // the user now holds one voucher of 1 digital man and 30 photos, taken from the giver
        JsonObject voucher = vouchersOf(DISTRIBUTOR_MOBILE, NEW_USER).get(0).getAsJsonObject();
        assertEquals(1, voucher.get("loraNum").getAsInt());
        assertEquals(30, voucher.get("photoNum").getAsInt());
        // Assets are read from the server rather than the screen, so the deduction is checked
        // directly: 46 − 1 = 45 digital men and 2810 − 30 = 2780 photos.
        JsonObject assets = server(DISTRIBUTOR_MOBILE, "POST", "distributor/assetDetail", "{}")
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(45, assets.get("loraNum").getAsInt());
        assertEquals(2780, assets.get("photoNum").getAsInt());
        // LoopBackEvent 3 reloaded the pending-order list behind: the new voucher is its first row
        waitUntil(() -> screenText(main).contains(NEW_USER));
    }

    /**
     * give_now_tv is enabled only when the mobile and the count of the visible tab are both
     * filled, and switching tabs drops the other tab's count from the request.
     */
    @Test
    public void giveNeedsAMobileAndTheCountsOfTheShownTab() throws IOException {
        // a service point without AI-writer counts goes straight to the voucher screen
        MainActivity main = openGiveTab(POINT_WITHOUT_WRITER);
        tab(main).findViewById(R.id.give_photos_tv).performClick();
        GiveActivity give = next(main);
        View giveNow = give.findViewById(R.id.give_now_tv);

        // digital tab: a mobile and a digital count are needed
        assertFalse(giveNow.isEnabled());
        type(give, R.id.mobile_input, NEW_USER);
        // A mobile alone is not enough on the digital tab.
        assertFalse(giveNow.isEnabled());
        type(give, R.id.digital_count_input, "3");
        assertTrue(giveNow.isEnabled());
        // photo tab: the digital count typed before is hidden and the photo count is needed
        give.findViewById(R.id.give_photo_layout).performClick();
        // The 3 digital men typed earlier no longer count, so the button is disabled again until a
        // photo count is typed.
        assertFalse(giveNow.isEnabled());
        type(give, R.id.photo_count_input, "20");
        assertTrue(giveNow.isEnabled());

        giveNow.performClick();
        idleFor(50);
        View confirm = dialogView(give, "GiveDialogFragment");
        // On the photo tab the confirm dialog hides the digital row, matching what is sent.
        assertEquals(View.GONE, confirm.findViewById(R.id.digital_man_count_layout).getVisibility());
        confirm.findViewById(R.id.confirm_btn).performClick();
        waitUntil(give::isFinishing);

        // the hidden digital count was not sent
        JsonObject voucher = vouchersOf(POINT_WITHOUT_WRITER, NEW_USER).get(0).getAsJsonObject();
        // Zero digital men shows that the 3 typed on the other tab were dropped, while the 20
        // photos came from the photo tab.
        assertEquals(0, voucher.get("loraNum").getAsInt());
        assertEquals(20, voucher.get("photoNum").getAsInt());
    }

    /**
     * Each of three bad inputs ends in a GiveFailedDialog with its own message, while the screen
     * stays open and the giver keeps everything.
     */
    @Test
    public void aRefusedGiftShowsTheServersMessageAndGivesNothing() throws IOException {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        tab(main).findViewById(R.id.give_photos_tv).performClick();
        giveAppDialog().findViewById(R.id.give_photo_layout).performClick();
        GiveActivity give = next(main);
        // The photo-only tab is chosen so that assertRefused only has to fill the mobile and the
        // photo count.
        give.findViewById(R.id.give_photo_layout).performClick();

        // an invalid mobile, a zero count, more photos than the giver holds (2810)
        assertRefused(give, "12345", "10", "请输入正确的手机号");
        assertRefused(give, NEW_USER, "0", "请输入赠送数量");
        // 5000 is more than the 2810 photos the giver holds, and the message names that remainder.
        assertRefused(give, NEW_USER, "5000", "照片剩余数量不足（剩余2810）");

        assertFalse(give.isFinishing());
        // No voucher for the user and an unchanged 2810 photos show that none of the three
        // attempts deducted anything.
        assertEquals(0, vouchersOf(DISTRIBUTOR_MOBILE, NEW_USER).size());
        JsonObject assets = server(DISTRIBUTOR_MOBILE, "POST", "distributor/assetDetail", "{}")
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(2810, assets.get("photoNum").getAsInt());
    }

    /**
     * The writing entry of the app dialog leads to GiveWritingActivity, where giving 5 counts
     * takes the giver from 75 down to 70.
     */
    @Test
    public void givesAiWritingCountThroughTheAppDialog() throws IOException {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        tab(main).findViewById(R.id.give_photos_tv).performClick();
        giveAppDialog().findViewById(R.id.give_writing_layout).performClick();
        GiveWritingActivity writing = next(main);
        View giveNow = writing.findViewById(R.id.give_now_tv);
        type(writing, R.id.mobile_input, NEW_USER);
        // The count is still empty, so the mobile alone leaves the button disabled.
        assertFalse(giveNow.isEnabled());
        type(writing, R.id.writing_count_input, "5");
        giveNow.performClick();
        idleFor(50);

        View confirm = dialogView(writing, "GiveDialogFragment");
        // The confirm dialog reuses its photo row for the writing count under a writing title, and
        // hides the digital row.
        assertEquals("AI 作文特级教师", text(confirm, R.id.photo_title_tv));
        assertEquals("5", text(confirm, R.id.photo_count_tv));
        assertEquals(View.GONE, confirm.findViewById(R.id.digital_man_count_layout).getVisibility());
        confirm.findViewById(R.id.confirm_btn).performClick();
        waitUntil(writing::isFinishing);
        assertEquals("赠送成功", lastToast());

        JsonObject assets = server(DISTRIBUTOR_MOBILE, "POST", "distributor/assetDetail", "{}")
                .getAsJsonObject().getAsJsonObject("data");
        // 100 bought − 25 used = 75 before the gift, and 75 − 5 = 70 after it.
        assertEquals(70, assets.get("writingMemberNum").getAsInt());
    }

    @Test
    public void aRefusedAiWritingGiftShowsTheServersMessage() {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        tab(main).findViewById(R.id.give_photos_tv).performClick();
        giveAppDialog().findViewById(R.id.give_writing_layout).performClick();
        GiveWritingActivity writing = next(main);

        type(writing, R.id.mobile_input, NEW_USER);
        type(writing, R.id.writing_count_input, "76");
        writing.findViewById(R.id.give_now_tv).performClick();
        idleFor(50);
        dialogView(writing, "GiveDialogFragment").findViewById(R.id.confirm_btn).performClick();

        // The failure dialog follows the answer to the confirm click, so it is waited for rather
        // than looked up right after idling.
        View tips = waitForDialog(writing, "GiveFailedDialog");
        assertEquals("赠送失败", text(tips, R.id.title_tv));
        assertEquals("AI 作文特级教师剩余数量不足（剩余75）", text(tips, R.id.content_tv));
        assertFalse(writing.isFinishing());
    }

    @Test
    public void pendingReviewBannerOpensTheReviewList() {
        // the distributor has one order (AO100003) waiting for its review
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        View banner = tab(main).findViewById(R.id.pending_review_photo_layout);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("1", text(tab(main), R.id.pending_review_photo_count_tv));

        banner.performClick();
        Activity list = next(main);
        assertTrue(list instanceof ReviewPhotoListActivity);
    }

    @Test
    public void pendingReviewBannerStaysHiddenWithNothingToReview() {
        // a distributor with no orders at all
        MainActivity main = openGiveTab("13800000004");
        // the voucher page asked after the count; once it has its (empty) answer, so has the banner
        waitUntil(() -> {
            GivePhotoVoucherFragment vouchers = fragment(main, GivePhotoVoucherFragment.class);
            return vouchers != null && vouchers.requireView().findViewById(R.id.default_tv).getVisibility() == View.VISIBLE;
        });
        // The deadline is fixed once, so the following wait lasts 300 ms of real time from this
        // point.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(View.GONE, tab(main).findViewById(R.id.pending_review_photo_layout).getVisibility());
    }

    // ---- steps ----

    /** The give management page's own views (home has a tab label with the same id). */
    private static View tab(MainActivity main) {
        return fragment(main, GivePhotoFragment.class).requireView();
    }

    /**
     * Fills in the mobile and photo count, confirms, and checks the failure dialog's title and
     * message. It then dismisses the dialog and asserts that the fragment is gone, so the next
     * call starts from a bare GiveActivity.
     */
    private static void assertRefused(GiveActivity give, String mobile, String count, String message) {
        type(give, R.id.mobile_input, mobile);
        type(give, R.id.photo_count_input, count);
        give.findViewById(R.id.give_now_tv).performClick();
        idleFor(50);
        dialogView(give, "GiveDialogFragment").findViewById(R.id.confirm_btn).performClick();
        View tips = waitForDialog(give, "GiveFailedDialog");
        assertEquals("赠送失败", text(tips, R.id.title_tv));
        assertEquals(message, text(tips, R.id.content_tv));
        tips.findViewById(R.id.confirm_tv).performClick();
        idleFor(50);
        assertNull(give.getSupportFragmentManager().findFragmentByTag("GiveFailedDialog"));
    }

    private static View giveAppDialog() {
        idleFor(50);
        // Robolectric records the last dialog shown rather than finding one by tag, so this must
        // follow right after the click that opened the app-choice dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** The user's unused vouchers that the giver holds, as the server has them. */
    private static JsonArray vouchersOf(String giver, String userMobile) throws IOException {
        // Asks for page 0 with up to 100 vouchers in a single request, for the given user as seen
        // by the given giver.
        return server(giver, "GET", "distributor/order/voucher?mobile=" + userMobile + "&page=0&size=100", null)
                .getAsJsonObject().getAsJsonArray("dataList");
    }
}
