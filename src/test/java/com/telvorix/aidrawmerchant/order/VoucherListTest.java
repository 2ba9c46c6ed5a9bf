/*
 * Checks the pending-order list on the give tab, whose rows are unused vouchers. It covers paging,
 * where help-order leads for each kind of voucher, merging two vouchers and a transfer by a
 * service point. Rows are found by the user's number, a digital man count and a photo label.
 * Help-order starts MakeAlbumActivity, and assertAlbumByVoucher reads the voucher ids, the photo
 * total and the two lora flags from that start. Merges go through the append dialog and its rows,
 * and the server's state is read back through voucher.
 */
package com.telvorix.aidrawmerchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.dialog.AppendVoucherDialog;
import com.telvorix.aidrawmerchant.fragment.GivePhotoVoucherFragment;
import com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The pending-order (voucher) list, its help-order routes, merging, and the transfer. */
public class VoucherListTest extends AppTestBase {

    @Test
    public void voucherListLoadsTheNextPageAtItsEnd() throws IOException {
        // the distributor holds 9 unused vouchers; two more make a second page of 10
        for (String user : new String[]{"13900000007", "13900000008"}) {
            // Each POST gives one user a new 10-photo voucher, taking the distributor's count from
            // 9 to 11 before the tab opens.
            server(DISTRIBUTOR_MOBILE, "POST", "distributor/voucher/sendVoucher",
                    "{\"mobile\":\"" + user + "\",\"photoNum\":10}");
        }
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        RecyclerView list = voucherList(main);
        // Ten rows make the first page; this list has no header row.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // the newest comes first
        assertNotNull(row(list, "13900000008"));

        assertTrue(((LoadMoreRecycleView) list).canLoadMore());
        // Scrolling to row 9, the last loaded, asks for the next page; the loop idles 100 ms per
        // check until no more pages remain.
        list.smoothScrollToPosition(9);
        // the second page was the last
        waitUntil(() -> {
            idleFor(100);
            return !((LoadMoreRecycleView) list).canLoadMore();
        });
        // Ten from the first page plus the one on the second makes 11.
        assertEquals(11, list.getAdapter().getItemCount());
        // the oldest voucher (110, user …001, 50 photos) is the one on the second page
        assertNotNull(row(list, "13900000001", "0", "50张照片"));
    }

