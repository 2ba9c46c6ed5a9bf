/*
 * Confirmation dialog fragment that shows a service point's name, mobile, district and address
 * before the caller commits. newInstance packs the four strings into the fragment arguments,
 * onCreate reads them back into fields, and init binds them to text views and wires the buttons.
 * Confirm invokes the OnInformationConfirmCallback if one is set and then dismisses. Cancel only
 * dismisses.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.app.OnInformationConfirmCallback;
import com.telvorix.aidrawmerchant.databinding.DialogServicePointInformationConfirmBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

/**
 * 服务点信息确认弹窗
 */
public class ServicePointInformationConfirmDialog extends BaseDialogFragment<DialogServicePointInformationConfirmBinding> {
    /**
     * Argument keys: newInstance writes with these keys and onCreate reads with the same ones, so
     * the two must stay in step.
     */
    private final static String EXTRA_NAME = "extra_name";
    private final static String EXTRA_MOBILE = "extra_mobile";
    private final static String EXTRA_DISTRICT_DETAIL = "extra_district_detail";
    private final static String EXTRA_ADDRESS = "extra_address";

    private String name, mobile, districtDetail, address;

    private OnInformationConfirmCallback onInformationConfirmCallback;

    public void setOnInformationConfirmCallback(OnInformationConfirmCallback onInformationConfirmCallback) {
        this.onInformationConfirmCallback = onInformationConfirmCallback;
    }

    public static ServicePointInformationConfirmDialog newInstance(String name,
                                                                   String mobile,
                                                                   String districtDetail,
                                                                   String address) {
        ServicePointInformationConfirmDialog dialog = new ServicePointInformationConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NAME, name);
        bundle.putString(EXTRA_MOBILE, mobile);
        bundle.putString(EXTRA_DISTRICT_DETAIL, districtDetail);
        bundle.putString(EXTRA_ADDRESS, address);
        // Keeping the values in the arguments rather than only in fields lets the framework
        // restore them when the fragment is recreated.
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogServicePointInformationConfirmBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogServicePointInformationConfirmBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, for example when the fragment is constructed directly instead of
        // through newInstance, all four fields stay null and the text views show empty text.
        if (getArguments() != null) {
            name = getArguments().getString(EXTRA_NAME);
            mobile = getArguments().getString(EXTRA_MOBILE);
            districtDetail = getArguments().getString(EXTRA_DISTRICT_DETAIL);
            address = getArguments().getString(EXTRA_ADDRESS);
        }
    }

    @Override
    protected void init(View view) {

        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });

        binding.confirmBtn.setOnClickListener(v -> {
            // The callback runs before dismiss, so the caller acts on the confirmation while the
            // dialog is still attached.
            if (onInformationConfirmCallback != null) {
                onInformationConfirmCallback.onConfirm();
            }
            dismiss();
        });
        binding.nameTv.setText(name);
        binding.mobileTv.setText(mobile);
        binding.districtTv.setText(districtDetail);
        binding.addressTv.setText(address);
    }
}
