/*
 * Shows a paged list of photo-selection orders and lets the user cancel, refund, transfer
 * permission on, or grant and share each order. onCreate picks the order-state filter from the
 * stored login, wires the list to an adapter whose action callback handles row buttons, and loads
 * the first page; later pages come from the load-more listener through orderList. For cancel and
 * refund, the row index and order id go into mIndex and mOrderId before a dialog opens, and the
 * dialog callback reads them back, so the dialog flow depends on that order of steps. Every
 * request carries TAG, and every callback returns early once shouldCancelAsyncWorker() reports
 * true.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.GivePhotoOrderRecyclerAdapter;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.ActivityReviewPhotoListBinding;
import com.telvorix.aidrawmerchant.dialog.CancelOrderConfirmDialog;
import com.telvorix.aidrawmerchant.dialog.RefundReasonDialog;
import com.telvorix.aidrawmerchant.dialog.TransferPermissionDialogFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.utils.WXManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.Collections;
import java.util.List;

/**
 * 选片订单列表
 */
public class ReviewPhotoListActivity extends BaseActivity<ActivityReviewPhotoListBinding> {

    private final String TAG = toString();

    /**
     * Zero-based index of the next page to fetch. It advances only after a page with at least one
     * order, so a failed or empty fetch does not skip a page.
     */
    private int mPage = 0;

    /**
     * 查询的订单状态
     */
    private List<Integer> mParentOrderState;
    /**
     * Called by the list when it is scrolled to its end; it fetches whatever page mPage points to
     * at that moment.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener mOnLoadMoreListener = () -> {
        orderList(mPage);
    };

    private GivePhotoOrderRecyclerAdapter mAdapter;

    public static void launch(Context context) {
        goToActivity(context, ReviewPhotoListActivity.class);
    }

    @Override
    protected ActivityReviewPhotoListBinding getViewBinding() {
        return ActivityReviewPhotoListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);

        Distributor distributor = PreferManager.getLoginDistributor();
        // A distributor login queries state 106; any other login, including no stored login,
        // queries state 105.
        if (distributor != null && distributor.isDistributor()) {
            mParentOrderState = Collections.singletonList(106);
        } else {
            mParentOrderState = Collections.singletonList(105);
        }

        // The status bar is made transparent, so the toolbar is pushed down by the status bar
        // height to keep it from drawing under it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(layoutParams);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.orderRv.setLayoutManager(new LinearLayoutManager(this));

        // Transparent 12dp dividers serve only as spacing between order cards.
        binding.orderRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(CommonUtils.dip2px(12)).build());
        binding.orderRv.setOnLoadMoreListener(mOnLoadMoreListener);

        mAdapter = new GivePhotoOrderRecyclerAdapter();
        mAdapter.setOnActionCallback(mOnActionCallback);

        binding.orderRv.setAdapter(mAdapter);

        orderList(mPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops outstanding requests tagged with this screen's TAG so their results are not
        // delivered to a finished screen.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void orderList(int page) {
        // Fetches 10 orders per page, filtered by mParentOrderState.
        DistributorOrderAPIManager.orderList(mParentOrderState, null, null, page, 10, TAG, new RetrofitCallBack<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // The load-more marker is cleared on both success and error so the list can
                // trigger another load.
                binding.orderRv.setLoadMoreComplete();
                // A non-empty page is appended and advances mPage, and the server's isLoadMore
                // flag decides whether scrolling fetches again; for example, after pages 0 and 1
                // arrive, mPage is 2. A null or empty result stops paging without advancing.
                if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                    binding.orderRv.setCanLoadMore(response.isLoadMore());
                    mAdapter.addData(response.getDataList());
                    mPage++;
                } else {
                    binding.orderRv.setCanLoadMore(false);
                }

            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ReviewPhotoListActivity.this, ex.getMessage());

                binding.orderRv.setLoadMoreComplete();
                // After an error, paging stops, and scrolling does not retry the failed page.
                binding.orderRv.setCanLoadMore(false);
            }
        });
    }

    /**
     * Row index of the order whose transfer was last requested; onTransferPermission sets it
     * before the confirmation dialog shows.
     */
    private int mTransferIndex;

