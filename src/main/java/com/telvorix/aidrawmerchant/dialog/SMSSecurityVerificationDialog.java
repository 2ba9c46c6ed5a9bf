/*
 * Hosts a web page in a dialog fragment for SMS captcha verification and passes its result back to
 * native code. init configures the WebView, keeps every navigation inside it, registers
 * JsInterface under the name telvorixNative and loads the page. The page then calls either
 * finishVerify with a JSON string or closeVerify. A successful result goes to the OnVerifyListener
 * set through setOnVerifyListener, and the dialog then dismisses itself.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvorix.aidrawmerchant.databinding.DialogSmsSecurityVerificationBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯验证码验证页面
 */
public class SMSSecurityVerificationDialog extends BaseDialogFragment<DialogSmsSecurityVerificationBinding> {

    private OnVerifyListener mOnVerifyListener;

    public static SMSSecurityVerificationDialog newInstance() {
        return new SMSSecurityVerificationDialog();
    }

    @Override
    protected DialogSmsSecurityVerificationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSmsSecurityVerificationBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init(View view) {
        WebSettings settings = binding.verificationWv.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With caching off, each opening fetches the page again instead of reusing a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.verificationWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link is loaded into this same WebView and true is returned, so the flow
                // never leaves the dialog for an external browser.
                webView.loadUrl(s);
                return true;
            }
        });
        // Appends an app identifier to the default user-agent string and keeps the default part
        // intact.
        settings.setUserAgentString(settings.getUserAgentString() + " TelvoRix/android_1.3.0");
        settings.setJavaScriptEnabled(true);

        // The page reaches these methods through the telvorixNative global, and only methods
        // annotated with @JavascriptInterface are exposed to it.
        binding.verificationWv.addJavascriptInterface(new JsInterface(), "telvorixNative");
        binding.verificationWv.loadUrl("https://zone.merchant.example/app-wx/#/inApp/smsVerTentcent");
    }

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        mOnVerifyListener = onVerifyListener;
    }

    private class JsInterface {
        @JavascriptInterface
        public void finishVerify(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String ticket = jsonObject.getString("ticket");
                String randStr = jsonObject.getString("randStr");
                // If no listener is set, the result is dropped but the dialog still closes.
                if (mOnVerifyListener != null) {
                    mOnVerifyListener.onVerifySuccess(ticket, randStr);
                }
                SMSSecurityVerificationDialog.this.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closeVerify() {
            SMSSecurityVerificationDialog.this.dismiss();
        }
    }

    public interface OnVerifyListener{
        void onVerifySuccess(String ticket, String randStr);
    }
}
