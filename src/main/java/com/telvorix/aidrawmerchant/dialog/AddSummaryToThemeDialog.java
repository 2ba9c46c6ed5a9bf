/*
 * Bottom sheet for editing the summary text of one theme, capped at MAX_LENGTH characters. The
 * constructor or updateDisplayContent supplies the theme, and updateData copies its title and
 * summary into the views. A TextWatcher trims and truncates the input and keeps the counter
 * current. Confirm hands the theme id and the trimmed text to the callback, then closes the sheet.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.DialogAddSummaryToThemeBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

/**
 * 往主题添加摘要提示窗
 */
public class AddSummaryToThemeDialog extends BaseBottomDialog<DialogAddSummaryToThemeBinding> {

    private Context context;
    private OnUpdateSummaryCallback onUpdateSummaryCallback;
    /**
     * The theme being edited; updateData and the confirm button both dereference it, so it must
     * not be null.
     */
    private AIDrawOrderGoodsItem theme;

    /**
     * Upper limit on the trimmed summary length, used for truncation and for the counter text.
     */
    private final int MAX_LENGTH = 100;

    public AddSummaryToThemeDialog(@NonNull Context context, AIDrawOrderGoodsItem theme,
                                   OnUpdateSummaryCallback onUpdateSummaryCallback) {
        super(context);
        this.context = context;
        this.theme = theme;
        this.onUpdateSummaryCallback = onUpdateSummaryCallback;
    }

    /**
     * Reuses the open sheet for another theme by swapping the theme and refilling the title,
     * counter and input.
     */
    public void updateDisplayContent(AIDrawOrderGoodsItem theme) {
        this.theme = theme;
        updateData();
    }

    @Override
    protected DialogAddSummaryToThemeBinding getViewBinding() {
        return DialogAddSummaryToThemeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Height is the second value from getScreenDisplayMetrics minus 140dp minus the status bar
        // height. For example, with 2400 px, dip2px(140) = 420 and a 90 px status bar, the root is
        // 1890 px tall.
        layoutParams.height = CommonUtils.getScreenDisplayMetrics(
                ActivityStackManager.getInstance().peekActivity())[1]
                - CommonUtils.dip2px(140) - CommonUtils.getStatusBarHeight(context);
        binding.rootLayout.setLayoutParams(layoutParams);

        binding.inputEt.requestFocus();
        // The watcher is attached before updateData runs, so the setText there also passes through
        // it and the counter is rewritten from the trimmed length.
        binding.inputEt.addTextChangedListener(textWatcher);
        binding.closeIv.setOnClickListener(view -> dismiss());
        binding.confirmBtn.setOnClickListener(view -> {
            if (onUpdateSummaryCallback != null) {
                // The summary passed on is trimmed, so leading and trailing spaces never reach the
                // callback.
                onUpdateSummaryCallback.onUpdate(theme.getThemeId(),
                        binding.inputEt.getText().toString().trim());
            }
            dismiss();
        });

        updateData();
    }

    private void updateData() {
        binding.titleTv.setText(context.getString(R.string.remark_title_text, theme.getThemeTitle()));
        // getSummary() must be non-null here, because its length is read directly.
        binding.lengthTv.setText(theme.getSummary().length() + "/" + MAX_LENGTH);
        binding.inputEt.setText(theme.getSummary());
        // Puts the cursor after the last character of the prefilled summary.
        binding.inputEt.setSelection(binding.inputEt.getText().length());
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Input longer than 100 characters after trimming is replaced by its first 100 trimmed
            // characters. For example, typing to 105 characters leaves 100, with the cursor at
            // 100. The inner setText runs this method again, but with exactly 100 characters the
            // check fails, so it does not loop.
            if (editable.toString().trim().length() > MAX_LENGTH) {
                binding.inputEt.setText(editable.toString().trim().substring(0, MAX_LENGTH));
                binding.inputEt.setSelection(MAX_LENGTH);
            }

            // Math.min keeps the counter at "100/100" even when the length read here is still over
            // the limit during truncation.
            binding.lengthTv.setText(Math.min(editable.toString().trim().length(), MAX_LENGTH) + "/" + MAX_LENGTH);
        }
    };

    public interface OnUpdateSummaryCallback {
        /**
         * Receives the theme id and the trimmed summary text.
         */
        void onUpdate(Integer themeId, String summary);
    }
}
