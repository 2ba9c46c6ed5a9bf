/*
 * Collects a new service point's contact name, mobile number, region and street address, confirms
 * them in a dialog, and sends them to the server. Three text watchers only switch each input's
 * typeface to bold once it holds text. The region comes from ChooseAddressDialog, whose listener
 * stores the chosen province, city and district and builds the display string districtDetail.
 * Pressing confirm copies the trimmed inputs into fields, and the confirmation dialog's callback
 * then calls invite(), which sends those fields and the selected region codes. Requests carry TAG,
 * so onStop can cancel any still running.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.OnInformationConfirmCallback;
import com.telvorix.aidrawmerchant.databinding.ActivityAddServicePointBinding;
import com.telvorix.aidrawmerchant.dialog.ChooseAddressDialog;
import com.telvorix.aidrawmerchant.dialog.InformationDialog;
import com.telvorix.aidrawmerchant.dialog.ServicePointInformationConfirmDialog;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressCity;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressDistrict;
import com.telvorix.aidrawmerchant.retrofit.bean.AddressProvince;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import org.greenrobot.eventbus.EventBus;

public class AddServicePointActivity extends BaseActivity<ActivityAddServicePointBinding> {

    /**
     * Passed with every request and used by onStop to cancel them; getSimpleName() on the runtime
     * class means a subclass would get its own tag.
     */
    private final String TAG = getClass().getSimpleName();
    private AddressProvince selectedProvince;
    private AddressCity selectedCity;
    private AddressDistrict selectedDistrict;
    /**
     * The chosen province, city and district names joined with no separator; it stays null until a
     * region is picked, which is how the confirm check requires a region.
     */
    private String districtDetail;

    /**
     * name, mobile and address are copied from the inputs when confirm is pressed; invite() sends
     * these copies, not the live EditText contents.
     */
    private String name;

    private String mobile;

    private String address;

    /**
     * Starts the screen through the caller's launcher so the caller can receive the RESULT_OK set
     * after a successful creation.
     */
    public static void launch(Context context, ActivityResultLauncher<Intent> launcher) {
        goToActivityForResult(context, AddServicePointActivity.class, launcher);
    }

    @Override
    protected ActivityAddServicePointBinding getViewBinding() {
        return ActivityAddServicePointBinding.inflate(getLayoutInflater());
    }

    /**
     * Any of the three parts may be null, and a null part adds an empty string. For example, a
     * province and city with no district gives just those two names joined. The label is then
     * restyled dark and bold to show a value was chosen.
     */
    private final ChooseAddressDialog.OnChooseAddressListener onChooseAddressListener = (province, city, district) -> {
        selectedProvince = province;
        selectedCity = city;
        selectedDistrict = district;
        districtDetail = (selectedProvince != null ? selectedProvince.getName() : "")
                + (selectedCity != null ? selectedCity.getName() : "")
                + (selectedDistrict != null ? selectedDistrict.getName() : "");
        binding.districtTv.setText(districtDetail);
        binding.districtTv.setTextColor(ContextCompat.getColor(this, R.color.C_333333));
        binding.districtTv.setTypeface(Typeface.DEFAULT_BOLD);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        binding.toolbar.setOnBackClickListener(v -> finish());
        // Watchers are attached here and removed again in onDestroy.
        binding.nameEt.addTextChangedListener(nameInputWatcher);
        binding.mobileEt.addTextChangedListener(mobileInputWatcher);
        binding.addressEt.addTextChangedListener(addressInputWatcher);
        // One listener serves both the confirm button and the district label, branching on the
        // clicked view's id.
        binding.confirmBtn.setOnClickListener(onClickListener);
        binding.districtTv.setOnClickListener(onClickListener);
    }

    private final TextWatcher nameInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            // An empty field falls back to the default typeface and any text makes it bold; the
            // mobile and address watchers apply the same rule to their own fields.
            binding.nameEt.setTypeface(TextUtils.isEmpty(input) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher mobileInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            binding.mobileEt.setTypeface(TextUtils.isEmpty(input) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher addressInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            binding.addressEt.setTypeface(TextUtils.isEmpty(input) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels requests sent with TAG when the screen stops; the callbacks also return early
        // whenever shouldCancelAsyncWorker() is true.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.nameEt.removeTextChangedListener(nameInputWatcher);
        binding.mobileEt.removeTextChangedListener(mobileInputWatcher);
        binding.addressEt.removeTextChangedListener(addressInputWatcher);
    }

    /**
     * Run by the confirmation dialog when the user accepts the details; it goes straight to
     * invite().
     */
    private final OnInformationConfirmCallback onInformationConfirmCallback = this::invite;

    private final View.OnClickListener onClickListener = v -> {
        int viewId = v.getId();
        if (viewId == R.id.confirm_btn) {
            name = binding.nameEt.getText().toString().trim();
            mobile = binding.mobileEt.getText().toString().trim();
            address = binding.addressEt.getText().toString().trim();
            // All four values must be non-empty. districtDetail counts as filled as soon as any
            // chosen part has a name, even if the district itself is null.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)
                    && !TextUtils.isEmpty(districtDetail) && !TextUtils.isEmpty(address)) {
                final ServicePointInformationConfirmDialog confirmDialog = ServicePointInformationConfirmDialog.newInstance(name, mobile, districtDetail, address);
                confirmDialog.setOnInformationConfirmCallback(onInformationConfirmCallback);
                confirmDialog.show(getSupportFragmentManager(), "ServicePointInformationConfirmDialog");
            } else {
                ToastManager.showToast(this, "请填写所有信息");
            }
        } else if (viewId == R.id.district_tv) {
            // A new dialog is created on every tap; the stored selection changes only when its
            // listener fires.
            new ChooseAddressDialog(this, onChooseAddressListener).show();
        }
    };

    private void invite() {
        // Each region part that was not chosen is sent as a null code.
        DistributorAPIManager.invite(name, mobile,
                selectedProvince != null ? selectedProvince.getCode() : null,
                selectedCity != null ? selectedCity.getCode() : null,
                selectedDistrict != null ? selectedDistrict.getCode() : null,
                address, TAG, new RetrofitCallBack<BooleanResultResponse>() {
                    @Override
                    public void onSuccess(BooleanResultResponse serverResponse) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Only a non-null response whose result is true counts as success; any
                        // other response leaves the screen open with no message.
                        if (serverResponse != null && serverResponse.isResult()) {
                            // Tells any EventBus subscribers that a service point was added, in
                            // addition to the activity result set below.
                            EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.ADD_SERVICE_POINT_ACTION));
                            ToastManager.showResultToast(AddServicePointActivity.this, true, "创建成功");
                            // Setting RESULT_OK and finishing wait 250 ms after the success toast
                            // is shown.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(() -> {
                                        setResult(RESULT_OK);
                                        finish();
                                    }, 250);
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }
                        // Error code -420 shows the server message in an information dialog titled
                        // with the failure text; every other error shows the message as a toast.
                        if (e.getCode() == -420) {
                            InformationDialog.newInstance("创建失败", e.getMessage())
                                    .show(getSupportFragmentManager(), "InformationDialog");
                        } else {
                            ToastManager.showToast(AddServicePointActivity.this, e.getMessage());
                        }
                    }
                });
    }
}
