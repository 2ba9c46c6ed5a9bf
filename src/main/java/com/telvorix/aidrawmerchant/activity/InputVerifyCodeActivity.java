/*
 * Collects a four-character SMS code across four single-character fields and, once all four hold
 * text, submits it either as a login or as a code check, chosen by the type passed to launch. Each
 * field's TextWatcher moves focus forward and calls getInputVerifyCode, while key listeners on
 * fields two to four move focus back when delete is pressed in an empty field. A CountDownHandler
 * ticks mSeconds down once per second; at zero the resend link replaces the countdown text.
 * Resending goes through SMSSecurityVerificationDialog, and a successful resend clears the fields
 * and restarts the countdown. Results reach the caller through setResult before finish.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityInputVerifyCodeBinding;
import com.telvorix.aidrawmerchant.dialog.SMSSecurityVerificationDialog;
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

public class InputVerifyCodeActivity extends BaseActivity<ActivityInputVerifyCodeBinding> {

    /**
     * Every network request is tagged with this value, so onDestroy can cancel all of them with
     * one cancelRequests call.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Bundle keys written by launch and read back in getExtras.
     */
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Result keys that checkVerifyCode puts in the returned Intent on a correct code; the login
     * path returns RESULT_OK with no extras.
     */
    public static final String DATA_MOBILE = "data_mobile";
    public static final String DATA_VERIFY_CODE = "data_verify_code";

    private String phoneNum;
    /**
     * Decides in getInputVerifyCode whether a completed code goes to loginByVerifyCode or
     * checkVerifyCode; any other value sends no request but still hides the keyboard.
     */
    private int type;
    /**
     * Concatenation of the four fields, set just before a request and reused by checkVerifyCode in
     * the result bundle.
     */
    private String verifyCode;

    public final static int TYPE_LOGIN = 0;
    public final static int TYPE_SET_NEW_PASSWORD = 1;

    /**
     * Seconds left before resend is offered; the screen first shows 59, the first tick one second
     * later shows 58, and after 59 ticks it reaches 0.
     */
    private int mSeconds = 59;

    private CountDownHandler mHandler;
    /**
     * Message code for countdown ticks, also used to remove pending ticks before a new one is
     * scheduled.
     */
    private final int COUNT_DOWN = 0;

    /**
     * Launch this activity.
     *
     * @param context        Context of the caller.
     * @param phoneNum       Phone number.
     * @param type           One of {@link #TYPE_LOGIN}, {@link #TYPE_SET_NEW_PASSWORD}.
     * @param activityResult Launcher that receives the result.
     */
    public static void launch(Context context, String phoneNum, int type,
                              ActivityResultLauncher<Intent> activityResult) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NUMBER, phoneNum);
        bundle.putInt(EXTRA_TYPE, type);
        goToActivityForResult(context, InputVerifyCodeActivity.class, bundle, activityResult);
    }

    @Override
    protected ActivityInputVerifyCodeBinding getViewBinding() {
        return ActivityInputVerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        // init draws the initial countdown text, and startCountDown then schedules the first tick
        // one second later.
        init();
        startCountDown();
    }

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        // Read from the launching Intent rather than the parameter; a missing type extra gives
        // getInt's default of 0, which is TYPE_LOGIN.
        phoneNum = getIntent().getExtras().getString(EXTRA_NUMBER);
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any login, check or resend request still tagged with TAG when the screen goes
        // away.
        RetrofitService.getInstance().cancelRequests(TAG);
        if (mHandler != null) {
            // Drops pending ticks so handleMessage does not run after destroy; nulling mHandler
            // means a later startCountDown would build a new handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Detaching the watchers keeps text changes during teardown from calling
        // getInputVerifyCode.
        binding.vcEt1.removeTextChangedListener(vcEtWatcher1);
        binding.vcEt2.removeTextChangedListener(vcEtWatcher2);
        binding.vcEt3.removeTextChangedListener(vcEtWatcher3);
        binding.vcEt4.removeTextChangedListener(vcEtWatcher4);
    }

    /**
     * 初始化
     */
    private void init() {
        ((ViewGroup.MarginLayoutParams) binding.closeIv.getLayoutParams()).topMargin =
                CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(24);

        // 验证码输入框
        binding.vcEt1.addTextChangedListener(vcEtWatcher1);
        binding.vcEt2.addTextChangedListener(vcEtWatcher2);
        binding.vcEt3.addTextChangedListener(vcEtWatcher3);
        binding.vcEt4.addTextChangedListener(vcEtWatcher4);
        // Typing starts in the first field; focus then advances through the watchers.
        binding.vcEt1.requestFocus();
        // Only fields two to four get delete listeners, since the first field has no field before
        // it to return to.
        binding.vcEt2.setOnKeyListener(vcEtKeyListener2);
        binding.vcEt3.setOnKeyListener(vcEtKeyListener3);
        binding.vcEt4.setOnKeyListener(vcEtKeyListener4);
        // Returning true consumes each long click, so the field's default long-press handling
        // never runs.
        binding.vcEt1.setOnLongClickListener(view -> true);
        binding.vcEt2.setOnLongClickListener(view -> true);
        binding.vcEt3.setOnLongClickListener(view -> true);
        binding.vcEt4.setOnLongClickListener(view -> true);

        // 显示已发送手机验证码到的手机号
        if (!TextUtils.isEmpty(phoneNum)) {
            // Skipped when the number is empty, leaving the layout's own text in place.
            binding.phoneNumberTv.setText(getString(R.string.vc_benn_sent_to_number,
                    AppTextUtils.formatPhoneNumber(phoneNum)));
        }

        // 设置倒计时显示剩余时间
        binding.countDownTv.setText(getString(R.string.secs_to_send_vc_again, mSeconds));
        // 关闭
        binding.closeIv.setOnClickListener(onClickListener);
        // 重发验证码
        binding.resentVerificationCodeTv.setOnClickListener(onClickListener);

    }

    /**
     * 开始倒计时更新发送验证码按钮状态
     */
    private void startCountDown() {
        // Created lazily so repeated calls after a resend reuse the same handler.
        if (mHandler == null) {
            mHandler = new CountDownHandler();
        }
        // Removing any pending tick first keeps at most one tick queued, so calling this twice
        // does not make the countdown run twice as fast.
        mHandler.removeMessages(COUNT_DOWN);
        Message mVerifyCodeMessage = mHandler.obtainMessage();
        mVerifyCodeMessage.what = COUNT_DOWN;
        mHandler.sendMessageDelayed(mVerifyCodeMessage, 1000);
    }

    /**
     * 验证码输入完整后提交验证
     */
    private void getInputVerifyCode() {
        // Runs after every edit in any field and returns until all four hold text; typing 1, 2, 3,
        // 4 submits only on the fourth, and any later edit that leaves all four filled submits
        // again.
        if (TextUtils.isEmpty(binding.vcEt1.getText().toString())
                || TextUtils.isEmpty(binding.vcEt2.getText().toString())
                || TextUtils.isEmpty(binding.vcEt3.getText().toString())
                || TextUtils.isEmpty(binding.vcEt4.getText().toString())) {
            return;
        }

        // Joined in field order, first to fourth.
        verifyCode = binding.vcEt1.getText().toString() +
                binding.vcEt2.getText().toString() +
                binding.vcEt3.getText().toString() +
                binding.vcEt4.getText().toString();
        switch (type) {
            case TYPE_LOGIN:
                loginByVerifyCode();
                break;
            case TYPE_SET_NEW_PASSWORD:
                checkVerifyCode();
                break;
        }

        // The keyboard is hidden whenever a full code is assembled, whichever request was sent.
        hideSoftInput();
    }

    /**
     * 根据验证码登录
     */
    private void loginByVerifyCode() {
        // The outcome is handled by loginCb; TAG ties this call to the cancel in onDestroy.
        DistributorAuthAPIManager.loginByVerifyCode(phoneNum, verifyCode, TAG, loginCb);
    }

    private void checkVerifyCode() {
        DistributorAuthAPIManager.checkVerifyCode(phoneNum, verifyCode, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                // Returns early when shouldCancelAsyncWorker reports true, so no toast, result or
                // finish happens then.
                if (shouldCancelAsyncWorker()) return;

                // Both a null response and a false result show the wrong-code toast and leave the
                // typed fields as they are.
                if (response != null && response.isResult()) {
                    // 验证码正确，返回手机号和验证码
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(DATA_MOBILE, phoneNum);
                    bundle.putString(DATA_VERIFY_CODE, verifyCode);
                    intent.putExtras(bundle);
                    // The caller's launcher receives RESULT_OK together with the phone number and
                    // the accepted code.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastManager.showToast(InputVerifyCodeActivity.this,
                            "验证码错误");
                }
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;
                // The error text comes straight from the CustomException message.
                ToastManager.showToast(InputVerifyCodeActivity.this, exception.getMessage());
            }
        });
    }

    /*------------------------------------ listeners ---------------------------------------*/

    /*
        每个输入框各有一个监听
     */
    private final TextWatcher vcEtWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty field hands focus to the next one; clearing it leaves focus where it is.
            if (!s.toString().isEmpty()) {
                binding.vcEt2.requestFocus();
            }
            // The completion check runs after focus has moved, on every change including
            // deletions.
            getInputVerifyCode();
            // Bold when the field has non-blank text, default typeface when it is empty or
            // whitespace only.
            binding.vcEt1.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };
    /**
     * Same as the first watcher, but advancing focus to the third field.
     */
    private final TextWatcher vcEtWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                binding.vcEt3.requestFocus();
            }
            getInputVerifyCode();
            binding.vcEt2.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * Same pattern, advancing focus to the fourth field.
     */
    private final TextWatcher vcEtWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().isEmpty()) {
                binding.vcEt4.requestFocus();
            }
            getInputVerifyCode();
            binding.vcEt3.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher vcEtWatcher4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The last field has no next field, so it only checks completion and updates its
            // typeface.
            getInputVerifyCode();
            binding.vcEt4.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * 监听输入框删除键，当输入框处于空状态时收到删除按键，焦点退回到上一个输入框
     */
    private final View.OnKeyListener vcEtKeyListener2 = (v, keyCode, event) -> {
        // Keys arrive as both down and up events; acting only on ACTION_DOWN moves focus once per
        // press, and returning false lets the empty field handle the delete itself, so no
        // character in the previous field is removed.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.vcEt2.getText().toString())) {
                binding.vcEt1.requestFocus();
            }
        }
        return false;
    };
    private final View.OnKeyListener vcEtKeyListener3 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.vcEt3.getText().toString())) {
                binding.vcEt2.requestFocus();
            }
        }
        return false;
    };
    private final View.OnKeyListener vcEtKeyListener4 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.vcEt4.getText().toString())) {
                binding.vcEt3.requestFocus();
            }
        }
        return false;
    };

    /**
     * Any non-null response counts as a successful login and the caller gets RESULT_OK without
     * data; a null response shows a network-failure toast and keeps the screen open.
     */
    private final ResponseCallBack<LoginResponse> loginCb = new ResponseCallBack<LoginResponse>() {
        @Override
        public void onSuccess(LoginResponse response) {
            if (shouldCancelAsyncWorker()) return;
            if (response != null) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastManager.showToast(InputVerifyCodeActivity.this
                        , "网络请求失败，请稍后重试。");
            }
        }

        @Override
        public void onError(CustomException exception) {
            if (shouldCancelAsyncWorker()) return;

            ToastManager.showToast(InputVerifyCodeActivity.this, exception.getMessage());

        }
    };

    /**
     * Built with the no-argument Handler constructor in onCreate, it uses the main thread's
     * Looper, so ticks run on the UI thread and can update views directly.
     */
    private class CountDownHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN) {
                // On the tick that brings mSeconds to 0 the text shows 0 and no further tick is
                // scheduled; the else branch swaps in the resend link instead.
                mSeconds--;
                binding.countDownTv.setText(getString(R.string.secs_to_send_vc_again,
                        mSeconds));
                if (mSeconds > 0) {
                    mHandler.removeMessages(COUNT_DOWN);
                    Message message = mHandler.obtainMessage();
                    msg.what = COUNT_DOWN;
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    // INVISIBLE keeps the countdown's space in the layout, while a successful
                    // resend hides the link with GONE.
                    binding.resentVerificationCodeTv.setVisibility(View.VISIBLE);
                    binding.countDownTv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 点击事件
     */
    private final View.OnClickListener onClickListener = v -> {
        // One listener serves both the close icon and the resend link, so it dispatches on the
        // view id.
        int id = v.getId();
        if (id == R.id.close_iv) {
            // No result is set here, so the caller receives Activity's default RESULT_CANCELED.
            finish();
        } else if (id == R.id.resent_verification_code_tv) {
            SMSSecurityVerificationDialog smsSecurityVerificationDialog =
                    SMSSecurityVerificationDialog.newInstance();
            // The resend request is sent only after the dialog hands back its ticket and randStr.
            smsSecurityVerificationDialog.setOnVerifyListener(this::requestVerifyCodeByMobile);
            smsSecurityVerificationDialog.show(getSupportFragmentManager(), "SMSVerificationDialog");
        }
    };

    /**
     * 根据手机号获取验证码
     */
    private void requestVerifyCodeByMobile(String ticket, String randStr) {
        // The ticket and randStr from the dialog are passed along with the stored phone number.
        DistributorAuthAPIManager.requestVerifyCodeByMobile(phoneNum, ticket, randStr, TAG,
                new RetrofitCallBack<VoidResponse>() {
                    @Override
                    public void onSuccess(VoidResponse response) {
                        if (shouldCancelAsyncWorker()) return;

                        // The counter is reset before the text is redrawn so the display starts
                        // again at 59.
                        mSeconds = 59;
                        // Clearing fires the watchers, but getInputVerifyCode returns early on
                        // empty fields, so no request is sent, and each typeface reverts to the
                        // default.
                        binding.vcEt1.setText("");
                        binding.vcEt2.setText("");
                        binding.vcEt3.setText("");
                        binding.vcEt4.setText("");
                        binding.vcEt1.requestFocus();
                        // Swaps the link back out for the countdown text that startCountDown will
                        // tick down.
                        binding.resentVerificationCodeTv.setVisibility(View.GONE);
                        binding.countDownTv.setVisibility(View.VISIBLE);
                        binding.countDownTv.setText(getString(R.string.secs_to_send_vc_again,
                                mSeconds));
                        // 开始倒计时
                        startCountDown();
                    }

                    @Override
                    public void onError(CustomException exception) {
                        if (shouldCancelAsyncWorker()) return;
                        // On failure the resend link stays visible, so the user can try again.
                        ToastManager.showToast(InputVerifyCodeActivity.this, exception.getMessage());
                    }
                });
    }
}
