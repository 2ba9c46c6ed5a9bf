package com.telvorix.aidrawmerchant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewUploadMaterialPhotoRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;

import java.util.List;

/**
 * Grid of the baby photos of one material type, picked or already uploaded. While the order can
 * be edited every photo has a delete button and, below the maximum, a last "add" cell follows.
 * While the order is under review (state 105, 106 or 110) the grid is read-only.
 */
public class UploadMaterialPhotoRecyclerAdapter extends RecyclerView.Adapter<UploadMaterialPhotoRecyclerAdapter.PhotoHolder> {

    private final int mMaxPhotoSize;
    private int mOrderState;
    private List<BabyPhotoDisplayView> mPhotos;
    private OnActionCallback mOnActionCallback;

    public interface OnActionCallback {
        /**
         * The add cell was tapped.
         */
        void addPicture();

        /**
         * The delete button of the photo at position was tapped; the host removes it and calls
         * setData again.
         */
        void deletePicture(int position);
    }

    public UploadMaterialPhotoRecyclerAdapter(int maxPhotoSize, int orderState) {
        mMaxPhotoSize = maxPhotoSize;
        mOrderState = orderState;
    }

    /**
     * Keeps the caller's list reference and redraws everything.
     */
    public void setData(List<BabyPhotoDisplayView> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    /**
     * A reviewing state hides the add cell and the delete buttons.
     */
    public void setOrderState(int orderState) {
        mOrderState = orderState;
        notifyDataSetChanged();
    }

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        mOnActionCallback = onActionCallback;
    }

    private boolean isEditable() {
        return mOrderState != 105 && mOrderState != 106 && mOrderState != 110;
    }

    private int getPhotoCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(ItemViewUploadMaterialPhotoRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        if (position >= getPhotoCount()) {
            // The add cell, which only exists while more photos may be added.
            holder.binding.photoIv.setVisibility(View.GONE);
            holder.binding.deleteIv.setVisibility(View.GONE);
            holder.binding.addLayout.setVisibility(View.VISIBLE);
            holder.binding.addLayout.setOnClickListener(v -> {
                if (mOnActionCallback != null) {
                    mOnActionCallback.addPicture();
                }
            });
            return;
        }
        holder.binding.addLayout.setVisibility(View.GONE);
        holder.binding.photoIv.setVisibility(View.VISIBLE);
        // Local picks are file:// urls, uploaded photos http(s) urls; AImageView loads both.
        holder.binding.photoIv.setImage(mPhotos.get(position).getUrl());
        holder.binding.deleteIv.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        holder.binding.deleteIv.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (isEditable() && pos != RecyclerView.NO_POSITION && pos < getPhotoCount() && mOnActionCallback != null) {
                mOnActionCallback.deletePicture(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = getPhotoCount();
        return isEditable() && count < mMaxPhotoSize ? count + 1 : count;
    }

    class PhotoHolder extends BaseViewHolder<ItemViewUploadMaterialPhotoRecyclerBinding> {

        public PhotoHolder(ItemViewUploadMaterialPhotoRecyclerBinding binding) {
            super(binding);
        }
    }
}
