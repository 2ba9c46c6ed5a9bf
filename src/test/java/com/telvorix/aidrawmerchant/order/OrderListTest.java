/*
 * Checks the ordered list on the give tab against the server's seed data: the statistics header,
 * paging, the state tabs, each row's action by order state, a refund, a share through WeChat and a
 * transfer. Each test opens the list as one account and waits through orderList for its first
 * rows. It then taps rows or buttons and compares the screen, the recorded activity starts and the
 * server's own order records. action picks a row's visible button by its label, and assertStarts
 * checks that one tap starts one screen with the given extras.
 */
package com.telvorix.aidrawmerchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;
import com.telvorix.aidrawmerchant.activity.DeliveryPhotoDetailActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.activity.PickPhotoActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoActivity;
import com.telvorix.aidrawmerchant.dialog.ShowOrderThemesDetailDialog;
import com.telvorix.aidrawmerchant.fragment.GivePhotoOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The ordered list: statistics, state tabs, paging, row actions, refund, share, transfer. */
public class OrderListTest extends AppTestBase {

    @Test
    public void orderListShowsStatisticsTabsAndPages() throws IOException {
        MainActivity main = openOrdered(DISTRIBUTOR_MOBILE);
        RecyclerView list = orderList(main);
        // header + 10 of the distributor's 11 orders
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // the header shows the server's counts (by creation date: 2 / 8 / 10 / 11 for the seed)
        list.scrollToPosition(0);
        idleFor(20);
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, which is why
        // the list was scrolled to the top and idled before the header is read.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        // The first three counts are compared with the server's live answer rather than fixed
        // numbers; only the accumulated total is fixed at 11.
        JsonObject statistics = server(DISTRIBUTOR_MOBILE, "GET", "distributor/order/orderStatistics", null).getAsJsonObject();
        assertEquals(statistics.get("today").getAsString(), text(header, R.id.today_count_tv));
        assertEquals(statistics.get("sevenDays").getAsString(), text(header, R.id.seven_day_count_tv));
        assertEquals(statistics.get("thirtyDays").getAsString(), text(header, R.id.thirty_day_count_tv));
        assertEquals("11", text(header, R.id.accumulate_count_tv));

        // A full first page of ten orders leaves more to load.
        assertTrue(((LoadMoreRecycleView) list).canLoadMore());
        // Scrolling to row 10, the last one loaded, asks for the next page; the loop idles 100 ms
        // per check until the list says there is nothing more.
        list.smoothScrollToPosition(10);
        // the second page was the last
        waitUntil(() -> {
            idleFor(100);
            return !((LoadMoreRecycleView) list).canLoadMore();
        });
        // The header plus all 11 orders makes 12 items.
        assertEquals(12, list.getAdapter().getItemCount());
        row(list, "AO100010");

        // the tabs: all, upload material (100-120), making (130/140), pick (145), done (150)
        RecyclerView tabs = tab(main, GivePhotoOrderFragment.class).findViewById(R.id.order_tab_rv);
        // Five tabs: all, and the four state groups named above.
        assertEquals(5, tabs.getAdapter().getItemCount());
        // Tab index 1 is the first state group; each call switches the list to that tab and reads
        // its order numbers without the header.
        assertEquals(Arrays.asList("AO100002", "AO200005", "AO100003", "AO100004", "AO100005"), orderIdsAfterTab(list, tabs, 1));
        assertEquals(Arrays.asList("AO100006"), orderIdsAfterTab(list, tabs, 2));
        assertEquals(Arrays.asList("AO100007"), orderIdsAfterTab(list, tabs, 3));
        assertEquals(Arrays.asList("AO100008"), orderIdsAfterTab(list, tabs, 4));
    }

