/*
 * Checks the home data board after login. It covers the counters and unread badge seen by a
 * distributor and by a service point, and the four trade-detail screens and how they page. It also
 * covers how the message centre routes each message type and the buy, receive and give record
 * tabs. Lists here load ten rows per page and ask for the next page when scrolled to their end,
 * which loadMore does. recordsPage finds pages of the record pager by the tag the pager gives
 * them.
 */
package com.telvorix.aidrawmerchant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.DeliveryPhotoDetailActivity;
import com.telvorix.aidrawmerchant.activity.GiveBatchActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.activity.MessageCenterActivity;
import com.telvorix.aidrawmerchant.activity.PageTradeDetailActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoActivity;
import com.telvorix.aidrawmerchant.fragment.BuyRecordsFragment;
import com.telvorix.aidrawmerchant.fragment.DataBoardFragment;
import com.telvorix.aidrawmerchant.fragment.GiveRecordsFragment;
import com.telvorix.aidrawmerchant.fragment.ReceiveRecordsFragment;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * Home data board: counters, unread count, trade details, message centre, records. A
 * phone-sized screen leaves room for the record list below the counters.
 */
@Config(qualifiers = "w411dp-h891dp")
public class DataBoardTest extends AppTestBase {

    @Test
    public void boardShowsTheDistributorsCountsAndUnreadMessages() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        View board = boardView(main);
        // Waits until both the last counter has text and the badge is visible, so neither is read
        // before it has loaded.
        waitUntil(() -> text(board, R.id.remaining_ai_writer_num_tv).length() > 0
                && board.findViewById(R.id.msg_count_tv).getVisibility() == View.VISIBLE);

