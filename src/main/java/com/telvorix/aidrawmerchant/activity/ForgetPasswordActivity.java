/*
 * Runs a password reset for a phone number. A valid number enables the request button, and a tap
 * asks the server whether the number is registered; if it is, a security dialog supplies a ticket
 * and randStr for sending an SMS code. The code is entered in InputVerifyCodeActivity, whose OK
 * result hands the mobile and code on to SetPasswordActivity, and that screen's OK result closes
 * this one. The two result launchers chain these steps, and phoneNum, set on the tap, is the
 * number used for both the code request and the next screen.
 */
package com.telvorix.aidrawmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityForgetPasswordBinding;
import com.telvorix.aidrawmerchant.dialog.SMSSecurityVerificationDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {
    /**
     * The simple class name is the same for every instance, so cancelRequests in onStop matches
     * any request this screen started under it.
     */
    private final String TAG = getClass().getSimpleName();

    public static void launch(Context context) {
        goToActivity(context, ForgetPasswordActivity.class);
    }

    private String phoneNum;
    /**
     * Both launchers are registered in onCreate, because the Activity Result API requires
     * registration before the activity is started.
     */
    private ActivityResultLauncher<Intent> verifyCodeLauncher;
    private ActivityResultLauncher<Intent> setPasswordLauncher;

    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        // Only an OK result that carries extras moves on; a cancel or an empty result leaves the
        // user here with the number still typed.
        verifyCodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (null == data || null == data.getExtras()) return;
                        Bundle bundle = data.getExtras();
                        // setPasswordLauncher is assigned further down, which works because this
                        // callback can only run after onCreate has finished.
                        SetPasswordActivity.launch(this,
                                bundle.getString("data_mobile"),
                                bundle.getString("data_verify_code"),
                                setPasswordLauncher);
                    }
                });

        setPasswordLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        finish();
                    }
                });

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.closeIv.getLayoutParams();
        // With a transparent status bar the layout draws beneath it, so the close button is pushed
        // down by the bar's height plus 24dp.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(24);
        // 文本变动监视
        binding.phoneEt.addTextChangedListener(mobileInputWatcher);
        // Starts disabled and dimmed because the field is empty; the watcher enables it once a
        // valid number is typed.
        binding.getVerifyCodeBtn.setEnabled(false);
        binding.getVerifyCodeBtn.setAlpha(0.4F);
        binding.getVerifyCodeBtn.setOnClickListener(onClickListener);
        binding.closeIv.setOnClickListener(onClickListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels any pending request tagged with TAG, for example an existence check
        // still running when the user leaves.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.phoneEt.removeTextChangedListener(mobileInputWatcher);
    }

    private final TextWatcher mobileInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 验证手机号
            boolean isEnable = AppTextUtils.isValidatePhoneNum(s.toString().trim());
            // Enabled state and alpha are set together, so an incomplete number gives a disabled
            // button at 0.4 alpha and a valid one gives full opacity.
            binding.getVerifyCodeBtn.setEnabled(isEnable);
            binding.getVerifyCodeBtn.setAlpha(isEnable ? 1.0f : 0.4f);

            // Bold only while the field holds non-blank text, so the empty field shows its hint in
            // the regular face.
            binding.phoneEt.setTypeface(s.toString().trim().isEmpty() ?
                    Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final View.OnClickListener onClickListener = v -> {
        int resId = v.getId();
        if (resId == R.id.close_iv) {
            finish();
        } else if (resId == R.id.get_verify_code_btn) {
            // Stored in the field because requestVerifyCodeByMobile and the
            // InputVerifyCodeActivity launch read it later, after the dialog closes.
            phoneNum = binding.phoneEt.getText().toString().trim();
            existMobile(phoneNum);
        }
    };

    private void requestVerifyCodeByMobile(String ticket,String randStr) {
        // phoneNum from the tap is sent together with the ticket and randStr reported by the dialog.
        DistributorAuthAPIManager.requestVerifyCodeByMobile(phoneNum, ticket,randStr,TAG, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse data) {
                if (shouldCancelAsyncWorker()) return;

                // The code screen's result comes back through verifyCodeLauncher, which continues
                // to SetPasswordActivity.
                InputVerifyCodeActivity.launch(ForgetPasswordActivity.this, phoneNum,
                        InputVerifyCodeActivity.TYPE_SET_NEW_PASSWORD, verifyCodeLauncher);
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;

                ToastManager.showToast(ForgetPasswordActivity.this, exception.getMessage());
            }
        });
    }

    private void existMobile(String mobile) {
        DistributorAuthAPIManager.existMobile(mobile, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                if (shouldCancelAsyncWorker()) return;

                // Three outcomes: a registered number opens the security dialog, an unregistered
                // one shows mobile_not_authorized, and a null body shows a generic network-failure
                // toast. No code is requested until the dialog's callback fires.
                if (null != data) {
                    if (data.isResult()) { // 存在
                        SMSSecurityVerificationDialog dialog = SMSSecurityVerificationDialog.newInstance();
                        // The dialog's callback passes ticket and randStr straight on to the code
                        // request.
                        dialog.setOnVerifyListener((ticket, randStr) -> requestVerifyCodeByMobile(ticket,randStr));
                        dialog.show(getSupportFragmentManager(), "SMSVerificationDialog");
                    } else {
                        ToastManager.showToast(ForgetPasswordActivity.this, R.string.mobile_not_authorized);
                    }
                }else {
                    ToastManager.showToast(ForgetPasswordActivity.this, "网络请求失败，请稍后重试。");
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;

                ToastManager.showToast(ForgetPasswordActivity.this, exception.getMessage());
            }
        });
    }
}
