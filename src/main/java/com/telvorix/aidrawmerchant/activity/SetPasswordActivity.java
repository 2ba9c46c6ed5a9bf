/*
 * Collects a new password twice and submits it with the mobile number and verification code passed
 * to launch, reporting RESULT_OK to the caller's result launcher on success. Two text watchers
 * re-check their field on every edit and store a validity flag. updateConfirmBtn combines the two
 * flags, so the confirm button is enabled only when both fields pass AppTextUtils.isPasswordValid.
 * On click the trimmed entries are compared, and only a match reaches changePassword. Its callback
 * shows a toast and closes the screen when the server returns a true result.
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
import androidx.annotation.NonNull;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivitySetPasswordBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {
    /**
     * Request tag used both by changePassword and by the cancellation in onStop, so the same value
     * links the request to its cancellation.
     */
    private final String TAG = getClass().getSimpleName();
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_CODE = "extra_code";
    private String mobile;
    private String verifyCode;
    /**
     * Both flags start false, so the confirm button begins disabled until each field has been
     * edited into a valid password.
     */
    private boolean isFirstInputValid = false;
    private boolean isConfirmInputValid = false;

    /**
     * Stores the mobile and verification code under the two extra keys that getExtras reads back;
     * resultLauncher receives RESULT_OK once the password is set.
     */
    public static void launch(@NonNull Context context,@NonNull String mobile,@NonNull String vCode,@NonNull ActivityResultLauncher<Intent> resultLauncher) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER,mobile);
        bundle.putString(EXTRA_CODE,vCode);
        goToActivityForResult(context,SetPasswordActivity.class, bundle, resultLauncher);
    }

    @Override
    protected ActivitySetPasswordBinding getViewBinding() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        init();
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        mobile = bundle.getString(EXTRA_NUMBER);
        verifyCode = bundle.getString(EXTRA_CODE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels any change-password request tagged TAG that is still running.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two watcher registrations made in init.
        binding.firstInputEt.removeTextChangedListener(firstInputWatcher);
        binding.confirmInputEt.removeTextChangedListener(confirmInputWatcher);
    }

    private void init() {
        ((ViewGroup.MarginLayoutParams) binding.closeIv.getLayoutParams()).topMargin = CommonUtils.getStatusBarHeight(SetPasswordActivity.this) + CommonUtils.dip2px(24.f);
        binding.firstInputEt.addTextChangedListener(firstInputWatcher);
        binding.confirmInputEt.addTextChangedListener(confirmInputWatcher);
        binding.closeIv.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);
        // Applies the initial false/false state so the button is dimmed before any typing.
        updateConfirmBtn();
    }

    private void updateConfirmBtn() {
        // Enabled only when both flags are true. For example, a valid first entry with an invalid
        // confirmation gives a disabled button at alpha 0.4, and two valid entries give an enabled
        // button at full alpha.
        binding.confirmBtn.setEnabled(isFirstInputValid && isConfirmInputValid);
        binding.confirmBtn.setAlpha(isFirstInputValid && isConfirmInputValid ? 1.0f : 0.4f);
    }

    private final TextWatcher firstInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Validity is judged on the trimmed text, so leading or trailing spaces never count
            // toward the password.
            isFirstInputValid = AppTextUtils.isPasswordValid(s.toString().trim());
            updateConfirmBtn();
            // Whitespace-only text counts as empty and keeps the default typeface; any other text
            // is shown bold.
            binding.firstInputEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher confirmInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the first watcher for the confirmation field and feeds the second flag.
            isConfirmInputValid = AppTextUtils.isPasswordValid(s.toString().trim());
            updateConfirmBtn();
            binding.confirmInputEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        if (id == R.id.close_iv) {
            finish();
        } else if (id == R.id.confirm_btn) {
            String firstPassword = binding.firstInputEt.getText().toString().trim();
            String confirmPassword = binding.confirmInputEt.getText().toString().trim();
            // The button only ensures that each entry is valid on its own. This check requires the
            // two trimmed entries to be identical; otherwise a mismatch toast is shown and nothing
            // is sent.
            if (firstPassword.equals(confirmPassword)) {
                changePassword(confirmPassword);
            } else {
                ToastManager.showToast(SetPasswordActivity.this, "两次输入的密码不一致");
            }
        }
    };

    private void changePassword(String password) {
        DistributorAuthAPIManager.changePassword(mobile, verifyCode, password, TAG,
                new RetrofitCallBack<BooleanResultResponse>() {
                    @Override
                    public void onSuccess(BooleanResultResponse response) {
                        // Returns without touching the UI when shouldCancelAsyncWorker reports
                        // true.
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // A null response or a false result is treated as failure, and the screen
                        // stays open for another attempt.
                        if (response != null && response.isResult()) {
                            ToastManager.showToast(SetPasswordActivity.this, "新密码设置成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastManager.showToast(SetPasswordActivity.this, "网络请求失败，请稍后重试。");
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Shows the exception's message as the error toast.
                        ToastManager.showToast(SetPasswordActivity.this, e.getMessage());
                    }
                });
    }
}
