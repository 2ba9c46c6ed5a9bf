/*
 * Drives the filter dialog on the give tab of the main screen and checks the result screen it
 * starts, against the server's seed orders and vouchers. Each test opens the dialog from
 * GivePhotoFragment's filter button, picks the ordered or the pending-order mode, types one input
 * and confirms. The main activity then records the start of OrderFilterResultActivity, whose list
 * is checked once it fills. The mode tapped decides whether the same inputs list orders or
 * vouchers, and a filter without a match ends in a toast with no screen started.
 */
package com.telvorix.aidrawmerchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.OrderFilterResultActivity;
import com.telvorix.aidrawmerchant.activity.PickPhotoActivity;
import com.telvorix.aidrawmerchant.dialog.GivePhotoFilterDialog;
import com.telvorix.aidrawmerchant.fragment.GivePhotoFragment;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

/** The filter sheet of the give management page and its result screen. */
public class OrderFilterTest extends AppTestBase {

    @Test
    public void filterShowsTheMatchingOrdersAndVouchers() {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);

        // ordered: user …002 in state "pick photos" (145)
        View filter = openFilter(main);
        // Tapping the ordered mode is what makes this result list orders; the second half of the
        // test taps the pending-order mode and gets vouchers instead.
        filter.findViewById(R.id.ordered_tv).performClick();
        type(filter, R.id.mobile_input, "13900000002");
        RecyclerView states = filter.findViewById(R.id.filter_rv);
        // The state list offers ten entries; the chosen one is tapped on its state_tv child, found
        // through the row that carries the label.
        assertEquals(10, states.getAdapter().getItemCount());
        row(states, "待选片").findViewById(R.id.state_tv).performClick();
        filter.findViewById(R.id.confirm_tv).performClick();
        // result waits until the main activity has recorded a start before taking it, so the
        // filter's server round trip can finish first.
        OrderFilterResultActivity orders = result(main);
        RecyclerView list = orders.findViewById(R.id.result_rv);
        // The result rows arrive asynchronously; asserting before they do would see an empty
        // adapter.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("AO100007"), rowTexts(list, R.id.order_number_tv));
        // the rows act as in the order list
        row(list, "AO100007").findViewById(R.id.state_action_tv).performClick();
        // The start is read from the result activity, not from main, because the tapped row lives
        // on the result screen.
        Intent pick = shadowOf(orders).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("AO100007", pick.getStringExtra("extra_parent_order_id"));

        // pending order: the unused vouchers of user …003
        filter = openFilter(main);
        filter.findViewById(R.id.pending_order_tv).performClick();
        type(filter, R.id.mobile_input, "13900000003");
        filter.findViewById(R.id.confirm_tv).performClick();
        OrderFilterResultActivity vouchers = result(main);
        RecyclerView voucherList = vouchers.findViewById(R.id.result_rv);
        waitUntil(() -> voucherList.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("10张照片", "30张照片", "20张照片"), rowTexts(voucherList, R.id.photo_count_tv));
    }

    @Test
    public void filterResultPagesOnAfterARefund() {
        // all 11 orders of the distributor's users: a refund on the result screen, then the second page
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        // The ten-digit value is common to the seed users' numbers, and the test relies on it
        // matching all 11 of the distributor's orders.
        OrderFilterResultActivity all = filterOrdered(main, R.id.mobile_input, "1390000000");
        LoadMoreRecycleView allList = all.findViewById(R.id.result_rv);
        // Ten rows make the first page; this result list has no header row.
        waitUntil(() -> allList.getAdapter().getItemCount() == 10);
        // The other action button of the waiting order opens the refund reason dialog, which is
        // looked up by its tag on the result activity.
        row(allList, "AO100002").findViewById(R.id.state_other_action_tv).performClick();
        idleFor(50);
        View reasons = dialogView(all, "RefundReasonDialog");
        row(reasons.findViewById(R.id.reasons_rv), "不想要了").findViewById(R.id.reason_tv).performClick();
        reasons.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "订单已取消".equals(lastToast()));
        // Scrolling to row 9, the last of the first page, asks for the next page; each check idles
        // 100 ms so the load can land, and the loop ends once the list reports no more pages.
        allList.smoothScrollToPosition(9);
        waitUntil(() -> {
            idleFor(100);
            return !allList.canLoadMore();
        });
        // All 11 orders are listed after the second page, in spite of the refund made on the
        // first.
        assertEquals(11, allList.getAdapter().getItemCount());
    }

    @Test
    public void filterWithoutAMatchSaysSo() {
        MainActivity main = openGiveTab(DISTRIBUTOR_MOBILE);
        View filter = openFilter(main);
        filter.findViewById(R.id.ordered_tv).performClick();
        type(filter, R.id.order_number_input, "AO999999");
        filter.findViewById(R.id.confirm_tv).performClick();

        // With no match the outcome is a toast, so the test waits for any toast before checking
        // its text.
        waitUntil(() -> lastToast() != null);
        assertEquals("没有符合条件的订单", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void servicePointTransfersAnOrderFromTheFilterResult() throws IOException {
        MainActivity main = openGiveTab(SERVICE_POINT_MOBILE);
        OrderFilterResultActivity orders = filterOrdered(main, R.id.order_number_input, "AO200002");
        RecyclerView list = orders.findViewById(R.id.result_rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        row(list, "AO200002").findViewById(R.id.transfer_permission_tv).performClick();
        idleFor(50);
        // On this screen the confirm dialog hangs on the activity's own fragment manager, not on a
        // fragment's child manager as in the order list.
        DialogFragment confirm = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("transferPermission");
        // The description is filled asynchronously; the test waits until it names the higher
        // distributor before confirming.
        waitUntil(() -> text(confirm.requireView(), R.id.desc_tv).contains("星光影像"));
        confirm.requireView().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> "转交成功".equals(lastToast()));

        View moved = row(list, "AO200002");
        assertEquals(View.GONE, moved.findViewById(R.id.transfer_permission_tv).getVisibility());
        assertEquals(View.GONE, moved.findViewById(R.id.state_other_action_tv).getVisibility());
        // Queried as the distributor, so the permissionType read is the one on the receiving side
        // of the transfer.
        JsonArray distributorsOrders = server(DISTRIBUTOR_MOBILE, "GET",
                "distributor/order/orderList?parentOrderId=AO200002&page=0&size=10", null)
                .getAsJsonObject().getAsJsonArray("dataList");
        assertEquals(0, distributorsOrders.get(0).getAsJsonObject().get("permissionType").getAsInt());
    }

    // ---- steps ----

    private static View openFilter(MainActivity main) {
        // The filter button lives in GivePhotoFragment's view; the short idle lets the dialog show
        // before it is looked up.
        fragment(main, GivePhotoFragment.class).requireView().findViewById(R.id.filter_tv).performClick();
        idleFor(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compared by class equality, so a subclass of GivePhotoFilterDialog would fail here.
        assertEquals(GivePhotoFilterDialog.class, dialog.getClass());
        return dialog.getWindow().getDecorView();
    }

    /** The ordered filter by one input, confirmed: the result screen it opens. */
    private static OrderFilterResultActivity filterOrdered(MainActivity main, int inputId, String value) {
        View filter = openFilter(main);
        filter.findViewById(R.id.ordered_tv).performClick();
        type(filter, inputId, value);
        filter.findViewById(R.id.confirm_tv).performClick();
        return result(main);
    }

    /** The result screen the filter's probe opened. */
    private static OrderFilterResultActivity result(MainActivity main) {
        // peek leaves the recorded start in place, so next(main) can still take it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

}
