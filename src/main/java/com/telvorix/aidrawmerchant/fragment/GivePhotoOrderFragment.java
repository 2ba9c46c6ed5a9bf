/*
 * Shows a merchant's photo-order list, split into status tabs, with a statistics header, paging,
 * pull-to-refresh and per-order actions. Choosing a tab, refreshing, loading more or receiving a
 * create-order event all end in orderList. orderList reads and advances the shared mPage and
 * mOrderStatus fields. Cancel and refund actions store the order id and row in fields, show a
 * reused dialog, and call the server when the dialog reports back. Success then updates that
 * adapter row. Every request carries the per-instance TAG, so onDestroy can cancel whatever is
 * still in flight.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.adapter.GivePhotoOrderRecyclerAdapter;
import com.telvorix.aidrawmerchant.adapter.GivePhotoOrderTabRecyclerAdapter;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.FragmentGivePhotoOrderBinding;
import com.telvorix.aidrawmerchant.databinding.ItemViewGivePhotoOrderHeaderBinding;
import com.telvorix.aidrawmerchant.dialog.CancelOrderConfirmDialog;
import com.telvorix.aidrawmerchant.dialog.RefundReasonDialog;
import com.telvorix.aidrawmerchant.dialog.TransferPermissionDialogFragment;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.utils.ViewUtils;
import com.telvorix.aidrawmerchant.utils.WXManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GivePhotoOrderFragment extends BaseFragment<FragmentGivePhotoOrderBinding> {

    /**
     * Status filter of the selected tab, sent with every list request. It stays null for the first
     * tab and before any tab is tapped, so the first load uses null.
     */
    private List<Integer> mOrderStatus;
    /**
     * Next page to request. 0 means reload from scratch; it only grows after a non-empty page is
     * accepted, and it is compared against each response's page to drop stale results.
     */
    private int mPage;
    private GivePhotoOrderRecyclerAdapter mAdapter;
    /**
     * Adapter position of the order a cancel or refund dialog is acting on, or -1 once handled or
     * dismissed; set together with mOrderId before the dialog is shown.
     */
    private int mIndex;
    private String mOrderId;

    private CancelOrderConfirmDialog mCancelOrderConfirmDialog;

    private RefundReasonDialog mRefundReasonDialog;

    private ItemViewGivePhotoOrderHeaderBinding mHeaderBinding;

    /**
     * Position for the transfer action, kept apart from mIndex so a pending cancel or refund
     * dialog does not overwrite it.
     */
    private int mTransferIndex;

    /**
     * Identity string of this fragment instance, so requests can be cancelled per instance in
     * onDestroy.
     */
    private final String TAG = this.toString();

    public static GivePhotoOrderFragment newInstance() {
        return new GivePhotoOrderFragment();
    }

    @Override
    protected FragmentGivePhotoOrderBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGivePhotoOrderBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLoopBack only receives events during
        // that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        GivePhotoOrderTabRecyclerAdapter recyclerAdapter = new GivePhotoOrderTabRecyclerAdapter();
        binding.orderTabRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.orderTabRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .size(CommonUtils.dip2px(12))
                .build()
        );
        binding.orderTabRv.setAdapter(recyclerAdapter);
        // Decides per gesture whether the parent may steal touches from the horizontal tab strip;
        // it only toggles the parent's permission and never consumes events itself.
        binding.orderTabRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            float mLastX;
            float mLastY;

            // Compared against the movement of a single MOVE event, not the total drag, because
            // mLastX is updated after every event.
            final int TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
                float x = ev.getX();
                float y = ev.getY();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Blocks the parent from intercepting from the start, so the strip keeps
                        // the gesture until a MOVE decides otherwise.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        // A DOWN only records its position below; deltas start with the first MOVE.
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement since the previous event, because the last position is
                        // overwritten at the end of each call.
                        float dx = x - mLastX;
                        float dy = y - mLastY;

                        // 判断是否是水平方向优先滑动
                        boolean isHorizontal = Math.abs(dx) > Math.abs(dy) * 0.5f;

                        // A move counts as horizontal when |dx| exceeds half of |dy|. For example
                        // dx=10, dy=15 gives 10 > 7.5, so it is horizontal, while dx=5, dy=15
                        // gives 5 < 7.5 and goes to the vertical branch.
                        if (isHorizontal) {
                            // 已滑到边缘且继续向外拖动时，允许父控件拦截事件
                            boolean pullPastLeftEdge = !rv.canScrollHorizontally(-1) && dx > TOUCH_SLOP;
                            // At the right end the strip cannot scroll further right, so a
                            // leftward drag larger than the slop hands the gesture back to the
                            // parent, mirroring the left-edge test.
                            boolean pullPastRightEdge = !rv.canScrollHorizontally(1) && dx < -TOUCH_SLOP;
                            if (pullPastLeftEdge || pullPastRightEdge) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // 竖直滑动时，允许父控件拦截事件
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                }
                // Stored for every action, including DOWN, so the first MOVE measures from the
                // touch-down point.
                mLastX = x;
                mLastY = y;
                // Returning false leaves the RecyclerView's own scrolling in charge; only the
                // parent's interception is changed.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        String[] tabsArray = getResources().getStringArray(R.array.give_photo_order_tabs);

        // Indexed by tab position, so its order and size must match the give_photo_order_tabs
        // array; a tab beyond the fifth entry would make get(index) throw.
        List<List<Integer>> tabStatusList = new ArrayList<>();
        // The first tab sends a null status filter, the same value the fragment starts with.
        tabStatusList.add(null);
        tabStatusList.add(Arrays.asList(100, 105, 106, 110, 120));
        tabStatusList.add(Arrays.asList(130, 140));
        tabStatusList.add(Collections.singletonList(145));
        tabStatusList.add(Collections.singletonList(150));

        recyclerAdapter.setData(Arrays.asList(tabsArray));
        // Tapping a tab centres it, resets paging and reloads page 0 with that tab's statuses.
        recyclerAdapter.setOnConsumer(index -> {
            ViewUtils.scrollToPositionWithHorizontalCenter(binding.orderTabRv, index, true);
            mPage = 0;
            mOrderStatus = tabStatusList.get(index);
            orderList(mOrderStatus, mPage);
        });

        binding.orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .size(CommonUtils.dip2px(12))
                .build()
        );
        binding.orderRv.setOnLoadMoreListener(mOnLoadMoreListener);
        mAdapter = new GivePhotoOrderRecyclerAdapter();
        mAdapter.setOnActionCallback(mOnActionCallback);
        binding.orderRv.setAdapter(mAdapter);

        // A refresh restarts at page 0 with the current tab's filter; the spinner is cleared in
        // orderList's callbacks.
        binding.orderSrl.setOnRefreshListener(() -> {
            mPage = 0;
            // The reload starts 300 ms after the pull, and mPage is already 0 by then.
            binding.orderSrl.postDelayed(() -> {
                orderList(mOrderStatus, mPage);
            }, 300L);
        });

        // Inflated without a parent; it is attached to the list only when statistics arrive.
        mHeaderBinding = ItemViewGivePhotoOrderHeaderBinding.inflate(getLayoutInflater());
        orderStatistics();
        // Runs with mOrderStatus still null and mPage 0, so the first load uses the first tab's
        // null filter.
        orderList(mOrderStatus, mPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every request issued with this instance's TAG.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void orderStatistics() {
        DistributorOrderAPIManager.orderStatistics(TAG, new RetrofitCallBack<OrderStatisticsResponse>() {

            @Override
            public void onSuccess(OrderStatisticsResponse orderStatisticsResponse) {
                // On a null response the header is never added, so the list shows without it.
                if (orderStatisticsResponse != null) {
                    mHeaderBinding.todayCountTv.setText(String.valueOf(orderStatisticsResponse.getToday()));
                    mHeaderBinding.sevenDayCountTv.setText(String.valueOf(orderStatisticsResponse.getSevenDays()));
                    mHeaderBinding.thirtyDayCountTv.setText(String.valueOf(orderStatisticsResponse.getThirtyDays()));
                    mHeaderBinding.accumulateCountTv.setText(String.valueOf(orderStatisticsResponse.getTotal()));
                    mAdapter.addHeaderView(mHeaderBinding.getRoot());
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }


    /**
     * Load-more asks for mPage, which already points past the last accepted page.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener mOnLoadMoreListener = () -> orderList(mOrderStatus, mPage);

    private void orderList(List<Integer> orderStatus, int page) {
        // Requests 10 orders per page for the given status list; the two null arguments are passed
        // through unchanged.
        DistributorOrderAPIManager.orderList(orderStatus, null, null,
                page, 10, TAG, new RetrofitCallBack<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderListResponse) {
                        if (shouldCancelAsyncWorker()) return;
                        // Drops a response whose page no longer matches mPage. For example, if
                        // page 2 is in flight and a tab switch resets mPage to 0, the late page-2
                        // result is ignored.
                        if (page != mPage) return;
                        binding.orderRv.setLoadMoreComplete();
                        // A null response, a null list and an empty list are all treated as having
                        // no more data.
                        if (orderListResponse == null || orderListResponse.getDataList() == null || orderListResponse.getDataList().size() <= 0) {
                            // An empty first page swaps the list for the placeholder text; an
                            // empty later page keeps the rows already shown.
                            if (mPage == 0) {
                                binding.orderRv.setVisibility(View.GONE);
                                binding.defaultTv.setVisibility(View.VISIBLE);
                            }
                            binding.orderRv.setCanLoadMore(false);
                        } else {
                            if (mPage == 0) {
                                binding.orderRv.setVisibility(View.VISIBLE);
                                binding.defaultTv.setVisibility(View.GONE);
                                // Old rows are cleared only once new first-page data has arrived,
                                // so a failed reload leaves the previous list on screen.
                                mAdapter.clear();
                            }
                            // The server's isLoadMore flag decides whether scrolling to the end
                            // triggers another request.
                            binding.orderRv.setCanLoadMore(orderListResponse.isLoadMore());
                            mAdapter.addData(orderListResponse.getDataList());
                            if (mPage == 0) {
                                binding.orderRv.scrollToPosition(0);
                            }
                            // Advances only after data was added, so an empty page or an error
                            // leaves mPage for the next attempt.
                            mPage++;
                        }
                        binding.orderSrl.setRefreshing(false);
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) return;
                        ToastManager.showToast(getContext(), e.getMessage());
                        binding.orderRv.setLoadMoreComplete();
                        // After an error load-more stays off until a refresh or tab change resets
                        // paging.
                        binding.orderRv.setCanLoadMore(false);
                        binding.orderSrl.setRefreshing(false);
                    }
                });
    }

    private final GivePhotoOrderRecyclerAdapter.OnActionCallback mOnActionCallback = new GivePhotoOrderRecyclerAdapter.OnActionCallback() {
        @Override
        public void onCancelOrder(String orderId, int index) {
            mOrderId = orderId;
            mIndex = index;
            // The dialog is created once and reused; its callback reads mOrderId and mIndex when
            // the user answers, not when the dialog was built.
            if (mCancelOrderConfirmDialog == null) {
                mCancelOrderConfirmDialog = new CancelOrderConfirmDialog();
                mCancelOrderConfirmDialog.setOnConfirmCallback(onConfirmCallback);
            }
            mCancelOrderConfirmDialog.show(getChildFragmentManager(), "CancelOrderConfirmDialog");
        }

        @Override
        public void onRefundOrder(String orderId, int index) {
            mOrderId = orderId;
            mIndex = index;
            if (mRefundReasonDialog == null) {
                mRefundReasonDialog = new RefundReasonDialog();
                mRefundReasonDialog.setOnRefundReasonCallback(onRefundReasonCallback);
            }
            mRefundReasonDialog.show(getChildFragmentManager(), "RefundReasonDialog");
        }

        @Override
        public void onTransferPermission(String orderId, int index) {
            // The lambda below keeps its own orderId, while the row index goes through
            // mTransferIndex.
            mTransferIndex = index;
            TransferPermissionDialogFragment transferPermissionDialogFragment = TransferPermissionDialogFragment.newInstance();
            transferPermissionDialogFragment.setOnTransferPermissionRunnable(() -> {
                transferOrderPermission(orderId);
            });
            transferPermissionDialogFragment.show(getChildFragmentManager(), "transferPermission");
        }

        @Override
        public void onGrantUserOrderDeliveryPermission(String orderId) {
            grantUserOrderDeliveryPermission(orderId);
        }
    };

    private void transferOrderPermission(String orderId) {
        // Copied before the request so the row updated on success is the one chosen when the
        // request started.
        final int transferIndex = mTransferIndex;
        DistributorOrderAPIManager.transferPermission(orderId, TAG, new RetrofitCallBack<VoidResponse>() {

            @Override
            public void onSuccess(VoidResponse voidResponse) {
                if (shouldCancelAsyncWorker()) return;
                // Only the local row state changes; the list is not reloaded.
                mAdapter.setItemPermissionOut(transferIndex);
                ToastManager.showToast(getContext(), R.string.transfer_success);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }

    /**
     * An empty reason is taken as a dismissal and clears the pending row instead of sending a
     * refund.
     */
    private final RefundReasonDialog.OnRefundReasonCallback onRefundReasonCallback = new RefundReasonDialog.OnRefundReasonCallback() {
        @Override
        public void onSelected(String reason) {
            if (!TextUtils.isEmpty(reason)) {
                createRefund(mOrderId, reason);
            } else {
                mIndex = -1;
            }
        }
    };

    /**
     * Cancel is only sent when confirmed; otherwise the pending row is cleared.
     */
    private final CancelOrderConfirmDialog.OnConfirmCallback onConfirmCallback = new CancelOrderConfirmDialog.OnConfirmCallback() {
        @Override
        public void onConfirm(boolean confirm) {
            if (confirm) {
                cancelOrder(mOrderId);
            } else {
                mIndex = -1;
            }
        }
    };

    private void cancelOrder(String orderId) {
        // Captured for the same reason as in createRefund: a newer action may reassign mIndex
        // while this request is in flight.
        final int index = mIndex;
        DistributorOrderAPIManager.cancelOrder(orderId, TAG, new RetrofitCallBack<BooleanResultResponse>() {

            @Override
            public void onSuccess(BooleanResultResponse booleanResultResponse) {
                if (shouldCancelAsyncWorker()) return;
                if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                    // The position is taken when the request starts, so a later dialog cannot
                    // change it.
                    mAdapter.setItemState(index, 200);
                    ToastManager.showToast(getContext(), R.string.order_cancel_success);
                }
                // This is cleared whether or not the server reported success, unless another
                // action has taken it since.
                if (mIndex == index) mIndex = -1;
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getContext(), e.getMessage());
                if (mIndex == index) mIndex = -1;
            }
        });
    }

    private void createRefund(String orderId, String reason) {
        // Captured here, the same as in cancelOrder, so a newer action cannot change the row this
        // result updates.
        final int index = mIndex;
        DistributorOrderAPIManager.createRefund(orderId, reason, TAG, new RetrofitCallBack<BooleanResultResponse>() {

            @Override
            public void onSuccess(BooleanResultResponse booleanResultResponse) {
                if (shouldCancelAsyncWorker()) return;
                if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                    // Marks the row with state 201, where cancel uses 200. The toast reuses the
                    // cancel-success string.
                    mAdapter.setItemState(index, 201);
                    ToastManager.showToast(getContext(), R.string.order_cancel_success);
                }
                if (mIndex == index) mIndex = -1;
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getContext(), e.getMessage());
                if (mIndex == index) mIndex = -1;
            }
        });
    }

    private void grantUserOrderDeliveryPermission(String orderId) {
        // On success the order is shared to a WeChat mini program with the order id appended to
        // the page path; errors only show a toast.
        DistributorOrderAPIManager.grantUserOrderDeliveryPermission(orderId, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse voidResponse) {
                if (shouldCancelAsyncWorker()) return;
                // The same share-description string resource is passed as both text arguments.
                WXManager.getInstance(BaseApplication.getContext()).shareToMiniProgram(
                        getContext(),
                        "YOUR_MINI_PROGRAM_ID",
                        "/page_my/selectPhoto?orderId=" + orderId
                        , getString(R.string.pick_photo_share_desc)
                        , getString(R.string.pick_photo_share_desc),
                        R.drawable.img_share_cover);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });

    }

    /**
     * Delivered on the main thread, so it can touch views and paging state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // 刷新订单页面
        if (event.getEventType() == LoopBackEvent.CREATE_ORDER_ACTION) {
            // Reloads only while the null first-tab filter is active; with any other tab selected
            // the event is ignored.
            if (mOrderStatus == null) {
                mPage = 0;
                orderList(null, mPage);
            }
        }
    }


}
