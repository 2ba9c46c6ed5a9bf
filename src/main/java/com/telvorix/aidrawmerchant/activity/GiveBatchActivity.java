/*
 * Lets a merchant send a chosen distributor lora, photo and AI writer counts in one request.
 * launch packs the distributor into the intent and getExtras restores it. onCreate wires the
 * inputs and fetches the distributor's current balances by id. Pressing confirm parses the three
 * fields into the recharge* fields and opens GiveBatchConfirmDialog. Only when that dialog fires
 * its confirm callback does recharge send those stored values; success broadcasts a LoopBackEvent
 * and closes the screen, and every request carries TAG so onDestroy can cancel it.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.OnInformationConfirmCallback;
import com.telvorix.aidrawmerchant.databinding.ActivityGiveBatchBinding;
import com.telvorix.aidrawmerchant.dialog.GiveBatchConfirmDialog;
import com.telvorix.aidrawmerchant.dialog.InformationDialog;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorTradeAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorDetailVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.AssetDetailResponse;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

public class GiveBatchActivity extends BaseActivity<ActivityGiveBatchBinding> {

    /**
     * The class's simple name, so every instance of this screen shares one request tag, and
     * cancelRequests(TAG) cancels any call made under it.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Set from the intent in getExtras. init and both requests read it, and its id is what the
     * balance fetch and the recharge are keyed on.
     */
    private AIDrawDistributorDetailVo distributor;

    /**
     * Handed to the confirm dialog, so confirming there runs recharge, which reads the recharge*
     * fields set just before the dialog opened.
     */
    private final OnInformationConfirmCallback onInformationConfirmCallback = this::recharge;
    /**
     * Bolds the lora field while it holds non-blank text and goes back to the default face when it
     * is empty or whitespace only. The photo and AI writer watchers do the same for their own
     * fields.
     */
    private final TextWatcher loraInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.loraCountEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };
    private final TextWatcher photoCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.photoCountEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher aiWriterInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.aiWriterCountEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * Parsed counts for the pending send, where null means the field was left blank and is passed
     * as null to recharge. They are kept as fields because recharge runs later, from the dialog
     * callback.
     */
    private Integer rechargeLoraNum;

    private Integer rechargePhotoNum;

    private Integer rechargeAiWriterNum;

    /**
     * The "extra_distributor" key must match the one read in getExtras, and the distributor must
     * be Serializable to travel in the Bundle.
     */
    public static void launch(Context context, AIDrawDistributorDetailVo distributor) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_distributor", distributor);
        goToActivity(context, GiveBatchActivity.class, bundle);
    }

    @Override
    protected ActivityGiveBatchBinding getViewBinding() {
        return ActivityGiveBatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        distributor = (AIDrawDistributorDetailVo) bundle.getSerializable("extra_distributor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(false);
        init();
        // Balances are fetched only when a distributor arrived; otherwise the balance labels keep
        // their layout defaults.
        if (distributor != null) {
            assetDetailByInviter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this screen's TAG. The balance fetch starts only in
        // onCreate, so it is cancelled only when the screen goes.
        RetrofitService.getInstance().cancelRequests(TAG);
        // The watchers were attached once in init, so they are detached only here, when the screen
        // is destroyed.
        binding.loraCountEt.removeTextChangedListener(loraInputWatcher);
        binding.photoCountEt.removeTextChangedListener(photoCountWatcher);
        binding.aiWriterCountEt.removeTextChangedListener(aiWriterInputWatcher);
    }

    private void init() {
        binding.loraCountEt.addTextChangedListener(loraInputWatcher);
        binding.photoCountEt.addTextChangedListener(photoCountWatcher);
        binding.aiWriterCountEt.addTextChangedListener(aiWriterInputWatcher);
        // The AI writer row is shown only when the stored preference says it was bought.
        if (PreferManager.isHaveBuyAiWriter()) {
            binding.aiWriterLayout.setVisibility(View.VISIBLE);
        } else {
            binding.aiWriterLayout.setVisibility(View.GONE);
        }
        binding.nameTv.setText(distributor.getDistributorName());
        binding.mobileTv.setText(distributor.getMobile());
        binding.toolbar.setOnBackClickListener(v -> this.finish());
        binding.confirmBtn.setOnClickListener(v -> {
            String loraContent = binding.loraCountEt.getText().toString().trim();
            String photoContent = binding.photoCountEt.getText().toString().trim();
            String aiWriterContent = binding.aiWriterCountEt.getText().toString().trim();
            // A send needs at least one non-blank field, and fields that are blank after trimming
            // count as empty.
            if (TextUtils.isEmpty(loraContent) && TextUtils.isEmpty(photoContent) && TextUtils.isEmpty(aiWriterContent)) {
                ToastManager.showToast(this, "发送数值不能为空");
            } else {
                // Each field is parsed on its own. For lora "5", photo "" and AI writer "12", the
                // dialog and the later request get 5, null and 12. All three fields are
                // reassigned, so values from an earlier confirm never carry into this one.
                if (!TextUtils.isEmpty(loraContent)) {
                    rechargeLoraNum = Integer.parseInt(loraContent);
                } else {
                    rechargeLoraNum = null;
                }
                if (!TextUtils.isEmpty(photoContent)) {
                    rechargePhotoNum = Integer.parseInt(photoContent);
                } else {
                    rechargePhotoNum = null;
                }
                if (!TextUtils.isEmpty(aiWriterContent)) {
                    rechargeAiWriterNum = Integer.parseInt(aiWriterContent);
                } else {
                    rechargeAiWriterNum = null;
                }
                GiveBatchConfirmDialog confirmDialog = GiveBatchConfirmDialog.newInstance(rechargeLoraNum, rechargePhotoNum, rechargeAiWriterNum, distributor.getDistributorName(), distributor.getMobile());
                confirmDialog.setOnInformationConfirmCallback(onInformationConfirmCallback);
                confirmDialog.show(getSupportFragmentManager(), "GiveBatchConfirmDialog");
            }
        });
    }

    private void assetDetailByInviter() {
        // Fills the three balance labels from loraNum, photoNum and writingMemberNum. A null
        // response or null data leaves the labels unchanged, and errors are shown as a toast.
        DistributorAPIManager.assetDetailByInviter(distributor.getDistributorId(), TAG, new RetrofitCallBack<AssetDetailResponse>() {
            @Override
            public void onSuccess(AssetDetailResponse response) {
                // Skips all view work once the base class's shouldCancelAsyncWorker() returns
                // true; the other callbacks below do the same.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null && response.getData() != null) {
                    binding.loraCountTv.setText(response.getData().getLoraNum() + "");
                    binding.photoCountTv.setText(response.getData().getPhotoNum() + "");
                    binding.aiWriterCountTv.setText(response.getData().getWritingMemberNum() + "");
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(GiveBatchActivity.this, e.getMessage());
            }
        });
    }

    private void recharge() {
        DistributorTradeAPIManager.recharge(distributor.getDistributorId(),
                rechargeLoraNum,
                rechargePhotoNum,
                rechargeAiWriterNum,
                TAG,
                new RetrofitCallBack<BooleanResultResponse>() {
                    @Override
                    public void onSuccess(BooleanResultResponse response) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // A false result does nothing: no event and no toast are sent, and the
                        // screen stays open.
                        if (response != null && response.isResult()) {
                            // Broadcasts GIVE_BATCH_ACTION so subscribers elsewhere can react to
                            // the completed send.
                            EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.GIVE_BATCH_ACTION));
                            ToastManager.showResultToast(GiveBatchActivity.this, true, "发送成功");
                            // Finishes the screen 250 ms later on the main thread rather than at
                            // once.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> GiveBatchActivity.this.finish(), 250
                            );
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Error code -420 gets a modal InformationDialog carrying the server
                        // message, and every other code only gets a toast.
                        if (e.getCode() == -420) {
                            InformationDialog.newInstance("发送失败", e.getMessage()).show(getSupportFragmentManager(), "InformationDialog");
                        } else {
                            ToastManager.showToast(GiveBatchActivity.this, e.getMessage());
                        }
                    }
                });
    }
}
