/*
 * Dialog that lets the user pick one refund reason from the refund_reasons string array and
 * returns it through OnRefundReasonCallback. The current choice lives in reason, and the adapter
 * keeps its selected index in step with it. Confirm returns reason and cancel returns null; both
 * then dismiss.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.DialogRefundReasonBinding;
import com.telvorix.aidrawmerchant.databinding.ItemViewRefundReasonBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseDialogFragment;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

public class RefundReasonDialog extends BaseDialogFragment<DialogRefundReasonBinding> {

    /**
     * Loaded in onCreate; the adapter reads it for both row count and row text.
     */
    private String[] reasons;
    /**
     * Starts as the first array entry, so confirming without tapping a row returns reasons[0];
     * this requires a non-empty array.
     */
    private String reason;

    private OnRefundReasonCallback onRefundReasonCallback;

    public interface OnRefundReasonCallback {
        void onSelected(String reason);
    }

    public void setOnRefundReasonCallback(OnRefundReasonCallback onRefundReasonCallback) {
        this.onRefundReasonCallback = onRefundReasonCallback;
    }

    @Override
    protected DialogRefundReasonBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogRefundReasonBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reasons = getResources().getStringArray(R.array.refund_reasons);
        reason = reasons[0];
    }

    @Override
    protected void init(View rootView) {
        binding.reasonsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.reasonsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(16))
                .colorResId(R.color.transparent)
                .build());
        ReasonAdapter adapter = new ReasonAdapter();
        binding.reasonsRv.setAdapter(adapter);
        binding.cancelBtn.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);
    }

    /**
     * The callback gets null for cancel, so receivers must handle null to mean no reason was
     * chosen.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == R.id.cancel_btn){
                if (onRefundReasonCallback != null) {
                    onRefundReasonCallback.onSelected(null);
                }
                dismiss();
            }else if(id == R.id.confirm_btn){
                if (onRefundReasonCallback != null) {
                    onRefundReasonCallback.onSelected(reason);
                }
                dismiss();
            }
        }
    };

    /**
     * Inner class, so it reads and writes the dialog's reasons and reason directly.
     */
    class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {

        /**
         * Starts at 0 to match the initial reason value of reasons[0].
         */
        private int selected = 0;

        @NonNull
        @Override
        public ReasonAdapter.ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ItemViewRefundReasonBinding binding = ItemViewRefundReasonBinding.inflate(LayoutInflater.from(getActivity()), parent, false);

            return new ReasonHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonHolder holder, int index) {
            holder.binding.reasonTv.setText(reasons[index]);
            // The selected state drives the row's selected look, so exactly one row, the one at
            // selected, is highlighted.
            holder.binding.reasonTv.setSelected(selected == index);
            holder.binding.reasonTv.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing. With selected at 0,
                // tapping row 2 sets reason to reasons[2] and selected to 2, then rebinds every
                // row so row 0 loses its highlight.
                if(selected != index){
                    reason = reasons[index];
                    selected = index;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per array entry.
            return reasons.length;
        }

        class ReasonHolder extends BaseViewHolder<ItemViewRefundReasonBinding> {

            public ReasonHolder(@NonNull ItemViewRefundReasonBinding binding) {
                super(binding);
            }
        }

    }

}
