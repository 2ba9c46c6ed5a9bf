/*
 * Shows voucher records as rows that display expiry time, photo count and lora count, each with a
 * merge button. setData swaps in a voucher id and a record list and redraws every row.
 * onBindViewHolder reads the row's record by position and wires the button to the consumer from
 * setOnMergeConsumer, but only for appendable records. The consumer is read at tap time, so it may
 * be set before or after the data arrives.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewAppendVoucherRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawDistributorVoucherRecordVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public class AppendVoucherRecyclerAdapter extends RecyclerView.Adapter<AppendVoucherRecyclerAdapter.VoucherViewHolder> {

    /**
     * Receives the record whose merge button was tapped; it may stay null, and then taps do
     * nothing.
     */
    private Consumer<AiDrawDistributorVoucherRecordVO> mConsumer;

    static class VoucherViewHolder extends BaseViewHolder<ItemViewAppendVoucherRecyclerBinding> {

        public VoucherViewHolder(@NonNull ItemViewAppendVoucherRecyclerBinding binding) {
            super(binding);
        }
    }

    private Integer mVoucherId;
    private List<AiDrawDistributorVoucherRecordVO> mRecordVos;

    public void setData(Integer voucherId,List<AiDrawDistributorVoucherRecordVO> recordVos){
        mVoucherId = voucherId;
        // Keeps the caller's list itself rather than a copy, so later edits to that list show up
        // on the next bind.
        mRecordVos = recordVos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherViewHolder(ItemViewAppendVoucherRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        AiDrawDistributorVoucherRecordVO recordVO = mRecordVos.get(position);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // getExpirationTime is passed to Date as milliseconds since the epoch and printed in the
        // device's default time zone as year.month.day hour:minute:second.
        holder.binding.timeTv.setText(format.format(new Date(recordVO.getExpirationTime())));
        holder.binding.photoCountTv.setText(context.getString(R.string.photo_count_format,recordVO.getPhotoNum()));
        holder.binding.digitalManCountTv.setText(String.valueOf(recordVO.getLoraNum()));

        // Rows are recycled, so both branches set the enabled state and the text;
        // setEnabled(false) also stops taps reaching a listener left over from an earlier bind.
        if (recordVO.isAppendable()){
            holder.binding.mergeOrderTv.setEnabled(true);
            holder.binding.mergeOrderTv.setText(R.string.merge_order);
            holder.binding.mergeOrderTv.setOnClickListener(view -> {
                if (mConsumer != null){
                    mConsumer.accept(recordVO);
                }
            });
        }else {
            holder.binding.mergeOrderTv.setEnabled(false);
            holder.binding.mergeOrderTv.setText(R.string.no_permissions);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has supplied a list, so no bind runs against a null
        // list.
        return mRecordVos == null ? 0 : mRecordVos.size();
    }

    public void setOnMergeConsumer(Consumer<AiDrawDistributorVoucherRecordVO> consumer) {
        mConsumer = consumer;
    }
}
