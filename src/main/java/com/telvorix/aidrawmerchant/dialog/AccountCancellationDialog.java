/*
 * Confirmation dialog for cancelling the account: the cancel button only closes it, while the
 * confirm button shows a notice that the cancellation request was submitted for review and then
 * closes it.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvorix.aidrawmerchant.databinding.DialogAccountCancellationBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;
import com.telvorix.aidrawmerchant.utils.ToastManager;

public class AccountCancellationDialog extends BaseDialogFragment<DialogAccountCancellationBinding> {

    @Override
    protected DialogAccountCancellationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAccountCancellationBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init(View view) {
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.confirmBtn.setOnClickListener(v -> {
            // The toast takes getActivity() as its context, so it is shown before dismiss() is
            // called.
            ToastManager.showToast(getActivity(), "账号注销申请已提交，待审核通过之后会为您完成注销");
            dismiss();
        });
    }
}
