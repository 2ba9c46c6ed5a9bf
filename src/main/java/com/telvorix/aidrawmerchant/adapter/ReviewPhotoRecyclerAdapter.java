/*
 * Displays photos grouped under titles: an outer list of titled groups, each with its own
 * three-column grid of photo cells that show audit state. setData keeps the grouped pairs for the
 * outer list and also flattens every group's photos, in group order, into one list that the inner
 * adapter reads when a photo is tapped. Tapping a photo opens the detail screen with that photo
 * followed by the later unreviewed photos from the whole flattened list, so review can continue
 * across group boundaries. Cell width is fixed from the screen width when each cell holder is
 * created.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoDetailActivity;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewReviewPhotoChildRecyclerBinding;
import com.telvorix.aidrawmerchant.databinding.ItemViewReviewPhotoParentRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReviewPhotoRecyclerAdapter extends RecyclerView.Adapter<ReviewPhotoRecyclerAdapter.ParentPhotoViewHolder> {
    private List<Pair<String, List<BabyPhotoDisplayView>>> mPhotoList;
    /**
     * Flattened list of all photos across groups, in group order; ChildPhotoRecyclerAdapter is an
     * inner class so every child adapter reads this same list.
     */
    private List<BabyPhotoDisplayView> mAllDisplayViews;

    public void setData(List<Pair<String, List<BabyPhotoDisplayView>>> photoList) {
        mPhotoList = photoList;
        // The list is created once and then cleared and refilled, so it always mirrors the latest
        // photoList; null pairs and null photo lists are skipped rather than failing.
        if (mAllDisplayViews == null) {
            mAllDisplayViews = new ArrayList<>();
        } else {
            mAllDisplayViews.clear();
        }
        if (photoList != null) {
            for (Pair<String, List<BabyPhotoDisplayView>> pair : mPhotoList) {
                if (pair != null && pair.second != null) {
                    mAllDisplayViews.addAll(pair.second);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ParentPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewReviewPhotoParentRecyclerBinding recyclerBinding = ItemViewReviewPhotoParentRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ParentPhotoViewHolder(recyclerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentPhotoViewHolder holder, int position) {
        Pair<String, List<BabyPhotoDisplayView>> childPair = mPhotoList.get(position);
        holder.binding.titleTv.setText(childPair.first);
        // The holder keeps its own child adapter across recycling, so rebinding only replaces that
        // adapter's data.
        holder.childPhotoAdapter.setData(childPair.second);
    }

    @Override
    public int getItemCount() {
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    class ParentPhotoViewHolder extends BaseViewHolder<ItemViewReviewPhotoParentRecyclerBinding> {

        /**
         * One child adapter per parent holder, created with the holder and kept for its whole
         * life.
         */
        private final ChildPhotoRecyclerAdapter childPhotoAdapter = new ChildPhotoRecyclerAdapter();

        public ParentPhotoViewHolder(ItemViewReviewPhotoParentRecyclerBinding binding) {
            super(binding);
            // With nested scrolling off on the inner grid, the outer list handles the scroll
            // gestures.
            binding.childRv.setNestedScrollingEnabled(false);
            // Three columns, matching the per-cell width computed in ChildPhotoViewHolder.
            binding.childRv.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            binding.childRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8f), CommonUtils.dip2px(16f)));
            binding.childRv.setAdapter(childPhotoAdapter);
        }
    }

    class ChildPhotoRecyclerAdapter extends RecyclerView.Adapter<ChildPhotoViewHolder> {

        private List<BabyPhotoDisplayView> mDisplayViews;

        public void setData(List<BabyPhotoDisplayView> displayViews) {
            mDisplayViews = displayViews;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ChildPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewReviewPhotoChildRecyclerBinding childRecyclerBinding = ItemViewReviewPhotoChildRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChildPhotoViewHolder(childRecyclerBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildPhotoViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            BabyPhotoDisplayView photoDisplayView = mDisplayViews.get(position);
            holder.binding.photoIv.setImage(photoDisplayView.getUrl());
            // State 1 shows the qualified style and text, 2 the unqualified style, and any other
            // value the neutral not-reviewed style with no icon; every branch sets background,
            // color, icon and text because holders are recycled between photos of different
            // states.
            int state = photoDisplayView.getDistributorAuditState();
            if (state == 1) {
                holder.binding.stateTv.setBackgroundResource(R.drawable.shape_round_rect_e4ffe4_bg_d5fdd5_border_radius_14);
                holder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                holder.binding.stateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_review_photo_pass, 0, 0, 0);
                holder.binding.stateTv.setText(R.string.qualified);
            } else if (state == 2) {
                holder.binding.stateTv.setBackgroundResource(R.drawable.shape_round_rect_ffd5dc_bg_fec8d1_border_radius_14);
                holder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                holder.binding.stateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_review_photo_not_pass, 0, 0, 0);
                holder.binding.stateTv.setText(R.string.unqualified);
            } else {
                holder.binding.stateTv.setBackgroundResource(R.drawable.shape_round_rect_eeeeee_bg_radius_14);
                holder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.C_999999));
                holder.binding.stateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                holder.binding.stateTv.setText(R.string.not_review);
            }
            holder.binding.photoIv.setOnClickListener(v -> {
                // The tapped photo always comes first, whatever its own state.
                List<BabyPhotoDisplayView> displayViewList = new ArrayList<>();
                displayViewList.add(photoDisplayView);
                // indexOf finds the first equal element in the flattened list; if none is found it
                // returns -1 and the scan starts at index 0. For example, with flattened states
                // [1, 0, 2, 0] and the second photo tapped, the list passed on is that photo plus
                // the fourth.
                int tappedIndex = mAllDisplayViews.indexOf(photoDisplayView);
                for (int i = tappedIndex + 1; i < mAllDisplayViews.size(); i++) {
                    BabyPhotoDisplayView displayView = mAllDisplayViews.get(i);
                    if (displayView.getDistributorAuditState() == 0) {
                        displayViewList.add(displayView);
                    }
                }
                ReviewPhotoDetailActivity.launch(context, displayViewList);
            });
        }

        @Override
        public int getItemCount() {
            return mDisplayViews != null ? mDisplayViews.size() : 0;
        }
    }

    class ChildPhotoViewHolder extends BaseViewHolder<ItemViewReviewPhotoChildRecyclerBinding> {

        public ChildPhotoViewHolder(ItemViewReviewPhotoChildRecyclerBinding binding) {
            super(binding);
            // The cast relies on the root already having layout params from being inflated against
            // its parent.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            int screenWidth = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0];
            // Three equal columns from the screen width less dip2px(40f); for example, on a
            // 1080-pixel-wide screen where dip2px(40f) gives 120, each cell is (1080 - 120) / 3 =
            // 320 pixels wide.
            layoutParams.width = (screenWidth - CommonUtils.dip2px(40f)) / 3;
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }
}
