/*
 * Message dialog that shows a title and body text passed to newInstance and closes on its single
 * button. The strings travel in the fragment arguments, so they come back if the system recreates
 * the fragment.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.databinding.DialogInformationBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

public class InformationDialog extends BaseDialogFragment<DialogInformationBinding> {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";

    private String title;
    private String content;

    /**
     * A null title or content is stored as is and shows as empty text, since setText(null) clears
     * the view.
     */
    public static InformationDialog newInstance(String title, String content) {
        InformationDialog informationDialog = new InformationDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        informationDialog.setArguments(args);
        return informationDialog;
    }

    @Override
    protected DialogInformationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogInformationBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the dialog was created through newInstance; without arguments this call fails on
        // null.
        title = getArguments().getString(EXTRA_TITLE);
        content = getArguments().getString(EXTRA_CONTENT);
    }

    @Override
    protected void init(View rootView) {
        binding.titleTv.setText(title);
        binding.contentTv.setText(content);
        // Only closes the dialog; nothing is returned to the caller.
        binding.confirmBtn.setOnClickListener(v -> {
            dismiss();
        });
    }
}
