/*
 * General notice dialog showing a title, a message and one button that closes it. The newInstance
 * factories put the three strings into the arguments Bundle. onCreate reads them back into fields,
 * and init binds them to the views.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.databinding.FragmentCommonTipsDialogBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

/**
 * 通用的提示框
 */
public class CommonTipsDialogFragment extends BaseDialogFragment<FragmentCommonTipsDialogBinding> {

    private String mTitle;
    private String mContent;
    private String mBtnName;

    public static CommonTipsDialogFragment newInstance(String title, String content) {
        // Passes a null button name, so the button keeps the text defined in its layout.
        return newInstance(title, content, null);
    }

    public static CommonTipsDialogFragment newInstance(String title, String content, String btnName) {
        CommonTipsDialogFragment dialog = new CommonTipsDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_content", content);
        args.putString("extra_btn_name", btnName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected FragmentCommonTipsDialogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommonTipsDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the dialog must be built through
        // newInstance.
        mTitle = getArguments().getString("extra_title");
        mContent = getArguments().getString("extra_content");
        mBtnName = getArguments().getString("extra_btn_name");
    }

    @Override
    protected void init(View view) {
        binding.titleTv.setText(mTitle);
        binding.contentTv.setText(mContent);
        // A null or empty button name leaves the layout's default label.
        if (!TextUtils.isEmpty(mBtnName)) {
            binding.confirmTv.setText(mBtnName);
        }
        // dismissAllowingStateLoss avoids the exception that dismiss() throws once the host's
        // state has been saved.
        binding.confirmTv.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