        // seed: lora 70/24/46, photo 4000/1190/2810, service points 10/2/8, AI writer 100/25/75
        int[] ids = {R.id.cumulative_lora_num_tv, R.id.used_lora_num_tv, R.id.remaining_lora_num_tv,
                R.id.cumulative_photo_num_tv, R.id.used_photo_num_tv, R.id.remaining_photo_num_tv,
                R.id.cumulative_lower_num_tv, R.id.used_lower_num_tv, R.id.remaining_lower_num_tv,
                R.id.cumulative_ai_writer_num_tv, R.id.used_ai_writer_num_tv, R.id.remaining_ai_writer_num_tv};
        String[] expected = {"70", "24", "46", "4000", "1190", "2810", "10", "2", "8", "100", "25", "75"};
        // ids and expected are paired by index, each trio being bought, used and remaining; for
        // example 70 − 24 = 46 digital men.
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(board, ids[i]));
        assertEquals("3", text(board, R.id.msg_count_tv));
        assertEquals("累计购买", text(board, R.id.cumulative_lora_title_tv));
        // For a distributor the service point entry is shown and the first title reads as
        // purchases.
        assertEquals(View.VISIBLE, board.findViewById(R.id.service_point_layout).getVisibility());
        // the give screens offer the AI writer to an account that has it
        assertTrue(PreferManager.isHaveBuyAiWriter());
    }

    @Test
    public void servicePointBoardShowsReceivedCountsAndClearsTheAiWriterFlag() {
        PreferManager.setHaveBuyAiWriter(true); // left by an account that had the AI writer
        MainActivity main = startLoggedIn("13800000003"); // 城西服务点: lora 5/1/4, photo 200/0/200, no AI writer
        View board = boardView(main);
        // The last counter having text marks that the service point's counts have arrived.
        waitUntil(() -> text(board, R.id.remaining_photo_num_tv).length() > 0);

        assertEquals("4", text(board, R.id.remaining_lora_num_tv));
        assertEquals("200", text(board, R.id.cumulative_photo_num_tv));
        assertEquals("累计接收", text(board, R.id.cumulative_lora_title_tv));
        assertEquals("接收记录", text(board, R.id.buy_records_tab_tv));
        // A service point has no service point entry and, with this seed, no unread badge.
        assertEquals(View.GONE, board.findViewById(R.id.service_point_layout).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.msg_count_tv).getVisibility());
        // Logging in as an account without the AI writer resets the flag set at the start, so the
        // give screens stop offering it.
        assertFalse(PreferManager.isHaveBuyAiWriter());

        // its first record tab lists what its distributor sent it
        Fragment records = recordsPage(main, 0);
        assertTrue(records instanceof ReceiveRecordsFragment);
        LoadMoreRecycleView rv = records.requireView().findViewById(R.id.records_rv);
        // A single receive record holds the 5 digital men and 200 photos that make up the
        // cumulative counters.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(screenText(main).contains("数字人：5"));
        assertTrue(screenText(main).contains("照片：200"));
    }

    @Test
    public void tradeDetailEntriesOpenTheirTypeAndPageToTheEnd() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        View board = boardView(main);
        int[] entries = {R.id.lora_layout, R.id.photo_detail_layout, R.id.service_point_layout, R.id.ai_writer_layout};
        String[] titles = {"数字人明细", "照片明细", "服务点明细", "AI 作文特级教师明细"};
        PageTradeDetailActivity photos = null;
        for (int type = 0; type < 4; type++) {
            board.findViewById(entries[type]).performClick();
            PageTradeDetailActivity detail = next(main);
            // The type is the loop index, so entries and titles must stay in type order.
            assertEquals(type, detail.getIntent().getIntExtra("extra_type", -1));
            LoadMoreRecycleView rv = detail.findViewById(R.id.detail_rv);
            waitUntil(() -> rv.getAdapter().getItemCount() > 0);
            assertTrue(screenText(detail).contains(titles[type]));
            if (type == 1) photos = detail;
        }
        // photos: 18 movements of the distributor's photos (2 purchases, 3 batch gives, 13 vouchers)
        LoadMoreRecycleView rv = photos.findViewById(R.id.detail_rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(screenText(photos).contains("-30"));
        loadMore(rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 18);
        loadMore(rv);
        waitUntil(() -> !rv.canLoadMore());
        // After the 18th row the list reports that it cannot load more, so this third scroll must
        // not add a loading row or any rows.
        loadMore(rv);
        idleFor(500);
        assertEquals(18, rv.getAdapter().getItemCount()); // no loading row: nothing more asked for
    }

    @Test
    public void messageRowsOpenTheirScreensAndReadMessagesLeaveTheBadge() {
        ActivityController<MainActivity> home = startLoggedInController(DISTRIBUTOR_MOBILE);
        MainActivity main = home.get();
        View board = boardView(main);
        waitUntil(() -> board.findViewById(R.id.msg_count_tv).getVisibility() == View.VISIBLE);

        board.findViewById(R.id.msg_center_btn).performClick();
        MessageCenterActivity centre = next(main);
        LoadMoreRecycleView rv = centre.findViewById(R.id.msg_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);

        // type 0: photos to review
        Intent review = clickMessage(centre, rv, "AO100003");
        assertEquals(ReviewPhotoActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("AO100003", review.getStringExtra("extra_order_id"));
        // type 1: photos failed, upload again (order state 120)
        Intent upload = clickMessage(centre, rv, "AO100005");
        assertEquals(MakeAlbumActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("AO100005", upload.getStringExtra("extra_order_id"));
        assertEquals(120, upload.getIntExtra("extra_order_state", 0));
        // type 4: delivered
        Intent delivered = clickMessage(centre, rv, "AO100008");
        assertEquals(DeliveryPhotoDetailActivity.class.getName(), delivered.getComponent().getClassName());
        assertEquals("AO100008", delivered.getStringExtra("extra_order_id"));
        // The delivered message carries a baby id as well as its order id.
        assertEquals(501, delivered.getIntExtra("extra_baby_id", 0));

        // back on the board the messages have been read
        home.pause().stop();
        home.restart().resume();
        waitUntil(() -> board.findViewById(R.id.msg_count_tv).getVisibility() == View.GONE);
    }

    @Test
    public void recordTabsShowPurchasesAndPagedGifts() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        View board = boardView(main);

        Fragment buy = recordsPage(main, 0);
        assertTrue(buy instanceof BuyRecordsFragment);
        LoadMoreRecycleView buyRv = buy.requireView().findViewById(R.id.records_rv);
        waitUntil(() -> buyRv.getAdapter().getItemCount() == 2);
        String shown = screenText(main);
        assertTrue(shown.contains("数字人：20") && shown.contains("照片：1000"));
        assertTrue(shown.contains("服务点：10") && shown.contains("AI 作文特级教师：100"));

        // The give tab switches the pager to position 1, whose fragment exists only once shown,
        // which is why recordsPage idles first.
        board.findViewById(R.id.give_records_tab).performClick();
        Fragment give = recordsPage(main, 1);
        assertTrue(give instanceof GiveRecordsFragment);
        LoadMoreRecycleView giveRv = give.requireView().findViewById(R.id.records_rv);
        // 22 gifts: 16 vouchers, 3 batch gives, 2 service points created, 1 AI-writer gift
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 10);
        loadMore(giveRv);
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 20);
        loadMore(giveRv);
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 22);
        loadMore(giveRv);
        waitUntil(() -> !giveRv.canLoadMore());
        assertEquals(22, giveRv.getAdapter().getItemCount());
    }

    @Test
    public void giveRecordsReloadAfterABatchGift() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        View board = boardView(main);
        board.findViewById(R.id.give_records_tab).performClick();
        LoadMoreRecycleView giveRv = recordsPage(main, 1).requireView().findViewById(R.id.records_rv);
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 10);
        loadMore(giveRv);
        // Having 20 rows loaded beforehand proves that the reload drops back to a first page of 10
        // instead of keeping the old rows.
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 20);

        // a batch gift to 城东服务点 from the service point tab
        RecyclerView pointsRv = pointList(main);
        waitUntil(() -> pointsRv.getAdapter().getItemCount() == 2);
        View row = row(pointsRv, "城东服务点");
        row.findViewById(R.id.send_batch_btn).performClick();
        GiveBatchActivity give = next(main);
        type(give, R.id.lora_count_et, "3");
        // Confirming opens GiveBatchConfirmDialog, which is looked up by tag after a short idle.
        give.findViewById(R.id.confirm_btn).performClick();
        idleFor(100);
        Fragment confirm = give.getSupportFragmentManager().findFragmentByTag("GiveBatchConfirmDialog");
        confirm.requireView().findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "发送成功".equals(lastToast()));
        idleFor(300); // the screen closes 250 ms after its success toast
        assertTrue(give.isFinishing());

        // the list starts again from its first page, the new gift on top
        main.findViewById(R.id.data_board_tab).performClick();
        waitUntil(() -> giveRv.getAdapter().getItemCount() == 10);
        // The reloaded list can keep an old scroll offset; scrolling to 0 and idling binds the
        // first holder so that findViewHolderForAdapterPosition has a row to return.
        giveRv.scrollToPosition(0);
        idleFor(100);
        RecyclerView.ViewHolder first = giveRv.findViewHolderForAdapterPosition(0);
        assertEquals("发送内容：数字人3", text(first.itemView, R.id.detail_tv));
        assertEquals("发送类型：批量发送服务点", text(first.itemView, R.id.type_tv));
    }

    // ---- helpers ----

    /** A page of the board's record pager, once shown. */
    private static Fragment recordsPage(MainActivity main, int position) {
        idleFor(100);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, and this lookup
        // takes that id to equal the position; idling first lets a page that was just selected be
        // attached.
        return fragment(main, DataBoardFragment.class).getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Scrolls the list to its end, where it asks for the next page once the scroll settles. */
    private static void loadMore(RecyclerView rv) {
        // Scrolls to the last adapter position, for example 9 of 10 rows, to reach the list's end;
        // the 1000 ms idle lets the smooth scroll settle and the next page request go out.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleFor(1000);
    }

    /** Taps the message of an order and returns the screen it started. */
    private static Intent clickMessage(Activity centre, RecyclerView rv, String orderId) {
        row(rv, orderId).performClick();
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees
        // only what this tap started; null means the row started nothing.
        Intent started = shadowOf(centre).getNextStartedActivity();
        if (started == null) throw new AssertionError("the message of " + orderId + " opened nothing");
        return started;
    }
}