    @Test
    public void helpOrderRoutesByTheVouchersCounts() {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        RecyclerView list = voucherList(main);

        // 201: a digital man and 30 photos; each digital man brings 20 photos more
        row(list, "13900000001", "1", "30张照片").findViewById(R.id.help_order_tv).performClick();
        // The photo total is derived: 30 photos + 20 for the one digital man = 50, with neither
        // flag set.
        assertAlbumByVoucher(main, Arrays.asList(201), 50, false, false);
        // 202: a digital man only
        row(list, "13900000001", "1", "0张照片").findViewById(R.id.help_order_tv).performClick();
        // With no photos the total is the digital man's 20 alone, and the only-lora flag is set.
        assertAlbumByVoucher(main, Arrays.asList(202), 20, false, true);
        // 203: photos only, for a user whose baby already has its digital man
        row(list, "13900000002", "0", "30张照片").findViewById(R.id.help_order_tv).performClick();
        // This start comes later than the two above, so the test waits for it before reading it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With no digital man on the voucher the total is just its 30 photos, and the user is
        // asked to choose a lora.
        assertAlbumByVoucher(main, Arrays.asList(203), 30, true, false);

        // 204: 20 photos, no baby: merge with 205 (30 photos), 50 together
        View dialog = appendDialog(main, list, "20张照片");
        // Help-order on this voucher opens the append dialog rather than a screen; the merge
        // starts from a row of that dialog.
        appendRow(dialog, "30张照片").findViewById(R.id.merge_order_tv).performClick();
        // Both ids are passed and the photos add up: 20 + 30 = 50.
        assertAlbumByVoucher(main, Arrays.asList(204, 205), 50, false, false);
        // A successful merge closes the append dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mergeBelowFiftyPhotosIsRefused() {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        RecyclerView list = voucherList(main);

        // 204 (20 photos) with 206 (10 photos) makes only 30
        View dialog = appendDialog(main, list, "20张照片");
        // 20 + 10 = 30 is below 50, so the merge is refused.
        appendRow(dialog, "10张照片").findViewById(R.id.merge_order_tv).performClick();
        idleFor(50);

        // The refusal is a DialogFragment on GivePhotoVoucherFragment's child manager under the
        // tag "mergerFailedDialog".
        DialogFragment tips = (DialogFragment) fragment(main, GivePhotoVoucherFragment.class)
                .getChildFragmentManager().findFragmentByTag("mergerFailedDialog");
        assertNotNull(tips);
        assertEquals("合并失败", text(tips.requireView(), R.id.title_tv));
        assertEquals("该电子券无法合并到当前订单，请选择其他电子券。", text(tips.requireView(), R.id.content_tv));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The append dialog stays open after a refusal, so another voucher can be picked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // measured without a height bound, as a scroll container does, the dialog keeps to its cap
        MaxHeightLinearLayout root = dialog.findViewById(R.id.root_layout);
        // Measured with an unbounded height spec, the layout's measured height comes out at its
        // cap of 100.
        root.setMaxHeight(100);
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, root.getMeasuredHeight());
    }

    @Test
    public void servicePointTransfersAVoucherToItsHigherDistributor() throws IOException {
        MainActivity main = openGiveTab(SERVICE_POINT_MOBILE);
        RecyclerView list = voucherList(main);
        GivePhotoVoucherFragment page = fragment(main, GivePhotoVoucherFragment.class);

        // 303: 15 photos for user …004
        View row = row(list, "13900000004", "0", "15张照片");
        row.findViewById(R.id.transfer_permission_tv).performClick();
        idleFor(50);
        // The confirm dialog is a child of the voucher page's fragment, found by the tag
        // "transferPermission".
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("transferPermission");
        waitUntil(() -> text(confirm.requireView(), R.id.desc_tv).contains("星光影像"));
        confirm.requireView().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> "转交成功".equals(lastToast()));

        // this account can no longer act on it; the higher distributor now holds it
        View moved = row(list, "13900000004", "0", "15张照片");
        assertEquals(View.GONE, moved.findViewById(R.id.help_order_tv).getVisibility());
        assertEquals(View.GONE, moved.findViewById(R.id.transfer_permission_tv).getVisibility());
        // Voucher 303 reads 1 in the service point's own list and 0 in the distributor's.
        assertEquals(1, voucher(SERVICE_POINT_MOBILE, 303).get("permissionType").getAsInt());
        assertEquals(0, voucher(DISTRIBUTOR_MOBILE, 303).get("permissionType").getAsInt());
    }

    // ---- steps ----

    private static RecyclerView voucherList(MainActivity main) {
        // The voucher page may not be attached yet when the tab opens, so the test waits for the
        // fragment, then for its first rows.
        waitUntil(() -> fragment(main, GivePhotoVoucherFragment.class) != null);
        RecyclerView list = fragment(main, GivePhotoVoucherFragment.class).requireView().findViewById(R.id.voucher_rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps help-order on the no-baby photo voucher with this photo count and returns the merge dialog. */
    private static View appendDialog(MainActivity main, RecyclerView list, String photos) {
        // Always taps user …003's voucher with no digital man and the given photo label. It waits
        // for an AppendVoucherDialog and for that dialog's own list to fill, then idles so its
        // rows are laid out before the caller looks them up.
        row(list, "13900000003", "0", photos).findViewById(R.id.help_order_tv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppendVoucherDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView vouchers = dialog.findViewById(R.id.voucher_rv);
        waitUntil(() -> vouchers.getAdapter().getItemCount() > 0);
        idleFor(50);
        return dialog.getWindow().getDecorView();
    }

    private static View appendRow(View dialog, String photos) {
        // Finds the dialog row by its photo label alone.
        return row(dialog.findViewById(R.id.voucher_rv), photos);
    }

    private static void assertAlbumByVoucher(MainActivity main, List<Integer> voucherIds, int photoNum,
                                             boolean needChooseLora, boolean isOnlyLora) {
        // Takes the recorded start, so each call checks the start of the latest help-order tap.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MakeAlbumActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_by_voucher", false));
        assertEquals(voucherIds, intent.getIntegerArrayListExtra("extra_voucher_ids"));
        // The total is compared with equals against the serializable extra, so it must be stored
        // as an Integer.
        assertEquals(photoNum, intent.getSerializableExtra("extra_voucher_photo_num"));
        // Each default is the opposite of the expected value, so a missing flag fails instead of
        // passing by default.
        assertEquals(needChooseLora, intent.getBooleanExtra("extra_need_choose_lora", !needChooseLora));
        assertEquals(isOnlyLora, intent.getBooleanExtra("extra_is_only_lora", !isOnlyLora));
    }

    /** The voucher as the account's own voucher list on the server shows it. */
    private static JsonObject voucher(String account, int id) throws IOException {
        // One page of up to 100 rows is read and searched by id; a voucher not found there fails
        // the test.
        JsonArray rows = server(account, "GET", "distributor/order/voucher?page=0&size=100", null)
                .getAsJsonObject().getAsJsonArray("dataList");
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("voucher " + id + " not in the list of " + account);
    }
}
