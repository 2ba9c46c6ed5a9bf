/*
 * Shows a single-choice row of tab labels and keeps the chosen index in mSelectedPosition. A tap
 * records the tapped row's current position, reports it to the IntConsumer and redraws every tab
 * so only the chosen one looks selected. setSelected changes the choice without reporting it.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewGivePhotoOrderTabRecyclerBinding;

import java.util.List;
import java.util.function.IntConsumer;

public class GivePhotoOrderTabRecyclerAdapter extends RecyclerView.Adapter<GivePhotoOrderTabRecyclerAdapter.TabViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any tap or setSelected call.
     */
    private int mSelectedPosition;

    private List<String> mTabs;
    public void setData(List<String> tabs) {
        // Keeps the caller's list itself rather than a copy.
        mTabs = tabs;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewGivePhotoOrderTabRecyclerBinding binding = ItemViewGivePhotoOrderTabRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new TabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        String tab = mTabs.get(position);
        holder.binding.tabTv.setText(tab);
        holder.binding.tabTv.setSelected(mSelectedPosition == position);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind time, so the index matches the row's
            // current position.
            this.mSelectedPosition = holder.getBindingAdapterPosition();
            if (mConsumer != null) {
                mConsumer.accept(mSelectedPosition);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mTabs == null ? 0 : mTabs.size();
    }

    private IntConsumer mConsumer;
    public void setOnConsumer(IntConsumer consumer) {
        mConsumer = consumer;
    }

    public static class TabViewHolder extends BaseViewHolder<ItemViewGivePhotoOrderTabRecyclerBinding> {

        public TabViewHolder(ItemViewGivePhotoOrderTabRecyclerBinding binding) {
            super(binding);
        }
    }

}
