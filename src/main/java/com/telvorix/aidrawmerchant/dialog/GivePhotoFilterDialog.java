/*
 * Bottom-sheet filter that searches orders by mobile, order number and order state, with a second
 * tab that searches vouchers by mobile. Text watchers keep mMobile and mOrderId in step with the
 * inputs while the sheet is started. The state grid writes the chosen state list into
 * mOrderStates, and the selected flags of the tab views decide which search confirm runs. Each
 * search first checks the server for a match and opens OrderFilterResultActivity only when one
 * comes back; otherwise it shows a no-results toast.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.OrderFilterResultActivity;
import com.telvorix.aidrawmerchant.adapter.GivePhotoFilterStateRecyclerAdapter;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.DialogGivePhotoFilterBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoucherListResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GivePhotoFilterDialog extends BaseBottomDialog<DialogGivePhotoFilterBinding> {
    /**
     * Every request from this dialog is tagged with this value, which cancelRequest passes to
     * cancelRequests.
     */
    private final String TAG = this.toString();

    private GivePhotoFilterStateRecyclerAdapter mStateAdapter;
    /**
     * Null means no state filter. The grid's consumer in initView sets it, and reset clears it.
     */
    private List<Integer> mOrderStates;
    /**
     * Both hold trimmed input and stay null until the first edit after onStart.
     */
    private String mOrderId;
    private String mMobile;

    private TextWatcher mMobileWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The stored value is trimmed, but the typeface check uses the raw length, so input of
            // only spaces shows bold while mMobile is "".
            mMobile = s.toString().trim();
            if (s.length() == 0) {
                binding.mobileInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.mobileInput.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    private TextWatcher mOrderIdWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            mOrderId = s.toString().trim();
            if (s.length() == 0) {
                binding.orderNumberInput.setTypeface(null, Typeface.NORMAL);
            } else {
                binding.orderNumberInput.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    private View.OnClickListener mOnClickListener = v -> {
        final int id = v.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.reset_tv) {
            // While the watchers are attached, these setText calls fire them, which leaves mMobile
            // and mOrderId as "" rather than null. The state list is cleared directly to match
            // grid item 0, whose entry is also null.
            binding.mobileInput.setText("");
            binding.orderNumberInput.setText("");
            mOrderStates = null;
            mStateAdapter.setSelected(0);
        } else if (id == R.id.confirm_tv) {
            // The pending tab searches vouchers by mobile only; the order id and the chosen states
            // are ignored.
            if (binding.pendingOrderTv.isSelected()) {
                voucherList(mMobile);
            } else {
                orderList(mOrderStates, mOrderId, mMobile);
            }
        } else if (id == R.id.pending_order_tv) {
            setOrderTabSelected(id);
        } else if (id == R.id.ordered_tv) {
            setOrderTabSelected(id);
        }
    };

    public GivePhotoFilterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogGivePhotoFilterBinding getViewBinding() {
        return DialogGivePhotoFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mStateAdapter = new GivePhotoFilterStateRecyclerAdapter();
        // The grid labels come from this array. The list built below must match it in order and
        // length, because the adapter's index selects the state list.
        final String[] states = getContext().getResources().getStringArray(R.array.give_photo_filter_states);

        binding.filterRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.filterRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8)));
        binding.filterRv.setAdapter(mStateAdapter);
        mStateAdapter.setData(Arrays.asList(states));

        Distributor loginDistributor = PreferManager.getLoginDistributor();
        List<List<Integer>> orderStates = new ArrayList<>();
        // Ten entries, one per grid item. Index 0 passes null as the states, index 6 passes both
        // 130 and 140, and the last passes 200 and 201.
        orderStates.add(null);
        orderStates.add(Collections.singletonList(0));
        orderStates.add(Collections.singletonList(100));
        // Item 3 depends on the logged-in account: 106 for a distributor, 105 otherwise, including
        // when no account is logged in.
        orderStates.add(Collections.singletonList((loginDistributor != null && loginDistributor.isDistributor()) ? 106 : 105));
        orderStates.add(Collections.singletonList(110));
        orderStates.add(Collections.singletonList(120));
        orderStates.add(Arrays.asList(130, 140));
        orderStates.add(Collections.singletonList(145));
        orderStates.add(Collections.singletonList(150));
        orderStates.add(Arrays.asList(200, 201));

        // Tapping a grid item stores its entry; for example, index 2 sets mOrderStates to [100].
        // An index past 9 would throw from get.
        mStateAdapter.setOnStateConsumer((index -> mOrderStates = orderStates.get(index)));
        binding.pendingOrderTv.setOnClickListener(mOnClickListener);
        binding.orderedTv.setOnClickListener(mOnClickListener);
        binding.closeIv.setOnClickListener(mOnClickListener);
        binding.resetTv.setOnClickListener(mOnClickListener);
        binding.confirmTv.setOnClickListener(mOnClickListener);

        // The sheet opens on the pending tab, so confirm runs the voucher search until the user
        // switches tabs.
        setOrderTabSelected(R.id.pending_order_tv);
        binding.confirmTv.setEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Watchers are attached only between onStart and onStop, so edits made while the sheet is
        // stopped do not reach the fields. Removing them in onStop keeps them from being added
        // twice on the next start.
        binding.mobileInput.addTextChangedListener(mMobileWatcher);
        binding.orderNumberInput.addTextChangedListener(mOrderIdWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mobileInput.removeTextChangedListener(mMobileWatcher);
        binding.orderNumberInput.removeTextChangedListener(mOrderIdWatcher);
    }

    /**
     * Cancels every in-flight search from this dialog, since both searches pass TAG.
     */
    public void cancelRequest() {
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    /**
     * Moves the selection, bold text and underline strip to the chosen tab, and shows orderedGroup
     * only for the ordered tab. Confirm later reads pendingOrderTv's selected flag, so the two
     * tabs must stay in step.
     */
    private void setOrderTabSelected(int id) {
        binding.pendingOrderTv.setSelected(id == R.id.pending_order_tv);
        binding.pendingOrderTv.setTypeface(null, (id == R.id.pending_order_tv) ? Typeface.BOLD : Typeface.NORMAL);
        binding.pendingOrderStripView.setVisibility((id == R.id.pending_order_tv) ? View.VISIBLE : View.GONE);

        binding.orderedTv.setSelected(id == R.id.ordered_tv);
        binding.orderedTv.setTypeface(null, (id == R.id.ordered_tv) ? Typeface.BOLD : Typeface.NORMAL);
        binding.orderedStripView.setVisibility((id == R.id.ordered_tv) ? View.VISIBLE : View.GONE);

        binding.orderedGroup.setVisibility((id == R.id.ordered_tv) ? View.VISIBLE : View.GONE);
    }

    private void orderList(List<Integer> states, String orderNumber, String mobile) {
        // This query only checks that at least one order exists. The result screen then runs its
        // own search from the same values.
        DistributorOrderAPIManager.orderList(states, orderNumber, mobile, 0, 1, TAG, new RetrofitCallBack<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {
                if (orderListResponse != null && orderListResponse.getDataList() != null && orderListResponse.getDataList().size() > 0) {
                    // The launch reads the request's arguments, not the fields, so edits made
                    // while the request is in flight are not passed on.
                    OrderFilterResultActivity.launch(getContext(), OrderFilterResultActivity.TYPE_ORDER, mobile, orderNumber, states);
                } else {
                    ToastManager.showToast(getContext(), R.string.no_order_filter);
                }
            }

            @Override
            public void onError(CustomException e) {
                // A failure shows the same toast as an empty result.
                ToastManager.showToast(getContext(), R.string.no_order_filter);
            }
        });
    }

    /**
     * Mirrors orderList for vouchers: only the mobile is sent, and the result screen opens with a
     * null order number and null states.
     */
    private void voucherList(String mobile) {
        DistributorOrderAPIManager.voucherList(mobile, 0, 1, TAG, new RetrofitCallBack<VoucherListResponse>() {
            @Override
            public void onSuccess(VoucherListResponse voucherListResponse) {
                if (voucherListResponse != null && voucherListResponse.getDataList() != null && voucherListResponse.getDataList().size() > 0) {
                    OrderFilterResultActivity.launch(getContext(), OrderFilterResultActivity.TYPE_VOUCHER, mobile, null, null);
                } else {
                    ToastManager.showToast(getContext(), R.string.no_order_filter);
                }
            }

            @Override
            public void onError(CustomException e) {
                ToastManager.showToast(getContext(), R.string.no_order_filter);
            }
        });
    }

}