    @Test
    public void rowActionsFollowTheOrdersState() {
        MainActivity main = openOrdered(DISTRIBUTOR_MOBILE);
        RecyclerView list = orderList(main);

        View waitingUpload = row(list, "AO100002");
        assertEquals("待上传照片", text(waitingUpload, R.id.state_tv));
        waitingUpload.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare order number on the clipboard and confirms with a toast.
        assertEquals("AO100002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
        // the theme preview lists the order's three themes
        waitingUpload.findViewById(R.id.view_detail_layout).performClick();
        idleFor(50);
        Dialog themes = ShadowDialog.getLatestDialog();
        // The theme preview is a dialog, not a screen, so it is found through ShadowDialog and
        // dismissed before the next taps.
        assertTrue(themes instanceof ShowOrderThemesDetailDialog);
        assertTrue(texts(themes.getWindow().getDecorView()).containsAll(Arrays.asList("阳光草坪", "甜美公主", "森林奇遇")));
        themes.dismiss();
        // a distributor is offered no transfer
        assertEquals(View.GONE, waitingUpload.findViewById(R.id.transfer_permission_tv).getVisibility());

        // Extras are given as key then value; the state 100 is compared as a boxed Integer with
        // the bundle entry.
        assertStarts(main, action(list, "AO100002", "帮宝宝上传照片"), MakeAlbumActivity.class,
                "extra_order_id", "AO100002", "extra_order_state", 100);
        assertStarts(main, action(list, "AO100003", "立即审核"), ReviewPhotoActivity.class,
                "extra_order_id", "AO100003");
        assertStarts(main, action(list, "AO100005", "重新上传照片"), MakeAlbumActivity.class,
                "extra_order_id", "AO100005", "extra_order_state", 120);
        assertStarts(main, action(list, "AO100007", "选片"), PickPhotoActivity.class,
                "extra_parent_order_id", "AO100007");
        assertStarts(main, action(list, "AO100008", "查看交付照片"), DeliveryPhotoDetailActivity.class,
                "extra_order_id", "AO100008", "extra_baby_id", 501);
        // a row in production has no action; tapping it opens the album screen at its state
        View making = row(list, "AO100006");
        assertEquals(View.GONE, making.findViewById(R.id.state_action_tv).getVisibility());
        assertStarts(main, making, MakeAlbumActivity.class, "extra_order_id", "AO100006", "extra_order_state", 130);
        // cancelled rows can't be opened
        assertFalse(row(list, "AO100009").isEnabled());
    }

    @Test
    public void cancellingAnOrderRefundsItTo201() throws IOException {
        MainActivity main = openOrdered(DISTRIBUTOR_MOBILE);
        RecyclerView list = orderList(main);

        // On a waiting order, cancelling is the action button with the label "取消订单".
        action(list, "AO100002", "取消订单").performClick();
        idleFor(50);
        // The refund dialog hangs on GivePhotoOrderFragment's child fragment manager under the tag
        // "RefundReasonDialog".
        DialogFragment reasons = childDialog(main, "RefundReasonDialog");
        RecyclerView reasonList = reasons.requireView().findViewById(R.id.reasons_rv);
        row(reasonList, "不想要了").findViewById(R.id.reason_tv).performClick();
        reasons.requireView().findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "订单已取消".equals(lastToast()));

        View row = row(list, "AO100002");
        assertEquals("已取消", text(row, R.id.state_tv));
        assertFalse(row.isEnabled());
        JsonObject order = order(DISTRIBUTOR_MOBILE, "AO100002");
        assertEquals(201, order.get("state").getAsInt());
    }

    @Test
    public void shareToUserPickGrantsThenSharesThroughWeChat() {
        MainActivity main = openOrdered(DISTRIBUTOR_MOBILE);
        RecyclerView list = orderList(main);
        // Clearing the log first limits the later search to entries written during this share.
        ShadowLog.clear();

        action(list, "AO100007", "分享给用户选片").performClick();
        // the share follows the server's grant: the WeChat SDK sends the mini-program message to
        // WeChat's entry screen (the one start Robolectric records) ...
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("/page_my/selectPhoto.html?orderId=AO100007", wx.getStringExtra("_wxminiprogram_path"));
        assertEquals("YOUR_MINI_PROGRAM_ID@app", wx.getStringExtra("_wxminiprogram_username"));
        assertEquals("您的宝宝画册已制作完成，快来挑选喜欢的照片吧", wx.getStringExtra("_wxobject_title"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // ... after reporting that WeChat isn't there to answer; the app goes on without a message
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.contains("token is null")));
        assertNull(lastToast());
    }

