/*
 * Confirmation dialog for deleting a picked photo: cancel just closes it, and confirm runs the
 * action the caller stored with setOnDeleteRunnable and then closes it. If no action was stored,
 * confirm only closes the dialog.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.databinding.DialogPickPhotoDeleteBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

public class PickPhotoDeleteDialog extends BaseDialogFragment<DialogPickPhotoDeleteBinding> {

    public static PickPhotoDeleteDialog newInstance() {
        return new PickPhotoDeleteDialog();
    }

    /**
     * Set by the caller before the dialog is shown; it is only read when confirm is tapped.
     */
    private Runnable mDeleteRunnable;

    /**
     * One listener serves both buttons and tells them apart by view id. The delete runs before the
     * dismiss, and dismissAllowingStateLoss avoids an exception if the host state was already
     * saved.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.cancel_tv) {
            this.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.confirm_tv) {
            if (mDeleteRunnable != null) {
                mDeleteRunnable.run();
            }
            this.dismissAllowingStateLoss();
        }
    };

    @Override
    protected DialogPickPhotoDeleteBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPickPhotoDeleteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View rootView) {

        binding.cancelTv.setOnClickListener(mOnClickListener);
        binding.confirmTv.setOnClickListener(mOnClickListener);
    }

    public void setOnDeleteRunnable(Runnable deleteRunnable) {
        mDeleteRunnable = deleteRunnable;
    }
}
