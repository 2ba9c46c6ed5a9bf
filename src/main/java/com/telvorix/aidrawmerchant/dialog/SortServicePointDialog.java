/*
 * Bottom-sheet search form for finding service points by name, mobile number or both. Text
 * watchers make each field bold while it holds non-blank text. One click listener handles close,
 * reset, confirm and tap-to-hide-keyboard, choosing by view id. Confirm needs at least one
 * non-empty field and queries the first page of matching distributors; only if results exist does
 * it open SortedServicePointActivity with the same criteria and close the sheet. onStop detaches
 * the watchers and cancels any request still tagged with this dialog's TAG.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.SortedServicePointActivity;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.DialogSortServicePointBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;

/**
 * 服务点排序搜索界面
 */
public class SortServicePointDialog extends BaseBottomDialog<DialogSortServicePointBinding> {
    /**
     * Tag attached to the search request so that onStop can cancel it with the same value.
     */
    private final String TAG = getClass().getSimpleName();
    private Context context;

    public SortServicePointDialog(Context context) {
        super(context);
        this.context = context;
    }

    private final TextWatcher nameInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Bold while the field has non-whitespace text, default weight when empty or blank.
            // For example, "  " stays regular.
            binding.nameEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final TextWatcher mobileInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the name field.
            binding.mobileEt.setTypeface(s.toString().trim().isEmpty() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
    };

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves four views, so the branch is chosen by the clicked view's id.
            int id = v.getId();
            if (id == R.id.close_iv) {
                dismiss();
            } else if (id == R.id.reset_btn) {
                // Clearing both fields also fires the watchers, which return the fields to the
                // default typeface.
                binding.nameEt.setText("");
                binding.mobileEt.setText("");
            } else if (id == R.id.confirm_btn) {
                String name = binding.nameEt.getText().toString().trim();
                String mobile = binding.mobileEt.getText().toString().trim();
                // Blocks the search only when both fields are blank. One filled field is enough:
                // name "Li" with an empty mobile still proceeds.
                if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(name)) {
                    ToastManager.showToast(context, R.string.input_search_conditions);
                    return;
                }

                pageDistributor(mobile, name);
            } else if (id == R.id.root_layout) {
                // Taps on the sheet background hide the keyboard, using the clicked view's window
                // token.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    @Override
    protected DialogSortServicePointBinding getViewBinding() {
        return DialogSortServicePointBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Same sizing rule as the order-themes sheet but with a dip2px(152) margin: screen height
        // minus that margin minus the status-bar height.
        layoutParams.height = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1]
                - CommonUtils.dip2px(152)
                - CommonUtils.getStatusBarHeight(context);
        binding.rootLayout.setLayoutParams(layoutParams);

        binding.nameEt.addTextChangedListener(nameInputWatcher);
        binding.mobileEt.addTextChangedListener(mobileInputWatcher);
        binding.closeIv.setOnClickListener(onClickListener);
        binding.resetBtn.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);
        binding.rootLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.nameEt.removeTextChangedListener(nameInputWatcher);
        binding.mobileEt.removeTextChangedListener(mobileInputWatcher);

        // Cancelling here means a search still running when the sheet stops does not deliver a
        // result.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void pageDistributor(final String mobile, final String name) {
        // Requests page 0 with size 10. The response only decides whether any match exists and is
        // not passed on; only name and mobile reach the activity.
        DistributorAPIManager.pageDistributor(mobile, name,
                0, 10, TAG, new RetrofitCallBack<PageDistributorResponse>() {
                    @Override
                    public void onSuccess(PageDistributorResponse response) {
                        // Callbacks that arrive after the sheet is dismissed are ignored, so a
                        // closed dialog never shows a toast or launches the activity.
                        if (!isShowing()) {
                            return;
                        }

                        // A null response and an empty data list are both treated as no results.
                        if (response == null || response.getDataList().isEmpty()) {
                            ToastManager.showToast(context, R.string.empty_search_results);
                            return;
                        }

                        // launch takes name before mobile, the reverse of the request's argument
                        // order.
                        SortedServicePointActivity.launch(context, name, mobile);
                        dismiss();
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (!isShowing()) {
                            return;
                        }

                        // Errors are shown to the user through the exception's message.
                        ToastManager.showToast(context, e.getMessage());
                    }
                });
    }
}
