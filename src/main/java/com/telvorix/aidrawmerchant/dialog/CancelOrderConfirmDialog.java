/*
 * Two-button dialog that asks the user to confirm cancelling an order. It reports the choice to
 * the optional callback and closes in both cases: true for the confirm button and false for the
 * cancel button.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.DialogCancelOrderConfirmBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

/**
 * 取消订单二次确认提示窗
 */
public class CancelOrderConfirmDialog extends BaseDialogFragment<DialogCancelOrderConfirmBinding> {

    /**
     * Set only through the setter and not stored in the arguments. If the fragment is recreated,
     * this is null, and both buttons then simply dismiss.
     */
    private OnConfirmCallback onConfirmCallback;

    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    @Override
    protected DialogCancelOrderConfirmBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCancelOrderConfirmBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init(View view) {
        binding.cancelBtn.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves both buttons and tells them apart by view id. The callback runs
            // before dismiss() in each branch.
            if (view.getId() == R.id.cancel_btn) {
                if (onConfirmCallback != null) {
                    onConfirmCallback.onConfirm(false);
                }
                dismiss();
            } else if (view.getId() == R.id.confirm_btn) {
                if (onConfirmCallback != null) {
                    onConfirmCallback.onConfirm(true);
                }
                dismiss();
            }
        }
    };

    public interface OnConfirmCallback {
        /**
         * needCancel is true only when the confirm button was pressed.
         */
        void onConfirm(boolean needCancel);
    }
}