    private void transferOrderPermission(String orderId) {
        // The index is copied when the request starts, so a later tap on another row, which
        // overwrites mTransferIndex, cannot send this result to the wrong row.
        final int transferIndex = mTransferIndex;
        DistributorOrderAPIManager.transferPermission(orderId, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                mAdapter.setItemPermissionOut(transferIndex);
                ToastManager.showToast(ReviewPhotoListActivity.this, R.string.transfer_success);

            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ReviewPhotoListActivity.this, ex.getMessage());
            }
        });
    }

    /**
     * mIndex is the row targeted by the pending cancel or refund, and -1 means none; mOrderId is
     * the order id that the dialog callbacks send.
     */
    private int mIndex;
    private String mOrderId;
    private CancelOrderConfirmDialog mCancelOrderConfirmDialog;
    private RefundReasonDialog mRefundReasonDialog;

    private void cancelOrder(String orderId) {
        // mIndex is copied when the request starts; after the response, mIndex is reset to -1 only
        // if no newer action has replaced it since.
        final int index = mIndex;
        DistributorOrderAPIManager.cancelOrder(orderId, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // The row is updated in place to state 200 only when the server returns a true
                // result; a false result shows nothing, but the index is still cleared below.
                if (response != null && response.isResult()) {

                    mAdapter.setItemState(index, 200);

                    ToastManager.showToast(ReviewPhotoListActivity.this, R.string.order_cancel_success);
                }

                if (mIndex == index) {
                    mIndex = -1;
                }
            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ReviewPhotoListActivity.this, ex.getMessage());
                if (mIndex == index) {
                    mIndex = -1;
                }
            }
        });
    }

    /**
     * Follows the same flow as cancelOrder, but sends the chosen reason and sets the row to state
     * 201 on a true result.
     */
    private void createRefund(String orderId, String refundReason) {

        final int index = mIndex;
        DistributorOrderAPIManager.createRefund(orderId, refundReason, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null && response.isResult()) {

                    mAdapter.setItemState(index, 201);

                    ToastManager.showToast(ReviewPhotoListActivity.this, R.string.order_cancel_success);
                }

                if (mIndex == index) {
                    mIndex = -1;
                }
            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ReviewPhotoListActivity.this, ex.getMessage());
                if (mIndex == index) {
                    mIndex = -1;
                }
            }
        });
    }

    /**
     * 授权用户选片并分享到小程序
     */
    private void grantUserOrderDeliveryPermission(String orderId) {
        // Runs without a confirmation dialog. On success it opens the mini program share, whose
        // page path carries the order id: for order "A1" the path is
        // "/page_my/selectPhoto?orderId=A1". The row in the list is not changed.
        DistributorOrderAPIManager.grantUserOrderDeliveryPermission(orderId, TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }

                WXManager.getInstance(BaseApplication.getContext()).shareToMiniProgram(
                        ReviewPhotoListActivity.this,
                        "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                        "/page_my/selectPhoto?orderId=" + orderId,
                        getString(R.string.pick_photo_share_desc),
                        getString(R.string.pick_photo_share_desc),
                        R.drawable.img_share_cover
                );
            }

            @Override
            public void onError(CustomException ex) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(ReviewPhotoListActivity.this, ex.getMessage());
            }
        });
    }

    /**
     * Receives row actions from the adapter. Cancel and refund record the id and index in fields,
     * then show a dialog that is created once and reused. Transfer captures the order id in a
     * lambda and keeps only the index in a field. Grant calls the request directly.
     */
    private final GivePhotoOrderRecyclerAdapter.OnActionCallback mOnActionCallback = new GivePhotoOrderRecyclerAdapter.OnActionCallback() {
        @Override
        public void onCancelOrder(String orderId, int index) {
            mOrderId = orderId;
            mIndex = index;

            // The dialog and its callback are attached only once; the callback reads mOrderId when
            // the user confirms, not when the dialog is built.
            if (mCancelOrderConfirmDialog == null) {
                mCancelOrderConfirmDialog = new CancelOrderConfirmDialog();
                mCancelOrderConfirmDialog.setOnConfirmCallback(onConfirmCallback);
            }

            mCancelOrderConfirmDialog.show(getSupportFragmentManager(), "CancelOrderConfirmDialog");
        }

        @Override
        public void onRefundOrder(String orderId, int index) {

            mOrderId = orderId;
            mIndex = index;

            if (mRefundReasonDialog == null) {
                mRefundReasonDialog = new RefundReasonDialog();
                mRefundReasonDialog.setOnRefundReasonCallback(onRefundReasonCallback);
            }

            mRefundReasonDialog.show(getSupportFragmentManager(), "RefundReasonDialog");
        }

        @Override
        public void onTransferPermission(String orderId, int index) {
            mTransferIndex = index;

            // A new dialog is built on each tap, and the order id is bound into the runnable, so
            // it does not depend on shared fields.
            TransferPermissionDialogFragment permissionDialogFragment = TransferPermissionDialogFragment.newInstance();
            permissionDialogFragment.setOnTransferPermissionRunnable(() -> transferOrderPermission(orderId));
            permissionDialogFragment.show(getSupportFragmentManager(), "transferPermission");
        }

        @Override
        public void onGrantUserOrderDeliveryPermission(String orderId) {
            grantUserOrderDeliveryPermission(orderId);
        }
    };

    /**
     * Confirming cancels the stored mOrderId; declining clears mIndex so no row is left as the
     * pending target.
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

    private final RefundReasonDialog.OnRefundReasonCallback onRefundReasonCallback = new RefundReasonDialog.OnRefundReasonCallback() {
        @Override
        public void onSelected(String refundReason) {
            // A null or empty reason counts as backing out: no request is sent and mIndex is
            // cleared.
            if (!TextUtils.isEmpty(refundReason)) {
                createRefund(mOrderId, refundReason);
            } else {
                mIndex = -1;
            }

        }
    };
}
