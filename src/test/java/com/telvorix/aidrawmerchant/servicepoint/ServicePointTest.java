/*
 * Drives a distributor's service-point screens through Robolectric and checks both what they show
 * and what the server answers. Each test logs in, waits for the list's adapter to reach its
 * expected size (loading is asynchronous), then clicks through to the search dialog, the add form,
 * a point's data screen or the batch-gift form. The tests rely on the seeded accounts: the main
 * distributor has two points and 46 lora left, and its 城东 point has 9 lora and 410 photos left.
 * Steps that depend on a server answer wait for the resulting toast, dialog or row count, while
 * local form checks are asserted at once. awaitServer and tapRowBelowCentre let the region wheels
 * be turned only after their lists have arrived.
 */
package com.telvorix.aidrawmerchant.servicepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AddServicePointActivity;
import com.telvorix.aidrawmerchant.activity.GiveBatchActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.ServicePointDataActivity;
import com.telvorix.aidrawmerchant.activity.SortedServicePointActivity;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.widget.loopwheelview.LoopWheelView;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Service points of a distributor: list, search, add, data, batch gifts. */
@Config(qualifiers = "w411dp-h891dp")
public class ServicePointTest extends AppTestBase {

    @Test
    public void listShowsTheDistributorsPointsNewestFirst() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        // The asserts below read bound rows, so they need both points loaded first.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Newest first: 城西 sits at position 0 and 城东 at position 1.
        assertEquals("城西服务点", rowText(rv, 0, R.id.name_tv));
        assertEquals("城东服务点", rowText(rv, 1, R.id.name_tv));
        assertEquals("13800000002", rowText(rv, 1, R.id.mobile_tv));
        assertEquals("浙江省杭州市上城区", rowText(rv, 1, R.id.district_tv));
        assertEquals("解放路88号", rowText(rv, 1, R.id.address_tv));
        View page = pointsPage(main);
        // default_layout is the empty state, hidden once rows exist.
        assertEquals(View.GONE, page.findViewById(R.id.default_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.float_add_btn).getVisibility());
    }

    @Test
    public void distributorWithoutPointsSeesTheEmptyStateWithItsAddButton() {
        // A seeded distributor account with no service points.
        MainActivity main = startLoggedIn("13800000004"); // 晨曦摄影: no service points
        RecyclerView rv = pointList(main);
        View page = pointsPage(main);
        // With no points the adapter count stays 0 from the start, so only the empty state
        // becoming visible shows that loading has finished.
        waitUntil(() -> page.findViewById(R.id.default_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.sort_btn).getVisibility());
        page.findViewById(R.id.add_btn).performClick();
        // getNextStartedActivityForResult only sees activities started for a result, so this also
        // checks that the add screen was started that way.
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddServicePointActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void searchListsTheMatchesAndSaysWhenNoneMatch() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        pointsPage(main).findViewById(R.id.sort_btn).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();

        // With both fields empty the dialog refuses locally, so the toast is already there without
        // waiting.
        sort.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入搜索条件", lastToast());

        ((TextView) sort.findViewById(R.id.mobile_et)).setText("13911112222");
        sort.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "没有找到符合条件的服务点".equals(lastToast()));
        assertTrue(sort.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Reset clears the mobile, so only the name filter is sent.
        sort.findViewById(R.id.reset_btn).performClick();
        ((TextView) sort.findViewById(R.id.name_et)).setText("城东");
        sort.findViewById(R.id.confirm_btn).performClick();
        // peek leaves the intent in place so that next(main) can still take it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(sort.isShowing());
        SortedServicePointActivity found = next(main);
        RecyclerView list = found.findViewById(R.id.service_points_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("城东服务点", rowText(list, 0, R.id.name_tv));
    }

    @Test
    public void addedPointWithItsRegionAppearsInTheList() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        pointsPage(main).findViewById(R.id.float_add_btn).performClick();
        // The exact request intent is kept because receiveResult below must be given the one the
        // home screen sent.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        AddServicePointActivity add = next(main);

        type(add, R.id.name_et, "城南服务点");
        type(add, R.id.mobile_et, "13800000009");
        type(add, R.id.address_et, "人民路1号");
        add.findViewById(R.id.district_tv).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        // The wheels can only be turned once the province list and its first cities and districts
        // have loaded.
        awaitServer();
        // 浙江省 杭州市 上城区 come first; one row down on each wheel: 江苏省 苏州市 姑苏区
        tapRowBelowCentre(region.findViewById(R.id.province_picker));
        tapRowBelowCentre(region.findViewById(R.id.city_picker));
        tapRowBelowCentre(region.findViewById(R.id.district_picker));
        region.findViewById(R.id.confirm_btn).performClick();
        // The field shows province, city and district joined with no separator.
        assertEquals("江苏省苏州市姑苏区", text(add.findViewById(android.R.id.content), R.id.district_tv));

        add.findViewById(R.id.confirm_btn).performClick();
        // Gives the confirm dialog time to appear before it is looked up.
        idleFor(100);
        View confirm = dialogView(add, "ServicePointInformationConfirmDialog");
        assertEquals("城南服务点", text(confirm, R.id.name_tv));
        assertEquals("13800000009", text(confirm, R.id.mobile_tv));
        assertEquals("江苏省苏州市姑苏区", text(confirm, R.id.district_tv));
        assertEquals("人民路1号", text(confirm, R.id.address_tv));
        confirm.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "创建成功".equals(lastToast()));
        idleFor(300); // the screen closes 250 ms after its toast
        assertTrue(add.isFinishing());
        // Robolectric does not pass the add screen's result back to the home screen by itself, so
        // it is handed over here, which makes the list reload.
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // the list is loaded again; the server placed the new point by the codes it was sent
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("城南服务点", rowText(rv, 0, R.id.name_tv));
        assertEquals("13800000009", rowText(rv, 0, R.id.mobile_tv));
        assertEquals("江苏省苏州市姑苏区", rowText(rv, 0, R.id.district_tv));
        assertEquals("人民路1号", rowText(rv, 0, R.id.address_tv));
    }

    @Test
    public void addRefusalsShowWhatIsWrong() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        pointsPage(main).findViewById(R.id.float_add_btn).performClick();
        AddServicePointActivity add = next(main);

        type(add, R.id.name_et, "城南服务点");
        add.findViewById(R.id.confirm_btn).performClick();
        // Only the name is filled in, so the form refuses locally before any call is made.
        assertEquals("请填写所有信息", lastToast());

        // a mobile that already has an account: the server's -420 answer in a dialog
        type(add, R.id.mobile_et, "13800000002");
        type(add, R.id.address_et, "人民路1号");
        add.findViewById(R.id.district_tv).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        // confirmed before the regions have come: nothing is chosen yet
        region.findViewById(R.id.confirm_btn).performClick();
        // The region dialog stays open because nothing is selected yet.
        assertTrue(region.isShowing());
        awaitServer();
        // Once the regions have loaded, confirming picks the first rows, so the form passes its
        // own check and the refusal has to come from the server.
        region.findViewById(R.id.confirm_btn).performClick();
        add.findViewById(R.id.confirm_btn).performClick();
        idleFor(100);
        dialogView(add, "ServicePointInformationConfirmDialog").findViewById(R.id.confirm_btn).performClick();
        // The refusal arrives after a server call, so the dialog is waited for instead of being
        // read at once.
        View info = waitForDialog(add, "InformationDialog");
        assertEquals("创建失败", text(info, R.id.title_tv));
        assertEquals("该手机号已注册账号", text(info, R.id.content_tv));
        assertFalse(add.isFinishing());
    }

    @Test
    public void pointDataShowsItsCountsAndWhatItReceived() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is 城东服务点.
        row(rv, 1).findViewById(R.id.check_detail_btn).performClick();
        ServicePointDataActivity data = next(main);
        RecyclerView records = data.findViewById(R.id.detail_rv);
        // header + two batch gifts received from the distributor
        waitUntil(() -> records.getAdapter().getItemCount() == 3);
        String shown = screenText(data);
        assertTrue(shown.contains("城东服务点的数据"));
        View header = row(records, 0);
        // Remaining is cumulative minus used: 12 − 3 = 9 lora and 600 − 190 = 410 photos.
        assertEquals("12", text(header, R.id.cumulative_lora_num_tv));
        assertEquals("3", text(header, R.id.used_lora_num_tv));
        assertEquals("9", text(header, R.id.remaining_lora_num_tv));
        assertEquals("600", text(header, R.id.cumulative_photo_num_tv));
        assertEquals("190", text(header, R.id.used_photo_num_tv));
        assertEquals("410", text(header, R.id.remaining_photo_num_tv));
        // The two received gifts add up to the cumulative totals: 2 + 10 = 12 lora and 100 + 500 =
        // 600 photos.
        assertTrue(shown.contains("获得数字人：2") && shown.contains("获得照片：100"));
        assertTrue(shown.contains("获得数字人：10") && shown.contains("获得照片：500"));
    }

    @Test
    public void batchGiftMovesCountsFromTheDistributorToThePoint() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        waitUntil(PreferManager::isHaveBuyAiWriter); // the board found the AI writer
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).findViewById(R.id.send_batch_btn).performClick();
        GiveBatchActivity give = next(main);
        // The form's counts arrive from the server; an empty text means they are not loaded yet.
        waitUntil(() -> text(give.findViewById(android.R.id.content), R.id.lora_count_tv).length() > 0);
        View form = give.findViewById(android.R.id.content);
        assertEquals("城东服务点", text(form, R.id.name_tv));
        // These are the point's remaining counts, the same 9 and 410 that its data screen shows.
        assertEquals("9", text(form, R.id.lora_count_tv));
        assertEquals("410", text(form, R.id.photo_count_tv));
        assertEquals("20", text(form, R.id.ai_writer_count_tv));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ai_writer_layout).getVisibility());

        type(form, R.id.lora_count_et, "2");
        type(form, R.id.photo_count_et, "50");
        type(form, R.id.ai_writer_count_et, "5");
        form.findViewById(R.id.confirm_btn).performClick();
        idleFor(100);
        View confirm = dialogView(give, "GiveBatchConfirmDialog");
        assertEquals("2", text(confirm, R.id.lora_count_tv));
        assertEquals("50", text(confirm, R.id.photo_count_tv));
        assertEquals("5", text(confirm, R.id.ai_writer_count_tv));
        confirm.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "发送成功".equals(lastToast()));
        idleFor(300);
        assertTrue(give.isFinishing());

        // the point's side: its data screen
        row(rv, 1).findViewById(R.id.check_detail_btn).performClick();
        ServicePointDataActivity data = next(main);
        RecyclerView records = data.findViewById(R.id.detail_rv);
        // Header plus three gifts now, the new one included.
        waitUntil(() -> records.getAdapter().getItemCount() == 4);
        View header = row(records, 0);
        // The gift is added to the point: 9 + 2 = 11 lora and 410 + 50 = 460 photos.
        assertEquals("11", text(header, R.id.remaining_lora_num_tv));
        assertEquals("460", text(header, R.id.remaining_photo_num_tv));
        // the distributor's side: its board, shown again
        main.findViewById(R.id.data_board_tab).performClick();
        View board = boardView(main);
        // The distributor's 46 lora less the 2 sent leaves 44; waiting on this value covers the
        // board reloading.
        waitUntil(() -> text(board, R.id.remaining_lora_num_tv).equals("44"));
        assertEquals("2760", text(board, R.id.remaining_photo_num_tv));
        assertEquals("70", text(board, R.id.remaining_ai_writer_num_tv));
    }

    @Test
    public void batchGiftRefusals() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        RecyclerView rv = pointList(main);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).findViewById(R.id.send_batch_btn).performClick();
        GiveBatchActivity give = next(main);
        View form = give.findViewById(android.R.id.content);

        form.findViewById(R.id.confirm_btn).performClick();
        // An empty form is refused locally, so no wait is needed.
        assertEquals("发送数值不能为空", lastToast());

        // more than the distributor holds (46 lora): the server's -420 answer in a dialog
        type(form, R.id.lora_count_et, "100");
        form.findViewById(R.id.confirm_btn).performClick();
        idleFor(100);
        dialogView(give, "GiveBatchConfirmDialog").findViewById(R.id.confirm_btn).performClick();
        View info = waitForDialog(give, "InformationDialog");
        assertEquals("发送失败", text(info, R.id.title_tv));
        // The message still reports 46, so the refused gift moved nothing.
        assertEquals("数字人剩余数量不足（剩余46）", text(info, R.id.content_tv));
        assertFalse(give.isFinishing());
    }

    // ---- helpers ----

    /** Runs the looper until every call the app made has been answered and handled. */
    private static void awaitServer() {
        // Casting assumes Retrofit's call factory is an OkHttpClient; its dispatcher counts calls
        // still in flight.
        Dispatcher calls = ((OkHttpClient) RetrofitService.getInstance().getRetrofit().callFactory()).dispatcher();
        // Both conditions are needed: a finished call still has its callback posted to the main
        // looper, and that callback may start another call.
        waitUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Taps the row under the centre row of a wheel, which turns it there, then waits for what it loads. */
    private static void tapRowBelowCentre(LoopWheelView wheel) {
        int before = wheel.getSelectedItem();
        float x = wheel.getWidth() / 2f;
        // One row is a seventh of the wheel's height, so this point is one row below the centre.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 7f; // 7 rows are shown
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the wheel turns as frames are drawn, as the display would draw them
        View root = wheel.getRootView();
        // The frames are drawn into an offscreen bitmap the size of the root view; that root must
        // already be laid out, or the bitmap size would be zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty frames of 16 ms each give the wheel about 480 ms to settle.
        for (int frame = 0; frame < 30; frame++) {
            idleFor(16);
            root.draw(canvas);
        }
        // The wheel must have moved exactly one row.
        assertEquals(before + 1, wheel.getSelectedItem());
        awaitServer();
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only views that are laid out, so the row is
        // scrolled into view and layout is given time to run; a position still not bound would
        // throw here.
        rv.scrollToPosition(position);
        idleFor(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }
}