    @Test
    public void servicePointTransfersAnOrderToItsHigherDistributor() throws IOException {
        MainActivity main = openOrdered(SERVICE_POINT_MOBILE);
        RecyclerView list = orderList(main);

        // Only the service point's own order shows the transfer button; as a distributor it is
        // hidden, as the previous test checks.
        row(list, "AO200002").findViewById(R.id.transfer_permission_tv).performClick();
        idleFor(50);
        // Here the confirm dialog is a child of GivePhotoOrderFragment, found by the tag
        // "transferPermission".
        DialogFragment confirm = childDialog(main, "transferPermission");
        // The description fills asynchronously; the wait holds until it names the higher
        // distributor.
        waitUntil(() -> text(confirm.requireView(), R.id.desc_tv).contains("星光影像"));
        confirm.requireView().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> "转交成功".equals(lastToast()));

        View moved = row(list, "AO200002");
        assertEquals(View.GONE, moved.findViewById(R.id.transfer_permission_tv).getVisibility());
        assertEquals(View.GONE, moved.findViewById(R.id.state_action_tv).getVisibility());
        assertEquals(View.GONE, moved.findViewById(R.id.state_other_action_tv).getVisibility());
        // Each side's own order list gives the permissionType: 1 for the service point that gave
        // the order away, 0 for the distributor that now holds it.
        assertEquals(1, order(SERVICE_POINT_MOBILE, "AO200002").get("permissionType").getAsInt());
        assertEquals(0, order(DISTRIBUTOR_MOBILE, "AO200002").get("permissionType").getAsInt());
    }

    // ---- steps ----

    private static RecyclerView orderList(MainActivity main) {
        // Returns only once the adapter holds more than one item, since the statistics header
        // alone already counts as one.
        RecyclerView list = tab(main, GivePhotoOrderFragment.class).findViewById(R.id.order_rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /**
     * Switches the list to the tab at index and returns its order numbers. It records the first
     * order shown, scrolls the tab strip so the tab has a view holder to click, taps it, and waits
     * until the first order changes. The tab must therefore lead with a different order than the
     * list shows now, or the wait cannot succeed; the four tabs in the test lead with four
     * different orders.
     */
    private static List<String> orderIdsAfterTab(RecyclerView list, RecyclerView tabs, int index) {
        String firstBefore = firstOrderId(list);
        tabs.scrollToPosition(index);
        idleFor(50);
        tabs.findViewHolderForAdapterPosition(index).itemView.performClick();
        // the tab's first page replaces the list
        waitUntil(() -> !firstBefore.equals(firstOrderId(list)));
        List<String> ids = rowTexts(list, R.id.order_number_tv);
        return ids.subList(1, ids.size()); // row 0 is the statistics header
    }

    /**
     * Reads row 1, the first order under the header; a row that isn't laid out yields "" rather
     * than null, so a caller's wait keeps polling instead of failing.
     */
    private static String firstOrderId(RecyclerView list) {
        list.scrollToPosition(1);
        idleFor(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        return holder == null ? "" : text(holder.itemView, R.id.order_number_tv);
    }

    /** The order row's action button with this label. */
    private static View action(RecyclerView list, String orderId, String label) {
        View row = row(list, orderId);
        // Only the two action buttons are tried, and only a visible one with exactly this label
        // counts; otherwise the error lists the row's texts to show what was offered.
        for (int id : new int[]{R.id.state_action_tv, R.id.state_other_action_tv}) {
            TextView button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && label.equals(button.getText().toString())) return button;
        }
        throw new AssertionError(orderId + " has no action " + label + ": " + texts(row));
    }

    /**
     * extras alternate key and value, so they must come in pairs: an odd count indexes past the
     * end. Each value is compared with equals against the bundle entry, so 100 matches only an
     * Integer extra. The final null check makes sure the tap started one screen only.
     */
    private static void assertStarts(MainActivity main, View clicked, Class<?> screen, Object... extras) {
        clicked.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals((String) extras[i], extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static DialogFragment childDialog(MainActivity main, String tag) {
        // The order list's dialogs hang on GivePhotoOrderFragment's child fragment manager, not on
        // the activity's.
        return (DialogFragment) fragment(main, GivePhotoOrderFragment.class).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).requireView();
    }

    /** The order as the account's order list on the server shows it. */
    private static JsonObject order(String account, String orderId) throws IOException {
        JsonArray rows = server(account, "GET", "distributor/order/orderList?parentOrderId=" + orderId + "&page=0&size=10", null)
                .getAsJsonObject().getAsJsonArray("dataList");
        // The query by parentOrderId must return exactly one row, which is the order as that
        // account sees it.
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }
}
