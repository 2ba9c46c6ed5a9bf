/*
 * Lets the merchant give a number of writing memberships to a user identified by mobile number.
 * Two text watchers are attached in onStart and detached in onStop. They copy the inputs into
 * mMobile and mWritingNum and rerun checkBtnEnable, which enables the give button only when both
 * are set. The button opens a confirmation dialog whose runnable calls sendMemberToUser with those
 * fields. Success broadcasts a LoopBackEvent and finishes the screen, while failure shows a tips
 * dialog.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.ActivityGiveWritingBinding;
import com.telvorix.aidrawmerchant.dialog.CommonTipsDialogFragment;
import com.telvorix.aidrawmerchant.dialog.GiveDigitalPhotoDialogFragment;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

public class GiveWritingActivity extends BaseActivity<ActivityGiveWritingBinding> {

    /**
     * Built from this instance's toString(), so onDestroy cancels only this instance's requests.
     */
    private final String TAG = String.valueOf(toString());
    /**
     * Holds the trimmed mobile text, which is null until the user first types.
     */
    private String mMobile;
    /**
     * Holds the parsed count, which is null until typed and goes back to null when its field is
     * cleared.
     */
    private Integer mWritingNum;

    public static void launch(Context context) {
        goToActivity(context, GiveWritingActivity.class);
    }

    @Override
    protected ActivityGiveWritingBinding getViewBinding() {
        return ActivityGiveWritingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        // With a transparent status bar, the toolbar's top margin is set to the status bar height
        // so the toolbar sits below it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(layoutParams);
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        binding.giveNowTv.setOnClickListener(mOnClickListener);
        // Runs before any input, while both fields are still null, so the button starts disabled.
        checkBtnEnable();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Watchers are attached only while the screen is started, so the fields and button state
        // update only during that time.
        binding.mobileInput.addTextChangedListener(mMobileTextWatcher);
        binding.writingCountInput.addTextChangedListener(mWritingCountTextWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mobileInput.removeTextChangedListener(mMobileTextWatcher);
        binding.writingCountInput.removeTextChangedListener(mWritingCountTextWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void sendMemberToUser(String mobile, int num) {
        DistributorTradeAPIManager.sendMemberToUser(mobile, num, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }

                // The toast uses the application context, and the screen finishes straight after
                // it.
                EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.GIVE_BATCH_ACTION));
                ToastManager.showToast(BaseApplication.getContext(), R.string.give_success);
                finish();
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Failure keeps the screen open and shows the server message in a tips dialog.
                CommonTipsDialogFragment.newInstance(getString(R.string.give_failed), e.getMessage())
                        .show(getSupportFragmentManager(), "GiveFailedDialog");
            }
        });
    }


    private final TextWatcher mMobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typeface test below uses the untrimmed length. So input of only spaces shows
            // bold, while mMobile stays empty and the button stays disabled.
            mMobile = s.toString().trim();
            if (s.length() == 0) {
                binding.mobileInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.mobileInput.setTypeface(null, Typeface.BOLD);
            }
            checkBtnEnable();
        }
    };

    private final TextWatcher mWritingCountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                binding.writingCountInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.writingCountInput.setTypeface(null, Typeface.BOLD);
            }
            String text = s.toString().trim();
            if (TextUtils.isEmpty(text)) {
                mWritingNum = null;
            } else {
                // The text is trimmed before parsing, so "  7 " gives 7 and enables the button if
                // a mobile number is also present.
                mWritingNum = Integer.parseInt(text);
            }
            checkBtnEnable();
        }
    };


    private void checkBtnEnable() {
        // The button is enabled only when the trimmed mobile is non-empty and a count has been
        // parsed.
        binding.giveNowTv.setEnabled(!TextUtils.isEmpty(mMobile) && mWritingNum != null);
    }

    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.give_now_tv) {
            // The second argument is passed as null, and the label comes from give_writing_count.
            GiveDigitalPhotoDialogFragment giveDialog = GiveDigitalPhotoDialogFragment.newInstance(mMobile, null, getString(R.string.give_writing_count), mWritingNum);
            // The runnable reads mMobile and mWritingNum when the dialog confirms. Unboxing
            // mWritingNum relies on the button being enabled only while it is non-null.
            giveDialog.setGiveRunnable(() -> {
                sendMemberToUser(mMobile, mWritingNum);
            });
            giveDialog.show(getSupportFragmentManager(), "GiveDialogFragment");
        }
    };


}
