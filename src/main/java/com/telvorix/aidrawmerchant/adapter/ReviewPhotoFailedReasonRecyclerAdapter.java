/*
 * Shows a list of failed-reason options as clickable text rows and reports the value of the tapped
 * reason to one registered IntConsumer. setData swaps the backing list and redraws every row, and
 * the consumer is read only at click time, so it can be set before or after the data.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewReviewPhotoFailedReasonRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonVo;

import java.util.List;
import java.util.function.IntConsumer;

public class ReviewPhotoFailedReasonRecyclerAdapter extends RecyclerView.Adapter<ReviewPhotoFailedReasonRecyclerAdapter.ReasonViewHolder> {

    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private List<FailedReasonVo> mFailedReasonVos;
    private IntConsumer mConsumer;

    public void setData(List<FailedReasonVo> failedReasonVos){
        mFailedReasonVos = failedReasonVos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewReviewPhotoFailedReasonRecyclerBinding reasonRecyclerBinding = ItemViewReviewPhotoFailedReasonRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReasonViewHolder(reasonRecyclerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        FailedReasonVo failedReasonVo = mFailedReasonVos.get(position);
        holder.binding.reasonTv.setText(failedReasonVo.getDescription());
        // The listener captures this row's item, so the value passed on is getValue() of the
        // reason shown in this row; taps are dropped while no consumer is set.
        holder.binding.reasonTv.setOnClickListener(v -> {
            if (mConsumer != null) {
                mConsumer.accept(failedReasonVo.getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null until the first setData call, so an empty list is reported instead of failing.
        return mFailedReasonVos == null ? 0 : mFailedReasonVos.size();
    }

    public void setOnConsumer(IntConsumer consumer) {
        mConsumer = consumer;
    }

    static class ReasonViewHolder extends BaseViewHolder<ItemViewReviewPhotoFailedReasonRecyclerBinding> {

        public ReasonViewHolder(ItemViewReviewPhotoFailedReasonRecyclerBinding binding) {
            super(binding);
        }
    }
}
