/*
 * Confirmation dialog that shows a distributor's name and mobile, plus up to three gift counts,
 * before a batch give goes ahead. newInstance packs every value into the fragment arguments,
 * onCreate unpacks them into fields, and init binds them to views and wires the two buttons. A
 * null count hides its row. Only the confirm button reaches the caller, through the callback set
 * with setOnInformationConfirmCallback.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.app.OnInformationConfirmCallback;
import com.telvorix.aidrawmerchant.databinding.DialogGiveBatchConfirmBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

public class GiveBatchConfirmDialog extends BaseDialogFragment<DialogGiveBatchConfirmBinding> {

    private static final String EXTRA_LORA = "extra_lora";
    private static final String EXTRA_PHOTO = "extra_photo";
    private static final String EXTRA_AI_WRITER = "extra_ai_writer";
    private static final String EXTRA_DISTRIBUTOR_NAME = "extra_name";
    private static final String EXTRA_DISTRIBUTOR_MOBILE = "extra_mobile";

    /**
     * Counts stay boxed so that null can mean the kind is not part of the batch.
     */
    private Integer loraNum;
    private Integer photoNum;
    private Integer aiWriterNum;
    private String distributorName;
    private String distributorMobile;
    /**
     * Held only as a field, not in the arguments, so a fragment that the system recreates has no
     * callback until it is set again.
     */
    private OnInformationConfirmCallback onInformationConfirmCallback;


    /**
     * Counts go in with putSerializable rather than putInt so that a null survives the round trip;
     * onCreate casts them back to Integer. Example: newInstance(3, null, 2, name, mobile) shows
     * the lora and writer rows and hides the photo row.
     */
    public static GiveBatchConfirmDialog newInstance(Integer loraNum, Integer photoNum, Integer aiWriterNum, String distributorName, String distributorMobile) {
        GiveBatchConfirmDialog giveBatchConfirmDialog = new GiveBatchConfirmDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_LORA, loraNum);
        args.putSerializable(EXTRA_PHOTO, photoNum);
        args.putSerializable(EXTRA_AI_WRITER, aiWriterNum);
        args.putString(EXTRA_DISTRIBUTOR_NAME, distributorName);
        args.putString(EXTRA_DISTRIBUTOR_MOBILE, distributorMobile);
        giveBatchConfirmDialog.setArguments(args);
        return giveBatchConfirmDialog;
    }

    public void setOnInformationConfirmCallback(OnInformationConfirmCallback onInformationConfirmCallback) {
        this.onInformationConfirmCallback = onInformationConfirmCallback;
    }

    @Override
    protected DialogGiveBatchConfirmBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogGiveBatchConfirmBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the dialog must be built through
        // newInstance.
        loraNum = (Integer) getArguments().getSerializable(EXTRA_LORA);
        photoNum = (Integer) getArguments().getSerializable(EXTRA_PHOTO);
        aiWriterNum = (Integer) getArguments().getSerializable(EXTRA_AI_WRITER);
        distributorName = getArguments().getString(EXTRA_DISTRIBUTOR_NAME);
        distributorMobile = getArguments().getString(EXTRA_DISTRIBUTOR_MOBILE);
    }

    @Override
    protected void init(View rootView) {
        binding.nameTv.setText(distributorName);
        binding.mobileTv.setText(distributorMobile);
        if (loraNum != null) {
            binding.loraCountLayout.setVisibility(View.VISIBLE);
            // Appending an empty string turns the count into its decimal text, so 12 becomes "12".
            // setText(int) would instead treat the number as a resource id.
            binding.loraCountTv.setText(loraNum + "");
        } else {
            binding.loraCountLayout.setVisibility(View.GONE);
        }
        if (photoNum != null) {
            binding.photoCountLayout.setVisibility(View.VISIBLE);
            binding.photoCountTv.setText(photoNum + "");
        } else {
            binding.photoCountLayout.setVisibility(View.GONE);
        }
        if (aiWriterNum != null) {
            binding.aiWriterCountLayout.setVisibility(View.VISIBLE);
            binding.aiWriterCountTv.setText(aiWriterNum + "");
        } else {
            binding.aiWriterCountLayout.setVisibility(View.GONE);
        }
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The callback runs before dismiss, and only if one was set. Cancel dismisses without
        // calling it.
        binding.confirmBtn.setOnClickListener(v -> {
            if (onInformationConfirmCallback != null) {
                onInformationConfirmCallback.onConfirm();
            }
            dismiss();
        });
    }
}
