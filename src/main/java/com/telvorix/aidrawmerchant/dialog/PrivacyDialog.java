package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;
import com.telvorix.aidrawmerchant.databinding.DialogPrivacyBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;

/**
 * Modal privacy consent dialog whose body text turns each 《用户协议》 and 《隐私政策》 mention into a link
 * that opens the matching page in WebViewActivity. The agree button clears the need-pop-privacy
 * preference and the quit button leaves it alone. Both buttons report the choice through
 * OnPrivacyAgreeListener and then close the dialog.
 */
public class PrivacyDialog extends BaseDialogFragment<DialogPrivacyBinding> {

    @Override
    protected DialogPrivacyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPrivacyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancellation off, back presses and outside touches do nothing, so the dialog only
        // closes through agree or quit.
        setCancelable(false);
    }

    public interface OnPrivacyAgreeListener {
        void onAgree(boolean agree);
    }

    private OnPrivacyAgreeListener onPrivacyAgreeListener;

    public void setOnPrivacyAgreeListener(OnPrivacyAgreeListener onPrivacyAgreeListener) {
        this.onPrivacyAgreeListener = onPrivacyAgreeListener;
    }

    @Override
    protected void init(View rootView) {

        // Posted so that headerTitleIv has been laid out and getHeight returns its real size. A
        // 328 px header gives a top padding of 254 px.
        binding.getRoot().post(()->{
            // contentLayout 上面的 padding 是根据适配给的图上比例定的
            binding.contentLayout.setPadding(0, (int) (binding.headerTitleIv.getHeight() * (254f/328f)), 0, 0);

            SpannableString spanned = AppTextUtils.getPureTextParagraphSpanned(getString(R.string.privacy_dialog_content), 4);
            String spannedString = spanned.toString();

            // 高亮文字点击
            int startIndex = spannedString.indexOf("《用户协议》");
            while (startIndex != -1) {
                int finalStartIndex = startIndex;
                // A new span is made for each match, because one span object can only cover one
                // range.
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.launchNormalStyle(getActivity(), "https://h5.merchant.example/eula/photoMerchant.html", null, "用户协议", false);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF484F));
                        // Colours the link and drops any text shadow from the default span
                        // drawing.
                        ds.clearShadowLayer();
                    }
                };

                spanned.setSpan(span, finalStartIndex, finalStartIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                startIndex = spannedString.indexOf("《用户协议》", startIndex + 6);
            }

            // Same scan for the second title, writing into the same SpannableString.
            startIndex = spannedString.indexOf("《隐私政策》");
            while (startIndex != -1) {
                int finalStartIndex = startIndex;
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.launchNormalStyle(getActivity(), "https://h5.merchant.example/privacy/photoMerchant.html", null, "隐私政策", false);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF484F));
                        ds.clearShadowLayer();
                    }
                };

                spanned.setSpan(span, finalStartIndex, finalStartIndex + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                startIndex = spannedString.indexOf("《隐私政策》", startIndex + 6);
            }

            binding.privacyTextTv.setText(spanned);
            // LinkMovementMethod is what sends taps to the ClickableSpans, and the transparent
            // highlight hides the press background.
            binding.privacyTextTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.privacyTextTv.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        });

        // Only agreeing writes the preference, so quitting leaves the flag as it was.
        binding.agreeTv.setOnClickListener(view -> {
            PreferManager.setNeedPopPrivacyDialog(false);
            if (onPrivacyAgreeListener != null) {
                onPrivacyAgreeListener.onAgree(true);
            }
            dismissAllowingStateLoss();
        });

        binding.quitTv.setOnClickListener(view -> {
            if (onPrivacyAgreeListener != null) {
                onPrivacyAgreeListener.onAgree(false);
            }
            dismissAllowingStateLoss();
        });

    }
}
