/*
 * Shows an unpaid photo-album order and lets the user pay for it. initView sets up the views and
 * fetches the order detail for the id from the arguments, then fills in the price, voucher text
 * and theme list. The pay button stays disabled until the agreement toggle is selected. Tapping
 * pay sends a pay request and disables the button until a response comes back, and success is
 * reported to the host activity through OnPayListener. Every request carries this fragment's TAG
 * so onDestroy can cancel them, and each callback returns early when shouldCancelAsyncWorker() is
 * true.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;
import com.telvorix.aidrawmerchant.adapter.MakeAlbumPaymentThemeRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentMakeAlbumPaymentBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawUserDistributorVoucherRecordVo;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.OrderDetailResponse;
import com.telvorix.aidrawmerchant.retrofit.response.StringOrderIdResponse;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

// 未支付
public class MakeAlbumPaymentFragment extends BaseFragment<FragmentMakeAlbumPaymentBinding> {
    /**
     * Tag taken from this instance's toString(). It is passed with every request and to
     * cancelRequests in onDestroy, so only the calls made here are grouped for cancellation.
     */
    private final String TAG = toString();
    /**
     * Line count for the collapsed package text; the expand toggle switches between this and
     * Integer.MAX_VALUE.
     */
    private final int MAX_LINES = 2;
    /**
     * Set only when the host activity implements OnPayListener and cleared in onDetach, so every
     * use must null-check it.
     */
    private OnPayListener mOnPayListener;
    private MakeAlbumPaymentThemeRecyclerAdapter mThemeAdapter;
    /**
     * Read from the arguments in onCreate, before initView uses it for the detail request.
     */
    private String mOrderId;

    // 监听器
    private View.OnClickListener mOnClickListener = (view) -> {
        if (view.getId() == R.id.accept_tv) {
            // The payment button's enabled state follows the toggle's new selected state. For
            // example, unselected (false) becomes selected (true) and payment becomes enabled, so
            // paying is only possible while the agreement is selected.
            boolean selected = binding.acceptTv.isSelected();
            binding.acceptTv.setSelected(!selected);
            binding.paymentTv.setEnabled(!selected);
        } else if (view.getId() == R.id.protocol_tv) {
            WebViewActivity.launchNormalStyle(getContext(), "https://h5.app.example/mix/photoPaymentAgreement.html", null, null, false);
        } else if (view.getId() == R.id.payment_tv) {
            // Disabled right after sending so further taps cannot fire a second pay request while
            // one is pending; both callbacks re-enable it.
            payOrder(mOrderId);
            binding.paymentTv.setEnabled(false);
        } else if (view.getId() == R.id.package_contain_expand_iv || view.getId() == R.id.package_contain_tv) {
            if (binding.packageContainExpandIv.isSelected()) {
                binding.packageContainExpandIv.setSelected(false);
                binding.packageContainTv.setMaxLines(MAX_LINES);
            } else {
                binding.packageContainExpandIv.setSelected(true);
                binding.packageContainTv.setMaxLines(Integer.MAX_VALUE);
            }
        }
    };

    /**
     * The id travels in the arguments Bundle so it is restored when the system recreates the
     * fragment.
     */
    public static MakeAlbumPaymentFragment newInstance(String orderId) {
        MakeAlbumPaymentFragment fragment = new MakeAlbumPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMakeAlbumPaymentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMakeAlbumPaymentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnPayListener) {
            mOnPayListener = (OnPayListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, so the fragment must be created through newInstance.
        mOrderId = getArguments().getString("extra_order_id");
    }

    @Override
    protected void initView(View view) {
        mThemeAdapter = new MakeAlbumPaymentThemeRecyclerAdapter();

        binding.themeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent 20dp divider only adds spacing between theme items.
        binding.themeRv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).size(CommonUtils.dip2px(20)).colorResId(R.color.transparent).build());
        // Nested scrolling is off so the RecyclerView does not handle nested-scroll events itself.
        binding.themeRv.setNestedScrollingEnabled(false);
        binding.themeRv.setAdapter(mThemeAdapter);

        binding.packageContainTv.setMaxLines(MAX_LINES);
        binding.packageContainExpandIv.setSelected(false);

        binding.acceptTv.setOnClickListener(mOnClickListener);
        binding.protocolTv.setOnClickListener(mOnClickListener);
        binding.paymentTv.setOnClickListener(mOnClickListener);
        binding.packageContainTv.setOnClickListener(mOnClickListener);
        binding.packageContainExpandIv.setOnClickListener(mOnClickListener);

        // Countdown runs from now to 30 minutes later: 1000 * 60 * 30 = 1,800,000 ms.
        long currentTimeMillis = System.currentTimeMillis();
        binding.countdownTimeTv.setTime(currentTimeMillis, currentTimeMillis + 1000 * 60 * 30);

        // Starting state matches the toggle logic above: agreement unselected and payment
        // disabled.
        binding.acceptTv.setSelected(false);
        binding.paymentTv.setEnabled(false);
        // 网络请求
        orderDetail(mOrderId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnPayListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    // 订单详情
    private void orderDetail(String orderId) {
        DistributorOrderAPIManager.orderDetail(orderId, TAG, new RetrofitCallBack<OrderDetailResponse>() {
            @Override
            public void onSuccess(OrderDetailResponse response) {
                // No views are touched once shouldCancelAsyncWorker() reports true.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null) {
                    // Price is formatted to two decimals and inserted into the rmb_symbol_price
                    // string; for example, 99 becomes "99.00".
                    String priceStr = getString(R.string.rmb_symbol_price, AppTextUtils.getFloatWithTwoDecimal(response.getPrice()));
                    binding.priceTv.setText(priceStr);
                    SpannableString spannableString = new SpannableString(priceStr);
                    // Only the first character (index 0 to 1) is resized to 20, and the true flag
                    // makes the unit dip.
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.countdownPriceTv.setText(spannableString);

                    AiDrawUserDistributorVoucherRecordVo voucherRecordInfo = response.getVoucherRecordInfo();
                    // Without a voucher record the package views keep their layout defaults.
                    if (voucherRecordInfo != null) {
                        binding.packageTv.setText(voucherRecordInfo.getMobile());
                        // Both formats take the total photo number; a positive lora count picks
                        // the digital-man wording.
                        if (voucherRecordInfo.getLoraNum() > 0){
                            binding.packageContainTv.setText(getString(R.string.photo_count_digital_man_format, voucherRecordInfo.getTotalPhotoNumber()));
                        }else {
                            binding.packageContainTv.setText(getString(R.string.photo_count_format, voucherRecordInfo.getTotalPhotoNumber()));
                        }
                    }

                    // The theme list is replaced with the order's goods items whenever a non-null
                    // response arrives.
                    mThemeAdapter.setData(response.getGoodsItems());
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // On error only a toast is shown and the views stay unfilled.
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }

    // 支付
    private void payOrder(String orderId) {
        DistributorOrderAPIManager.payOrder(orderId, 101, TAG, new RetrofitCallBack<StringOrderIdResponse>() {
            @Override
            public void onSuccess(StringOrderIdResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null) {
                    // Both branches re-enable the button, but only a non-null response notifies
                    // the host.
                    binding.paymentTv.setEnabled(true);
                    if (mOnPayListener != null) {
                        mOnPayListener.onPaySuccess();
                    }
                } else {
                    binding.paymentTv.setEnabled(true);
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // Re-enabled so the user can retry after the error toast.
                ToastManager.showToast(getContext(), e.getMessage());
                binding.paymentTv.setEnabled(true);
            }
        });
    }

    // 回调接口
    public interface OnPayListener {
        /**
         * Called on the host activity for each non-null pay response.
         */
        void onPaySuccess();
    }
}
