/*
 * Gives items to a phone number in one of three tab modes: digital count only, photo count only,
 * or both. setTabSelected shows the count fields a tab needs, and the text watchers keep mMobile,
 * mLoraNum and mPhotoNum in step with the inputs. Each change runs checkBtnEnable, so the give
 * button is enabled only when the visible fields are filled. Tapping give opens a confirmation
 * dialog whose runnable calls sendVoucher with the visible counts, sending hidden ones as null.
 * Success posts a LoopBackEvent and closes the screen; failure shows a tips dialog and keeps the
 * form.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.ActivityGiveBinding;
import com.telvorix.aidrawmerchant.dialog.CommonTipsDialogFragment;
import com.telvorix.aidrawmerchant.dialog.GiveDigitalPhotoDialogFragment;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorVoucherAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

public class GiveActivity extends BaseActivity<ActivityGiveBinding> {

    /**
     * Tag attached to the give request and passed to cancelRequests in onDestroy.
     */
    private final String TAG = this.toString();

    public static void launch(Context context) {
        goToActivity(context, GiveActivity.class);
    }
    private String mMobile;
    /**
     * Null means the matching input is empty; the watchers set these, and checkBtnEnable and the
     * give button read them.
     */
    private Integer mLoraNum;
    private Integer mPhotoNum;

    @Override
    protected ActivityGiveBinding getViewBinding() {
        return ActivityGiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        // The transparent status bar lets content draw beneath it, so the toolbar is pushed down
        // by exactly the bar's height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(layoutParams);
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.giveDigitalLayout.setOnClickListener(mOnClickListener);
        binding.givePhotoLayout.setOnClickListener(mOnClickListener);
        binding.giveBothLayout.setOnClickListener(mOnClickListener);

        binding.giveNowTv.setOnClickListener(mOnClickListener);
        // Starts on the digital tab; with no mobile yet, checkBtnEnable leaves the give button
        // disabled.
        setTabSelected(R.id.give_digital_layout);
        checkBtnEnable();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Watchers are attached only between onStart and onStop. While they are attached, a switch
        // to the both tab calls setText("1"), and the digital watcher sets mLoraNum to 1 before
        // setTabSelected runs checkBtnEnable.
        binding.mobileInput.addTextChangedListener(mMobileTextWatcher);
        binding.digitalCountInput.addTextChangedListener(mDigitalCountTextWatcher);
        binding.photoCountInput.addTextChangedListener(mPhotoCountTextWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mobileInput.removeTextChangedListener(mMobileTextWatcher);
        binding.digitalCountInput.removeTextChangedListener(mDigitalCountTextWatcher);
        binding.photoCountInput.removeTextChangedListener(mPhotoCountTextWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private final TextWatcher mMobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mMobile = editable.toString().trim();
            // Uses the raw length, so the field turns bold as soon as any character is present,
            // even a space.
            if (editable.length() == 0) {
                binding.mobileInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.mobileInput.setTypeface(null, Typeface.BOLD);
            }
            checkBtnEnable();
        }
    };

    private final TextWatcher mDigitalCountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                binding.digitalCountInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.digitalCountInput.setTypeface(null, Typeface.BOLD);
            }
            String temp = editable.toString().trim();
            // Empty text maps to null, so checkBtnEnable treats the count as missing; otherwise
            // the digits are parsed, so "3" gives 3.
            if(TextUtils.isEmpty(temp)){
                mLoraNum=null;
            }else {
                mLoraNum = Integer.parseInt(temp);
            }
            checkBtnEnable();
        }
    };

    private final TextWatcher mPhotoCountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                binding.photoCountInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.photoCountInput.setTypeface(null, Typeface.BOLD);
            }
            String temp = editable.toString().trim();
            if(TextUtils.isEmpty(temp)){
                mPhotoNum = null;
            }else {
                mPhotoNum = Integer.parseInt(temp);
            }
            checkBtnEnable();
        }
    };

    private final View.OnClickListener mOnClickListener = v -> {
        int resId = v.getId();
        if (resId == R.id.give_photo_layout) {
            setTabSelected(resId);
        } else if (resId == R.id.give_digital_layout) {
            setTabSelected(resId);
        } else if (resId == R.id.give_both_layout) {
            setTabSelected(resId);
        } else if (resId == R.id.give_now_tv) {
            // Counts whose layouts are hidden are passed as null, so a value typed earlier under
            // another tab is not given.
            GiveDigitalPhotoDialogFragment fragment = GiveDigitalPhotoDialogFragment.newInstance(mMobile,
                    binding.digitalCountLayout.getVisibility()==View.VISIBLE?mLoraNum:null,
                    binding.photoCountLayout.getVisibility()==View.VISIBLE?mPhotoNum:null);
            // The lambda reads mMobile, the counts and the visibilities when the dialog runs it,
            // not when the dialog was built.
            fragment.setGiveRunnable(()->sendVoucher(mMobile,
                    binding.digitalCountLayout.getVisibility()==View.VISIBLE?mLoraNum:null,
                    binding.photoCountLayout.getVisibility()==View.VISIBLE?mPhotoNum:null));
            fragment.show(getSupportFragmentManager(),"GiveDialogFragment");
        }
    };

    private void sendVoucher(String mobile, Integer loraNum, Integer photoNum) {
        DistributorVoucherAPIManager.sendVoucher(mobile, loraNum, photoNum, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                if (shouldCancelAsyncWorker()) return;

                // The event is posted before finish so subscribers elsewhere can react to the
                // give. The toast uses the application context because this activity closes right
                // after.
                EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.GIVE_BATCH_ACTION));
                ToastManager.showToast(BaseApplication.getContext(), R.string.give_success);
                finish();
            }

            @Override
            public void onError(CustomException exception) {
                if (shouldCancelAsyncWorker()) return;

                // The activity stays open on failure, so the same form can be submitted again.
                CommonTipsDialogFragment.newInstance(getString(R.string.give_failed), exception.getMessage()).show(getSupportFragmentManager(),"GiveFailedDialog");
            }
        });
    }

    /**
     * Derives all tab state from one view id: the selection flags, the triangle under the chosen
     * tab, which inputs show, and the button state.
     */
    private void setTabSelected(int checkId) {
        binding.giveDigitalLayout.setSelected(checkId == R.id.give_digital_layout);
        binding.givePhotoLayout.setSelected(checkId == R.id.give_photo_layout);
        binding.giveBothLayout.setSelected(checkId == R.id.give_both_layout);

        // Constraining the triangle start, end and top-to-bottom to the chosen tab centres it just
        // beneath that tab.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.giveLayoutTriangleView.getLayoutParams();
        lp.endToEnd = checkId;
        lp.startToStart = checkId;
        lp.topToBottom = checkId;
        binding.giveLayoutTriangleView.setLayoutParams(lp);

        // The digital tab shows only the digital count. The photo tab shows the photo count and
        // the description. The both tab shows both counts and the description.
        binding.digitalCountLayout.setVisibility(checkId == R.id.give_photo_layout ? View.GONE : View.VISIBLE);
        binding.photoCountLayout.setVisibility(checkId == R.id.give_digital_layout ? View.GONE : View.VISIBLE);
        binding.giveDescTv.setVisibility(checkId == R.id.give_digital_layout ? View.GONE : View.VISIBLE);
        // The both tab fixes the digital count at 1 and locks the input. Switching to another tab
        // re-enables the input but keeps the 1.
        if(checkId == R.id.give_both_layout){
            binding.digitalCountInput.setText("1");
        }
        binding.digitalCountInput.setEnabled(checkId != R.id.give_both_layout);
        checkBtnEnable();
    }

    /**
     * Reads the tab from the flags set in setTabSelected. On the photo tab, a non-empty mobile
     * with mPhotoNum 5 enables the button whatever mLoraNum is; the both tab needs all three
     * values.
     */
    private void checkBtnEnable(){
        if(binding.giveDigitalLayout.isSelected()){
            binding.giveNowTv.setEnabled(!(TextUtils.isEmpty(mMobile)||mLoraNum == null));
        }else if(binding.givePhotoLayout.isSelected()){
            binding.giveNowTv.setEnabled(!(TextUtils.isEmpty(mMobile)||mPhotoNum ==null));
        }else {
            binding.giveNowTv.setEnabled(!(TextUtils.isEmpty(mMobile)||mLoraNum==null||mPhotoNum==null));
        }
    }
}
