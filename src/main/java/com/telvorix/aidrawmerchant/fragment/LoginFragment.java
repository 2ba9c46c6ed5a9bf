/*
 * Drives the merchant login screen in two modes: phone plus password, or phone plus SMS code. It
 * reports the outcome to the host through OnLoginCallback. Text watchers keep two validity flags
 * that, together with the mode flag, decide whether the login button is enabled, and a login tap
 * is also refused until the privacy checkbox is ticked. Password mode sends one request and calls
 * onLogin(true) on a non-null response. Code mode chains existMobile, the SMS security dialog,
 * requestVerifyCodeByMobile and InputVerifyCodeActivity, sharing the phone number through the
 * number field, and the activity's result code becomes the onLogin flag.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.ForgetPasswordActivity;
import com.telvorix.aidrawmerchant.activity.InputVerifyCodeActivity;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;
import com.telvorix.aidrawmerchant.databinding.FragmentLoginBinding;
import com.telvorix.aidrawmerchant.dialog.SMSSecurityVerificationDialog;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.ResponseCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.LoginResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    /**
     * Tag attached to every request sent from here; onStop passes it to cancelRequests, so
     * requests still pending when the screen stops are dropped together.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Set only when the attaching context implements OnLoginCallback; otherwise it stays null and
     * every login outcome is ignored.
     */
    private OnLoginCallback onLoginCallback;
    /**
     * Registered in onAttach; receives the result of InputVerifyCodeActivity at the end of the
     * SMS-code flow.
     */
    private ActivityResultLauncher<Intent> verifyCodeLauncher;
    /**
     * Phone number captured when the login button is tapped in code mode; read later by the dialog
     * listener and by the success branch that launches InputVerifyCodeActivity, so edits to the
     * input after the tap do not change which number is verified.
     */
    private String number;
    private boolean isReadPrivacy = false;// 是否阅读隐私政策
    private boolean isUsePwLogin = true;// 密码登录为主
    private boolean isMobileInputValid = false;// 手机号输入是否有效
    private boolean isPasswordInputValid = false;// 密码输入是否有效


    @Override
    protected FragmentLoginBinding getViewBinding(LayoutInflater interInflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(interInflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnLoginCallback) {
            onLoginCallback = (OnLoginCallback) context;
        }
        // Registering here, before the fragment is created, meets the rule that result launchers
        // be registered before the lifecycle reaches STARTED. Any result code other than
        // RESULT_OK, including a cancelled activity, reaches the host as onLogin(false).
        verifyCodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (onLoginCallback != null) {
                        onLoginCallback.onLogin(result.getResultCode() == Activity.RESULT_OK);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 监听输入框
        binding.phoneEt.removeTextChangedListener(mobileInputWatcher);
        binding.passwordEt.removeTextChangedListener(passwordInputWatcher);
        binding.phoneEt.addTextChangedListener(mobileInputWatcher);
        binding.passwordEt.addTextChangedListener(passwordInputWatcher);
        isMobileInputValid = AppTextUtils.isValidatePhoneNum(binding.phoneEt.getText().toString().trim());
        isPasswordInputValid = AppTextUtils.isPasswordValid(binding.passwordEt.getText().toString().trim());
        updateLoginBtnStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every request tagged with TAG that is still pending.
        RetrofitService.getInstance().cancelRequests(TAG);
        // 取消监听输入框
        binding.phoneEt.removeTextChangedListener(mobileInputWatcher);
        binding.passwordEt.removeTextChangedListener(passwordInputWatcher);
    }

    @Override
    protected void initView(View rootView) {
        // 调正页面内容布局距离顶部
        int topBarHeight = CommonUtils.dip2px(88);
        int statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
        binding.pageContentLayout.setPadding(
                0, topBarHeight + statusBarHeight, 0, 0);

        binding.loginBtn.setOnClickListener(onClickListener);
        binding.switchLoginTypeBtn.setOnClickListener(onClickListener);
        binding.forgetPwBtn.setOnClickListener(onClickListener);
        // Runs once so the first frame reflects the initial flags: password mode and no valid
        // input yet, so the login button starts disabled at 0.4 alpha.
        updateLoginBtnStatus();
        updateDisplayLoginType();
        initPrivacy();
    }

    /**
     * 更新当前选择的登录类型显示
     */
    private void updateDisplayLoginType() {
        // In code mode the password field is hidden but keeps its text and watcher, so
        // isPasswordInputValid stays current for when the user switches back.
        if (isUsePwLogin) {//账号密码登录
            binding.loginTypeTv.setText(R.string.pw_login);
            binding.passwordEt.setVisibility(View.VISIBLE);
            binding.loginBtn.setText(R.string.login);
            binding.switchLoginTypeBtn.setText(R.string.verify_code_login);
            binding.forgetPwBtn.setVisibility(View.VISIBLE);
        } else {//验证码登录
            binding.loginTypeTv.setText(R.string.verify_code_login_short);
            binding.passwordEt.setVisibility(View.GONE);
            binding.loginBtn.setText(R.string.request_verify_code);
            binding.switchLoginTypeBtn.setText(R.string.pw_login);
            binding.forgetPwBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 更新登录按钮状态
     */
    private void updateLoginBtnStatus() {
        boolean loginEnabled;
        // Code mode ignores isPasswordInputValid, so a hidden, empty password field never blocks
        // the code request. Example: a valid phone with an empty password gives an enabled button
        // in code mode and a disabled one in password mode.
        if (isUsePwLogin) { //账号密码登录
            loginEnabled = isMobileInputValid && isPasswordInputValid;
        } else {//验证码登录
            loginEnabled = isMobileInputValid;
        }
        binding.loginBtn.setEnabled(loginEnabled);
        // Disabled buttons are dimmed to 40 percent opacity rather than hidden.
        binding.loginBtn.setAlpha(loginEnabled ? 1.0f : 0.4f);
    }

    /**
     * 初始化隐私政策
     */
    private void initPrivacy() {
        String privacyStr = getString(R.string.agree_with_usage_agreement);
        SpannableString spannableString = new SpannableString(privacyStr);
        //协议点击监听
        ClickableSpan protocolClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.launchNormalStyle(getActivity(),
                        "https://h5.app.example/eula/photoMerchant.html",
                        null, null, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed color, no underline and no shadow;
                // the privacy span below repeats the same styling.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF484F));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        //隐私政策点击监听
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.launchNormalStyle(getActivity(),
                        "https://h5.app.example/privacy/photoMerchant.html",
                        null, null, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF484F));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // The first span covers exactly the agreement title: its start plus 6, the character count
        // of 《使用协议》 including both brackets. The string resource must contain both titles; if one
        // is missing, indexOf returns -1 and setSpan throws.
        spannableString.setSpan(protocolClickSpan,
                privacyStr.indexOf("《使用协议》"),
                privacyStr.indexOf("《使用协议》") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span runs from the privacy title to the end of the string, so any text after that
        // title is also clickable.
        spannableString.setSpan(privacyClickSpan,
                privacyStr.indexOf("《隐私政策》"),
                privacyStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.checkPrivacyLl.privacyTextTv.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // color removes the selection tint that would otherwise cover the tapped span.
        binding.checkPrivacyLl.privacyTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkPrivacyLl.privacyTextTv.setHighlightColor(
                ContextCompat.getColor(getActivity(), R.color.transparent));
        binding.checkPrivacyLl.readPrivacyIv.setOnClickListener(onClickListener);
    }

    /**
     * 页面元素控件的点击监听事件
     */
    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        // Each tap flips the checkbox state. Ticking it hides the warning icon, but unticking does
        // not bring it back; the icon reappears only on the next login tap while unticked.
        if (id == R.id.read_privacy_iv) {
            isReadPrivacy = !isReadPrivacy;
            binding.checkPrivacyLl.readPrivacyIv.setSelected(isReadPrivacy);
            if (isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.login_btn) {
            // The keyboard is hidden before the privacy check, so it closes even when the tap is
            // rejected.
            hideSoftInput();
            // 请先评议使用协议
            if (!isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.VISIBLE);
                return;
            }
            if (isUsePwLogin) { //账号密码登录
                loginByPassword(
                        binding.phoneEt.getText().toString().trim(),
                        binding.passwordEt.getText().toString().trim());
            } else {//验证码登录
                // Stored in the field, not only passed on, because the dialog listener and the
                // later success callback need the same number after this method returns.
                number = binding.phoneEt.getText().toString().trim();
                existMobile(number);
            }
        } else if (id == R.id.switch_login_type_btn) {
            // Switching mode updates the labels and recomputes enablement, since the rule for the
            // login button differs per mode; the typed phone and password are kept.
            isUsePwLogin = !isUsePwLogin;
            updateDisplayLoginType();
            updateLoginBtnStatus();
        } else if (id == R.id.forget_pw_btn) {
            ForgetPasswordActivity.launch(getActivity());
        }
    };

    /**
     * 发送短信验证弹框
     */
    private void showSmsSecurityDialog() {
        // The listener is attached before show(), so the verification result has a receiver as
        // soon as the dialog can produce one.
        SMSSecurityVerificationDialog dialog = SMSSecurityVerificationDialog.newInstance();
        dialog.setOnVerifyListener(onVerifyListener);
        dialog.show(getChildFragmentManager(), "SMSSecurityVerificationDialog");
    }

    /**
     * 监听短信验证弹框验证更新
     */
    private final SMSSecurityVerificationDialog.OnVerifyListener onVerifyListener =
            (ticket, randStr) -> {
                // The dialog's randStr is sent as the randStr argument, together with its ticket
                // and the number saved at tap time.
                requestVerifyCodeByMobile(number, ticket, randStr);
            };

    /**
     * 手机号输入监听
     */
    private final TextWatcher mobileInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Validity is checked on the trimmed text, so leading or trailing spaces do not affect
            // the result. The font turns bold once any non-space character is present and reverts
            // to normal when the field is cleared.
            isMobileInputValid = AppTextUtils.isValidatePhoneNum(s.toString().trim());
            updateLoginBtnStatus();
            binding.phoneEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * 密码输入监听
     */
    private final TextWatcher passwordInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same pattern as the phone watcher, using the password rule; trimming means a
            // password of only spaces counts as empty.
            isPasswordInputValid = AppTextUtils.isPasswordValid(s.toString().trim());
            updateLoginBtnStatus();
            binding.passwordEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * 登录回调
     */
    private final ResponseCallBack<LoginResponse> loginCb = new ResponseCallBack<LoginResponse>() {
        @Override
        public void onSuccess(LoginResponse response) {
            // Each callback first asks the base class's shouldCancelAsyncWorker() and returns
            // without touching views when it is true.
            if (shouldCancelAsyncWorker()) {
                return;
            }
            // A null body produces a failure toast; a non-null body is taken as success without
            // inspecting its fields, and this path never sends onLogin(false).
            if (response != null) {
                if (onLoginCallback != null) {
                    onLoginCallback.onLogin(true);
                }
            } else {
                ToastManager.showToast(getActivity(), "网络请求失败，请稍后重试。");
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            // The exception's message is shown directly as the toast text.
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    /**
     * 密码登录
     *
     * @param mobile
     * @param password
     */
    private void loginByPassword(String mobile, String password) {
        // Both values arrive already trimmed by the click handler; TAG lets onStop cancel this
        // request.
        DistributorAuthAPIManager.loginByPassword(mobile, password, TAG, loginCb);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param ticket
     * @param randStr
     */
    private void requestVerifyCodeByMobile(String mobile, String ticket, String randStr) {
        DistributorAuthAPIManager.requestVerifyCodeByMobile(mobile, ticket, randStr,
                TAG, new RetrofitCallBack<VoidResponse>() {
                    @Override
                    public void onSuccess(VoidResponse voidResponse) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Uses the field number, not the mobile argument; the dialog listener
                        // passes that same field, so both hold one value. The launcher carries the
                        // result back to the callback registered in onAttach.
                        InputVerifyCodeActivity.launch(getActivity(), number, InputVerifyCodeActivity.TYPE_LOGIN,
                                verifyCodeLauncher);
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        ToastManager.showToast(getActivity(), e.getMessage());
                    }
                });

    }

    /**
     * 检测电话号码是否授权过
     *
     * @param number
     */
    private void existMobile(String number) {
        // The number parameter shadows the field of the same name, though the caller passes that
        // field. A true result opens the SMS dialog; false means the number is not authorized, and
        // the flow stops with a toast.
        DistributorAuthAPIManager.existMobile(number, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null) {
                    if (response.isResult()) {
                        showSmsSecurityDialog();
                    } else {
                        ToastManager.showToast(getActivity(), R.string.mobile_not_authorized);
                    }
                } else {
                    ToastManager.showToast(getActivity(), "网络请求失败，请稍后重试。");
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * 登录回调
     */
    public interface OnLoginCallback {
        /**
         * Receives true after a password login with a non-null response or when
         * InputVerifyCodeActivity returns RESULT_OK; receives false for any other activity result.
         */
        void onLogin(boolean logged);
    }
}
