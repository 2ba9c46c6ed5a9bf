/*
 * Shows a bottom sheet listing the distributor vouchers the server says can be appended to the
 * voucher given at construction, and hands the one the user taps back to the caller. initView
 * sizes the sheet, wires the list and close button, then starts the request. The request callbacks
 * fill the adapter only while the dialog is still showing. dismiss cancels any request still in
 * flight, using the same TAG that tagged the request.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.adapter.DistributorVouchersAdapter;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.DialogListAppendableDistributorVoucherBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawDistributorVoucherRecordVO;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

/**
 * desc   : 列举可以用于补充的配送单
 */
public class ListAppendableDistributorVoucherDialog extends BaseBottomDialog<DialogListAppendableDistributorVoucherBinding> {

    /**
     * Tags the list request and is used again in dismiss to cancel it, so both must use this same
     * value.
     */
    private final String TAG = getClass().getSimpleName();

    private Context context;
    private Integer voucherId;

    private OnAppendVoucherCallback onAppendVoucherCallback;

    private DistributorVouchersAdapter vouchersAdapter;

    /**
     * A tap reports the voucher to the caller first and then closes the sheet; dismiss also
     * cancels any request still pending.
     */
    private final DistributorVouchersAdapter.OnDistributorVoucherClickListener onDistributorVoucherClickListener = new DistributorVouchersAdapter.OnDistributorVoucherClickListener() {
        @Override
        public void onVoucherClick(AiDrawDistributorVoucherRecordVO voucher) {
            if (onAppendVoucherCallback != null) {
                onAppendVoucherCallback.onAppend(voucher);
            }

            dismiss();
        }
    };

    /**
     * voucherId is only stored here and is sent with the request once initView runs, so the list
     * is fetched each time the view is built.
     */
    public ListAppendableDistributorVoucherDialog(Context context,
                                                  Integer voucherId,
                                                  OnAppendVoucherCallback onAppendVoucherCallback) {
        super(context);
        this.context = context;
        this.voucherId = voucherId;
        this.onAppendVoucherCallback = onAppendVoucherCallback;
    }

    @Override
    protected DialogListAppendableDistributorVoucherBinding getViewBinding() {
        return DialogListAppendableDistributorVoucherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Height is screen height minus 150 dp minus the status bar; for example, on a 2400 px
        // screen where dip2px(150) is 450 and the status bar is 72 px, the sheet is 1878 px tall.
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        int[] screenSize = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());
        layoutParams.height = screenSize[1] - CommonUtils.dip2px(150) - CommonUtils.getStatusBarHeight(context);
        binding.rootLayout.setLayoutParams(layoutParams);
        binding.vouchersRv.setLayoutManager(new LinearLayoutManager(context));
        binding.vouchersRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(CommonUtils.dip2px(8))
                .colorResId(R.color.transparent)
                .build());

        vouchersAdapter = new DistributorVouchersAdapter(context);
        binding.vouchersRv.setAdapter(vouchersAdapter);
        vouchersAdapter.setOnDistributorVoucherClickListener(onDistributorVoucherClickListener);

        binding.closeIv.setOnClickListener(view -> dismiss());

        // Must come after the adapter is created, because onSuccess writes into vouchersAdapter.
        listAppendableDistributorVoucher(voucherId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void listAppendableDistributorVoucher(Integer voucherId) {

        DistributorOrderAPIManager.listAppendableDistributorVoucher(voucherId, TAG, new RetrofitCallBack<ListDistributorVoucherRecordResponse>() {

            @Override
            public void onSuccess(ListDistributorVoucherRecordResponse response) {

                // The sheet may have been closed before the reply arrived; skipping here leaves
                // the views untouched.
                if (!isShowing()) {
                    return;
                }

                // A null or empty result returns early, so defaultTv and vouchersRv keep whatever
                // visibility the layout gave them.
                if (response == null || response.getDataList().isEmpty()) {
                    return;
                }

                // Swap the placeholder text for the list only once there is at least one voucher
                // to show.
                binding.defaultTv.setVisibility(View.GONE);
                binding.vouchersRv.setVisibility(View.VISIBLE);

                vouchersAdapter.setData(response.getDataList());

            }

            @Override
            public void onError(CustomException e) {

                if (!isShowing()) {
                    return;
                }

                // Errors are only shown as a toast; the list keeps its earlier state.
                ToastManager.showToast(context, e.getMessage());
            }
        });
    }

    public interface OnAppendVoucherCallback {

        void onAppend(AiDrawDistributorVoucherRecordVO voucher);

    }

}
