/*
 * Shows a row of numbered step tabs built from two parallel string arrays, marking one as selected
 * and drawing an arrow before every tab except the first.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewMakeAlbumTabRecyclerBinding;

public class MakeAlbumTabRecyclerAdapter extends RecyclerView.Adapter<MakeAlbumTabRecyclerAdapter.TabViewHolder> {

    /**
     * mSeqs and mSteps are indexed together, and the count comes from mSeqs, so mSteps must be at
     * least as long.
     */
    private String[] mSeqs;
    private String[] mSteps;

    private int mSelectedPosition;

    public void setData(String[] seqs, String[] steps) {
        mSeqs = seqs;
        mSteps = steps;
        notifyDataSetChanged();
    }

    /**
     * Refreshes all rows, since both the old and the new selected tab must rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(ItemViewMakeAlbumTabRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.binding.seqTv.setText(mSeqs[position]);
        holder.binding.stepTv.setText(mSteps[position]);

        // The selected state drives the row's state-based drawables; the default of 0 selects the
        // first tab.
        holder.itemView.setSelected(mSelectedPosition == position);

        // With three tabs, arrows show before the second and third only.
        holder.binding.arrowIv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mSeqs == null ? 0 : mSeqs.length;
    }

    static class TabViewHolder extends BaseViewHolder<ItemViewMakeAlbumTabRecyclerBinding> {

        public TabViewHolder(ItemViewMakeAlbumTabRecyclerBinding binding) {
            super(binding);
        }
    }
}
