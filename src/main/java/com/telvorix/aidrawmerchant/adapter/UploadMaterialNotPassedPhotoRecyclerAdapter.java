/*
 * Shows rejected photos in a grid with exactly one highlighted cell, and reports the tapped
 * photo's failed reason. setData replaces the list and resets the highlight to index 0.
 * onBindViewHolder draws each cell's highlight from mSelectedIndex. A tap moves that index,
 * refreshes only the old and new cells, then passes the reason to the consumer. A consumer set
 * after a tap misses that tap, and a null consumer only skips the report.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewUploadMaterialNotPassedPhotoRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;

import java.util.List;
import java.util.function.Consumer;

/**
 * Grid of rejected baby photos. Tapping one marks it selected and hands its failed reason to the
 * consumer. The first photo starts selected, matching the reason the host shows first.
 */
public class UploadMaterialNotPassedPhotoRecyclerAdapter extends RecyclerView.Adapter<UploadMaterialNotPassedPhotoRecyclerAdapter.PhotoHolder> {

    private List<BabyPhotoDisplayView> mPhotos;
    private Consumer<String> mOnPhotoConsumer;
    /**
     * Index of the highlighted cell; it is 0 even for an empty list, where no cell binds so
     * nothing is drawn.
     */
    private int mSelectedIndex = 0;

    public UploadMaterialNotPassedPhotoRecyclerAdapter() {
    }

    /**
     * Keeps the caller's list reference, selects the first photo and redraws everything.
     */
    public void setData(List<BabyPhotoDisplayView> photos) {
        mPhotos = photos;
        mSelectedIndex = 0;
        notifyDataSetChanged();
    }

    public void setOnPhotoConsumer(Consumer<String> onPhotoConsumer) {
        mOnPhotoConsumer = onPhotoConsumer;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(ItemViewUploadMaterialNotPassedPhotoRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        BabyPhotoDisplayView photo = mPhotos.get(position);
        holder.binding.photoIv.setImage(photo.getUrl());
        // Every bind recomputes the root's selected state, so a recycled holder never keeps an
        // earlier cell's highlight.
        holder.binding.getRoot().setSelected(position == mSelectedIndex);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because items
            // may have shifted since; NO_POSITION means the holder is leaving the list.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = mSelectedIndex;
            mSelectedIndex = pos;
            // Example: highlight on 0, tap cell 3, so cell 0 redraws plain and cell 3 redraws
            // highlighted; tapping the highlighted cell just refreshes that one cell twice.
            notifyItemChanged(old);
            notifyItemChanged(pos);
            if (mOnPhotoConsumer != null) {
                mOnPhotoConsumer.accept(mPhotos.get(pos).getFailedReason());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    class PhotoHolder extends BaseViewHolder<ItemViewUploadMaterialNotPassedPhotoRecyclerBinding> {

        public PhotoHolder(ItemViewUploadMaterialNotPassedPhotoRecyclerBinding binding) {
            super(binding);
        }
    }
}
