/*
 * Bottom sheet that offers two giving options. One shared click listener is attached to three
 * views in initView; it opens the matching screen and then closes the sheet.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.GiveActivity;
import com.telvorix.aidrawmerchant.activity.GiveWritingActivity;
import com.telvorix.aidrawmerchant.databinding.DialogGiveAppBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;

/**
 * 选择赠送类型对话框
 */
public class GiveAppDialog extends BaseBottomDialog<DialogGiveAppBinding> {

    /**
     * The photo view opens GiveActivity and the writing view opens GiveWritingActivity. The cancel
     * view matches neither id, so it only reaches dismiss. Dismiss runs after each launch, so the
     * sheet is closed whichever view was tapped.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        final int id = v.getId();
        if (id == R.id.give_photo_layout) {
            GiveActivity.launch(getContext());
        } else if (id == R.id.give_writing_layout) {
            GiveWritingActivity.launch(getContext());
        }
        dismiss();
    };

    public GiveAppDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogGiveAppBinding getViewBinding() {
        return DialogGiveAppBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.givePhotoLayout.setOnClickListener(mOnClickListener);
        binding.giveWritingLayout.setOnClickListener(mOnClickListener);
        binding.cancelTv.setOnClickListener(mOnClickListener);
    }
}
