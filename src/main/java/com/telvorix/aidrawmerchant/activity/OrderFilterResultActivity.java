/*
 * Shows a paged search result of either vouchers or orders, picked by the type given to launch,
 * and runs per-row actions against the server. launch packs the filter into extras, getExtras
 * reads it back, and onCreate builds only the adapter that matches the type before fetching the
 * first page. Load-more repeats the same fetch with the current mPage. Row callbacks store the
 * row's id and index in fields and open a dialog, and the dialog's callback sends the request;
 * each request keeps its own copy of the index so its response updates the row it was started for.
 * Every request carries TAG and is cancelled in onDestroy.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.GivePhotoOrderRecyclerAdapter;
import com.telvorix.aidrawmerchant.adapter.GivePhotoVoucherRecyclerAdapter;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.ActivityOrderFilterResultBinding;
import com.telvorix.aidrawmerchant.dialog.AppendVoucherDialog;
import com.telvorix.aidrawmerchant.dialog.CancelOrderConfirmDialog;
import com.telvorix.aidrawmerchant.dialog.RefundReasonDialog;
import com.telvorix.aidrawmerchant.dialog.TransferPermissionDialogFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorVoucherAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BabyInfoListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoucherListResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.utils.WXManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderFilterResultActivity extends BaseActivity<ActivityOrderFilterResultBinding> {

    /**
     * Any type other than TYPE_VOUCHER is treated as the order list, both in onCreate and in
     * getDataList.
     */
    public static final int TYPE_VOUCHER = 0;
    public static final int TYPE_ORDER = 1;

    // Tag used to cancel this screen's pending requests
    private final String TAG = toString();

    /**
     * Filter values are read once from the intent and sent unchanged with every page request.
     */
    private int mType;
    private String mMobile;
    private String mOrderId;
    private List<Integer> mOrderStates;
    // The row a cancel or refund acts on; mOrderId stays the filter value that paging sends
    private String mActionOrderId;
    /**
     * Starts at the int default 0 and grows by one after each non-empty page, so it always holds
     * the next page to ask for.
     */
    private int mPage;
    /**
     * Page size sent with both list requests.
     */
    private final int SIZE = 10;

    private GivePhotoVoucherRecyclerAdapter mVoucherAdapter;
    private GivePhotoOrderRecyclerAdapter mOrderAdapter;

    /**
     * Created on the first voucher that has no baby info, then reused through setData for later
     * vouchers.
     */
    private AppendVoucherDialog mVoucherDialog;
    private Integer mVoucherId;
    /**
     * Read by babyInfoList, which copies it when the request starts.
     */
    private int mPhotoNum;

    /**
     * Row of the latest transfer tap, copied into the request only when the user confirms in the
     * transfer dialog.
     */
    private int mTransferIndex;
    /**
     * Row of the pending cancel or refund; -1 means no row is pending.
     */
    private int mIndex;

    /**
     * Both dialogs are built on first use and reused, so their callbacks are attached only once,
     * at creation.
     */
    private RefundReasonDialog mRefundReasonDialog;
    private CancelOrderConfirmDialog mCancelOrderConfirmDialog;

    /**
     * The state list travels as a JSON string and is decoded in getExtras with a TypeToken; Gson
     * writes a null list as the text null, which decodes back to null.
     */
    public static void launch(Context context, int type, String mobile, String orderId, List<Integer> orderStates) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putString("extra_mobile", mobile);
        bundle.putString("extra_order_id", orderId);
        bundle.putString("extra_order_states", new Gson().toJson(orderStates));
        goToActivity(context, OrderFilterResultActivity.class, bundle);
    }

    @Override
    protected ActivityOrderFilterResultBinding getViewBinding() {
        return ActivityOrderFilterResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        // Reads from getIntent() rather than the bundle parameter; a missing type falls back to
        // the voucher list.
        mType = getIntent().getIntExtra("extra_type", TYPE_VOUCHER);
        mMobile = getIntent().getStringExtra("extra_mobile");
        mOrderId = getIntent().getStringExtra("extra_order_id");
        mOrderStates = new Gson().fromJson(getIntent().getStringExtra("extra_order_states"), new TypeToken<List<Integer>>(){}.getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent status bar lets content draw beneath it, so the toolbar is pushed down by
        // the status-bar height to stay visible.
        setTransparentStatusBar(true);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        params.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(params);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.resultRv.setLayoutManager(new LinearLayoutManager(this));
        // A transparent 12dp divider gives the spacing between cards without drawing a line.
        binding.resultRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(CommonUtils.dip2px(12.0F))
                .build());
        binding.resultRv.setOnLoadMoreListener(mOnLoadMoreListener);
        // Only one adapter is built and the other field stays null, so voucher paths touch only
        // mVoucherAdapter and order paths only mOrderAdapter.
        if (mType == TYPE_VOUCHER) {
            mVoucherAdapter = new GivePhotoVoucherRecyclerAdapter();
            mVoucherAdapter.setOnActionCallback(mOnVoucherActionCallback);
            binding.resultRv.setAdapter(mVoucherAdapter);
        } else {
            mOrderAdapter = new GivePhotoOrderRecyclerAdapter();
            mOrderAdapter.setOnActionCallback(mOnOrderActionCallback);
            binding.resultRv.setAdapter(mOrderAdapter);
        }

        // The first fetch uses mPage at its default of 0.
        getDataList(mType, mMobile, mOrderId, mOrderStates, mPage);
    }

    /**
     * The lambda reads the fields at call time, so each load-more asks for whatever page mPage
     * holds then.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener mOnLoadMoreListener = () ->
            getDataList(mType, mMobile, mOrderId, mOrderStates, mPage);

    private final GivePhotoVoucherRecyclerAdapter.OnActionCallback mOnVoucherActionCallback = new GivePhotoVoucherRecyclerAdapter.OnActionCallback() {
        @Override
        public void appendVoucher(Integer voucherId, int photoNum) {
            mVoucherId = voucherId;
            mPhotoNum = photoNum;
            babyInfoList(voucherId);
        }

        @Override
        public void transferPermission(Integer voucherId, int index) {
            mTransferIndex = index;
            TransferPermissionDialogFragment dialogFragment = TransferPermissionDialogFragment.newInstance();
            dialogFragment.setOnTransferPermissionRunnable(() -> transferVoucherPermission(voucherId));
            dialogFragment.show(getSupportFragmentManager(), "transferPermission");
        }
    };

    private final GivePhotoOrderRecyclerAdapter.OnActionCallback mOnOrderActionCallback = new GivePhotoOrderRecyclerAdapter.OnActionCallback() {

        @Override
        public void onCancelOrder(String orderId, int index) {
            mActionOrderId = orderId;
            mIndex = index;
            if (mCancelOrderConfirmDialog == null) {
                mCancelOrderConfirmDialog = new CancelOrderConfirmDialog();
                mCancelOrderConfirmDialog.setOnConfirmCallback(onConfirmCallback);
            }
            mCancelOrderConfirmDialog.show(getSupportFragmentManager(), "CancelOrderConfirmDialog");
        }

        @Override
        public void onRefundOrder(String orderId, int index) {
            mActionOrderId = orderId;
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
            TransferPermissionDialogFragment dialogFragment = TransferPermissionDialogFragment.newInstance();
            dialogFragment.setOnTransferPermissionRunnable(() -> transferOrderPermission(orderId));
            dialogFragment.show(getSupportFragmentManager(), "transferPermission");
        }

        @Override
        public void onGrantUserOrderDeliveryPermission(String orderId) {
            grantUserOrderDeliveryPermission(orderId);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the list and action requests of this screen; the append dialog's own requests
        // are cancelled separately below.
        RetrofitService.getInstance().cancelRequests(TAG);
        if (mVoucherDialog != null) {
            mVoucherDialog.cancelRequest();
        }
    }

    /**
     * Routes to the voucher or order endpoint; only order queries send the id and state filters.
     */
    private void getDataList(int type, String mobile, String orderId, List<Integer> orderStates, int page) {
        if (type == TYPE_VOUCHER) {
            voucherList(mobile, page);
        } else {
            orderList(orderStates, orderId, mobile, page);
        }
    }

    private void orderList(List<Integer> orderStates, String orderId, String mobile, int page) {
        DistributorOrderAPIManager.orderList(orderStates,
                orderId, mobile, page, SIZE, TAG,
                new RetrofitCallBack<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse data) {
                if (shouldCancelAsyncWorker()) return;
                // Called on every response so the list always leaves its loading state, even when
                // nothing came back.
                binding.resultRv.setLoadMoreComplete();
                // Example: a first reply of 10 rows with isLoadMore true appends them and moves
                // mPage from 0 to 1, so the next scroll asks for page 1. A null or empty list
                // switches load-more off and leaves mPage as it was.
                if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
                    binding.resultRv.setCanLoadMore(data.isLoadMore());
                    mOrderAdapter.addData(data.getDataList());
                    mPage++;
                } else {
                    binding.resultRv.setCanLoadMore(false);
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
                binding.resultRv.setLoadMoreComplete();
                binding.resultRv.setCanLoadMore(false);
            }
        });
    }

    private void voucherList(String mobile, int page) {
        DistributorOrderAPIManager.voucherList(mobile, page, SIZE, TAG,
                new RetrofitCallBack<VoucherListResponse>() {
            @Override
            public void onSuccess(VoucherListResponse data) {
                if (shouldCancelAsyncWorker()) return;
                binding.resultRv.setLoadMoreComplete();
                // Same paging rules as orderList, though here mPage grows before the rows are
                // added.
                if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
                    binding.resultRv.setCanLoadMore(data.isLoadMore());
                    mPage++;
                    mVoucherAdapter.addData(data.getDataList());
                } else {
                    binding.resultRv.setCanLoadMore(false);
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
                binding.resultRv.setLoadMoreComplete();
                binding.resultRv.setCanLoadMore(false);
            }
        });
    }

    private void babyInfoList(Integer voucherId) {
        // Copied so that a second tap before this reply cannot change the photo count used for
        // this voucher.
        final int photoNum = mPhotoNum;
        DistributorOrderAPIManager.babyInfoList(voucherId, TAG,
                new RetrofitCallBack<BabyInfoListResponse>() {
            @Override
            public void onSuccess(BabyInfoListResponse data) {
                if (shouldCancelAsyncWorker()) return;
                // A voucher that already has baby info goes straight to MakeAlbumActivity with a
                // one-item voucher list; otherwise the append dialog is shown to collect it.
                if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
                    MakeAlbumActivity.launchByVoucher(OrderFilterResultActivity.this,
                            new ArrayList<>(Arrays.asList(voucherId)), photoNum, true, false);
                } else {
                    if (mVoucherDialog == null) {
                        mVoucherDialog = new AppendVoucherDialog(OrderFilterResultActivity.this,
                                voucherId, photoNum, getSupportFragmentManager());
                    } else {
                        mVoucherDialog.setData(voucherId, photoNum);
                    }
                    mVoucherDialog.show();
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
            }
        });
    }

    private void transferVoucherPermission(Integer voucherId) {
        // Copied when the user confirms, so a later transfer tap cannot redirect this reply to
        // another row.
        final int transferIndex = mTransferIndex;
        DistributorVoucherAPIManager.transferPermission(voucherId, TAG,
                new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse data) {
                if (shouldCancelAsyncWorker()) return;
                // Only the local row is marked; the list is not reloaded.
                mVoucherAdapter.setItemPermissionOut(transferIndex);
                ToastManager.showToast(OrderFilterResultActivity.this, R.string.transfer_success);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
            }
        });
    }

    private void transferOrderPermission(String orderId) {
        final int transferIndex = mTransferIndex;
        DistributorOrderAPIManager.transferPermission(orderId, TAG,
                new RetrofitCallBack<VoidResponse>() {
                    @Override
                    public void onSuccess(VoidResponse data) {
                        if (shouldCancelAsyncWorker()) return;
                        mOrderAdapter.setItemPermissionOut(transferIndex);
                        ToastManager.showToast(OrderFilterResultActivity.this, R.string.transfer_success);
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) return;
                        ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
                    }
                });
    }

    private final CancelOrderConfirmDialog.OnConfirmCallback onConfirmCallback = new CancelOrderConfirmDialog.OnConfirmCallback() {
        @Override
        public void onConfirm(boolean isCancel) {
            if (isCancel) {
                cancelOrder(mActionOrderId);
            } else {
                mIndex = -1;
            }
        }
    };

    private void cancelOrder(String orderId) {
        // Example: a cancel for row 3 is sent, then a refund tap on row 5 sets mIndex to 5; the
        // cancel reply updates row 3 and leaves mIndex at 5, since 5 is not 3.
        final int index = mIndex;
        DistributorOrderAPIManager.cancelOrder(orderId, TAG,
                new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                if (shouldCancelAsyncWorker()) return;
                // The row changes only when the reply's result flag is true; a false result shows
                // no toast and leaves the row unchanged.
                if (data != null && data.isResult()) {
                    mOrderAdapter.setItemState(index, 200);
                    ToastManager.showToast(OrderFilterResultActivity.this, R.string.order_cancel_success);
                }
                // Cleared after every response so the next cancel or refund starts from a clean
                // row index, unless another action has taken it since.
                if (mIndex == index) mIndex = -1;
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
                if (mIndex == index) mIndex = -1;
            }
        });
    }

    private final RefundReasonDialog.OnRefundReasonCallback onRefundReasonCallback = new RefundReasonDialog.OnRefundReasonCallback() {
        @Override
        public void onSelected(String reason) {
            // A null or empty reason is treated as backing out, so the pending row is cleared and
            // nothing is sent.
            if (!TextUtils.isEmpty(reason)) {
                createRefund(mActionOrderId, reason);
            } else {
                mIndex = -1;
            }
        }
    };

    private void createRefund(String orderId, String reason) {
        // Same copy-and-compare rule for the row index as cancelOrder.
        final int index = mIndex;
        DistributorOrderAPIManager.createRefund(orderId, reason, TAG,
                new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                if (shouldCancelAsyncWorker()) return;
                if (data != null && data.isResult()) {
                    // Marks the row with a different state code from the one cancel sets.
                    mOrderAdapter.setItemState(index, 201);
                    ToastManager.showToast(OrderFilterResultActivity.this, R.string.order_cancel_success);
                }
                if (mIndex == index) mIndex = -1;
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
                if (mIndex == index) mIndex = -1;
            }
        });
    }

    private void grantUserOrderDeliveryPermission(String orderId) {
        // On success the mini-program share opens with the order id in the page path's query; the
        // same string serves as both title and description. A failure only shows its message.
        DistributorOrderAPIManager.grantUserOrderDeliveryPermission(orderId, TAG,
                new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse data) {
                if (shouldCancelAsyncWorker()) return;
                WXManager.getInstance(BaseApplication.getContext()).shareToMiniProgram(
                        OrderFilterResultActivity.this,
                        "YOUR_MINI_PROGRAM_ID",
                        "/page_my/selectPhoto?orderId=" + orderId,
                        getString(R.string.pick_photo_share_desc),
                        getString(R.string.pick_photo_share_desc),
                        R.drawable.img_share_cover);
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(OrderFilterResultActivity.this, e.getMessage());
            }
        });
    }
}
