/*
 * Confirmation dialog for giving lora and photo counts to one mobile number. A factory stores the
 * mobile, the counts and an optional photo title in the arguments; onCreate reads them back, and
 * init shows a row for each non-null count. The give action is a Runnable supplied through
 * setGiveRunnable and is run only on confirm.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.databinding.DialogGiveDigitalPhotoBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

public class GiveDigitalPhotoDialogFragment extends BaseDialogFragment<DialogGiveDigitalPhotoBinding> {
    private static final String EXTRA_MOBILE = "extra_mobile";
    private static final String EXTRA_LORA_NUM = "extra_lora_num";
    private static final String EXTRA_PHOTO_NUM = "extra_photo_num";
    private static final String EXTRA_PHOTO_TITLE = "extra_photo_title";

    private String mMobile;
    private Integer mLoraNum;
    private Integer mPhotoNum;
    private String mPhotoTitle;
    private Runnable mRunnable;

    /**
     * Leaves the title key unset, so mPhotoTitle reads back as null and the photo row keeps the
     * layout's own label.
     */
    public static GiveDigitalPhotoDialogFragment newInstance(String mobile, Integer loraNum, Integer photoNum) {
        GiveDigitalPhotoDialogFragment giveDigitalPhotoDialog = new GiveDigitalPhotoDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MOBILE, mobile);
        args.putSerializable(EXTRA_LORA_NUM, loraNum);
        args.putSerializable(EXTRA_PHOTO_NUM, photoNum);
        giveDigitalPhotoDialog.setArguments(args);
        return giveDigitalPhotoDialog;
    }

    /**
     * Same as the three-argument factory, but also stores a title that replaces the photo row's
     * label when it is not empty.
     */
    public static GiveDigitalPhotoDialogFragment newInstance(String mobile, Integer loraNum, String photoTitle, Integer photoNum) {
        GiveDigitalPhotoDialogFragment giveDigitalPhotoDialog = new GiveDigitalPhotoDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MOBILE, mobile);
        args.putSerializable(EXTRA_LORA_NUM, loraNum);
        args.putString(EXTRA_PHOTO_TITLE, photoTitle);
        args.putSerializable(EXTRA_PHOTO_NUM, photoNum);
        giveDigitalPhotoDialog.setArguments(args);
        return giveDigitalPhotoDialog;
    }

    @Override
    protected DialogGiveDigitalPhotoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogGiveDigitalPhotoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by a factory; a fragment created any other way fails here on
        // null.
        mMobile = getArguments().getString(EXTRA_MOBILE);
        mLoraNum = (Integer) getArguments().getSerializable(EXTRA_LORA_NUM);
        mPhotoNum = (Integer) getArguments().getSerializable(EXTRA_PHOTO_NUM);
        mPhotoTitle = getArguments().getString(EXTRA_PHOTO_TITLE);
    }

    @Override
    protected void init(View rootView) {
        binding.mobileTv.setText(mMobile);
        if (mLoraNum == null) {
            binding.digitalManCountLayout.setVisibility(View.GONE);
        } else {
            binding.digitalManCountLayout.setVisibility(View.VISIBLE);
            binding.digitalManCountTv.setText(String.valueOf(mLoraNum));
        }
        if (mPhotoNum == null) {
            binding.photoLayout.setVisibility(View.GONE);
        } else {
            // TextUtils.isEmpty covers both null and "", so an empty title keeps the default label
            // instead of blanking it.
            if (!TextUtils.isEmpty(mPhotoTitle)) binding.photoTitleTv.setText(mPhotoTitle);
            binding.photoLayout.setVisibility(View.VISIBLE);
            binding.photoCountTv.setText(String.valueOf(mPhotoNum));
        }
        binding.cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        // Dismisses before running the give action. dismissAllowingStateLoss does not throw if the
        // click arrives after the host has saved its state.
        binding.confirmBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mRunnable != null) mRunnable.run();
        });
    }

    /**
     * Not saved in the arguments, so it is lost if the fragment is recreated; confirm then only
     * dismisses.
     */
    public void setGiveRunnable(Runnable runnable) {
        mRunnable = runnable;
    }
}
