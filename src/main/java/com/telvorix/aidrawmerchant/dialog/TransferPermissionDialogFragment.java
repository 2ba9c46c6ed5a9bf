/*
 * Dialog fragment that asks the user to confirm handing processing over, and shows the
 * higher-level distributor who would receive it. onCreate starts a request for that distributor;
 * on success the name is formatted into the description, and on error the layout's default text
 * stays. Confirm runs the Runnable given through setOnTransferPermissionRunnable, if any, and then
 * dismisses. Cancel only dismisses, and onDestroy cancels the request by the fragment's own tag.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.FragmentTransferPermissionDialogBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorInfoResponse;

/**
 * 转交处理确认并获取上级代理信息
 */
public class TransferPermissionDialogFragment extends BaseDialogFragment<FragmentTransferPermissionDialogBinding> {
    /**
     * The tag comes from this instance's toString, so the cancel in onDestroy targets this
     * fragment's request.
     */
    private final String TAG = toString();
    private Runnable mRunnable;

    public static TransferPermissionDialogFragment newInstance() {
        return new TransferPermissionDialogFragment();
    }

    @Override
    protected FragmentTransferPermissionDialogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTransferPermissionDialogBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init(View view) {
        binding.cancelTv.setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        binding.confirmTv.setOnClickListener(v -> {
            if (mRunnable != null) {
                mRunnable.run();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup starts once per fragment creation rather than each time the view is built.
        higherDistributor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    public void setOnTransferPermissionRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    private void higherDistributor() {
        DistributorAPIManager.higherDistributor(TAG, new RetrofitCallBack<DistributorInfoResponse>() {
            @Override
            public void onSuccess(DistributorInfoResponse response) {
                if (response != null) {
                    binding.descTv.setText(getString(R.string.transfer_permission_dialog_desc_format, response.getDistributorName()));
                }
            }

            @Override
            public void onError(CustomException customException) {

            }
        });
    }
}
