/*
 * Bottom sheet listing vouchers that can be merged with the current voucher. The list is loaded
 * through listAppendableDistributorVoucher, and each request is tagged with TAG so cancelRequest
 * can drop it. When a row's merge action fires, the photo counts of both vouchers are added. A
 * total of at least 50 opens MakeAlbumActivity with both voucher ids and closes the sheet. A
 * smaller total shows a failure tip through the supplied FragmentManager and leaves the sheet
 * open. setData lets the same sheet be refilled for another voucher.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.adapter.AppendVoucherRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.DialogAppendVoucherBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 选择可合并的订单
 */
public class AppendVoucherDialog extends BaseBottomDialog<DialogAppendVoucherBinding> {

    /**
     * The instance's toString() is the tag attached to this sheet's requests and passed to
     * cancelRequests.
     */
    private final String TAG = toString();
    /**
     * Needed because the failure tip is a DialogFragment, which must be shown through a
     * FragmentManager.
     */
    private FragmentManager mFragmentManager;

    private AppendVoucherRecyclerAdapter mAdapter;
    private Integer mVoucherId;
    /**
     * Photo count of the current voucher, added to the chosen voucher's count to test the merge
     * threshold.
     */
    private int mPhotoNum;

    public AppendVoucherDialog(@NonNull Context context, Integer voucherId, int photoNum, FragmentManager fm) {
        super(context);
        mVoucherId = voucherId;
        mPhotoNum = photoNum;
        mFragmentManager = fm;
    }

    @Override
    protected DialogAppendVoucherBinding getViewBinding() {
        return DialogAppendVoucherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.rootLayout.setMaxHeight(CommonUtils.dip2px(500));
        binding.closeIv.setOnClickListener(view -> dismiss());
        binding.voucherRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.voucherRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.TRANSPARENT).size(CommonUtils.dip2px(8)).build());
        mAdapter = new AppendVoucherRecyclerAdapter();
        mAdapter.setOnMergeConsumer(vo -> {
            // For example, 30 + 25 = 55 meets the threshold, so the album opens with both ids and
            // 55 photos. With 30 + 15 = 45, the failure tip is shown instead.
            if ((mPhotoNum + vo.getTotalPhotoNum()) >= 50) {
                MakeAlbumActivity.launchByVoucher(getContext(), new ArrayList<>(Arrays.asList(mVoucherId, vo.getId()))
                        , (mPhotoNum + vo.getTotalPhotoNum()), false, false);
                dismiss();
            } else {
                CommonTipsDialogFragment
                        .newInstance(getContext().getString(R.string.merge_failed), getContext().getString(R.string.merge_failed_desc))
                        .show(mFragmentManager, "mergerFailedDialog");
            }
        });
        binding.voucherRv.setAdapter(mAdapter);
        listAppendableDistributorVoucher(mVoucherId);
    }

    /**
     * Reloads the list for a new voucher and photo count without recreating the sheet; the merge
     * check reads the updated mPhotoNum.
     */
    public void setData(Integer voucherId, int photoNum) {
        this.mVoucherId = voucherId;
        mPhotoNum = photoNum;
        listAppendableDistributorVoucher(mVoucherId);
    }

    public void cancelRequest() {
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void listAppendableDistributorVoucher(Integer voucherId) {
        DistributorOrderAPIManager.listAppendableDistributorVoucher(voucherId, TAG, new RetrofitCallBack<ListDistributorVoucherRecordResponse>() {
            @Override
            public void onSuccess(ListDistributorVoucherRecordResponse data) {
                // A null response or an empty list falls through to the empty state below.
                // getDataList() must not return null.
                if (data != null) {
                    if (data.getDataList().size() > 0) {
                        binding.voucherRv.setVisibility(View.VISIBLE);
                        binding.defaultTv.setVisibility(View.GONE);
                        // The adapter receives the current voucher id together with the rows.
                        mAdapter.setData(mVoucherId, data.getDataList());
                        return;
                    }
                }
                binding.voucherRv.setVisibility(View.GONE);
                binding.defaultTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(CustomException e) {
                // A failed request shows the same empty state as an empty result.
                binding.voucherRv.setVisibility(View.GONE);
                binding.defaultTv.setVisibility(View.VISIBLE);
            }
        });
    }
}
