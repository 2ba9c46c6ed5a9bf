/*
 * Builds a two-level photo picker: an outer list with one row per result, showing its theme title
 * and a three-column grid of its photos. The non-static inner grid adapters all read and change
 * one shared selection list, mPickPhotos, which is capped by mTotalPickPhotoCount. Tapping a check
 * mark toggles a photo, redraws the whole outer list so every grid updates its enabled state, then
 * runs the pick callback. Tapping a photo opens PickPhotoDetailActivity with every photo across
 * all results, the tapped position, the current picks, the cap and the launcher. getDeliveryItems
 * turns the picks into delivery items grouped by order, parent order and theme.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.PickPhotoDetailActivity;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewPickPhotoItemRecyclerBinding;
import com.telvorix.aidrawmerchant.databinding.ItemViewPickPhotoRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderDeliveryItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderUpscaleResultVo;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.bean.PickPhotoBean;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PickPhotoRecyclerAdapter
        extends RecyclerView.Adapter<PickPhotoRecyclerAdapter.PickPhotoViewHolder> {
    /**
     * One outer row per result, null until setData.
     */
    private List<AIDrawOrderUpscaleResultVo> mResultVos;
    private Runnable mPickRunnable;
    /**
     * Whether a photo is picked is tested with contains and remove, so it follows PickPhotoBean's
     * equals.
     */
    private List<PickPhotoBean> mPickPhotos;
    /**
     * The pick cap. Once the selection reaches it, the check marks of unpicked photos are
     * disabled.
     */
    private int mTotalPickPhotoCount;
    private ActivityResultLauncher<Intent> mLauncher;

    public PickPhotoRecyclerAdapter(ActivityResultLauncher<Intent> pLauncher) {
        mLauncher = pLauncher;
        mPickPhotos = new ArrayList<>();
    }

    public void setData(List<AIDrawOrderUpscaleResultVo> vos, int pTotalPickPhotoCount) {
        mResultVos = vos;
        mTotalPickPhotoCount = pTotalPickPhotoCount;
        notifyDataSetChanged();
    }

    /**
     * Null is ignored. Otherwise the given list becomes the selection by reference, so later
     * toggles change the caller's list.
     */
    public void setPickPhotos(List<PickPhotoBean> pPhotos) {
        if (pPhotos == null) return;
        mPickPhotos = pPhotos;
        notifyDataSetChanged();
    }

    /**
     * indexOf looks for an existing item equal to the new one, so grouping follows
     * AIDrawOrderDeliveryItem's equals. If equality covers the three ids, two picks from order A
     * and one from order B give two items. A then holds two URLs in pick order.
     */
    public List<AIDrawOrderDeliveryItem> getDeliveryItems() {
        List<AIDrawOrderDeliveryItem> items = new ArrayList<>();
        AIDrawOrderDeliveryItem item;
        for (PickPhotoBean bean : mPickPhotos) {
            item = new AIDrawOrderDeliveryItem(bean.getOrderId(), bean.getParentOrderId(),
                    bean.getThemeId());
            int index = items.indexOf(item);
            if (index > -1) {
                // Appends to the list the matching item received when it was first added.
                items.get(index).getPhotoUrls().add(bean.getPhotoUrl());
            } else {
                // Each new item gets its own mutable list so that later matching picks can be
                // appended to it.
                List<String> photoUrls = new ArrayList<>();
                photoUrls.add(bean.getPhotoUrl());
                item.setPhotoUrls(photoUrls);
                items.add(item);
            }
        }
        return items;
    }

    public int getPickPhotoCount() {
        return mPickPhotos == null ? 0 : mPickPhotos.size();
    }

    public int getTotalPickPhotoCount() {
        return mTotalPickPhotoCount;
    }

    @NonNull
    @Override
    public PickPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PickPhotoViewHolder(ItemViewPickPhotoRecyclerBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickPhotoViewHolder pickPhotoViewHolder, int i) {
        // mResultVos cannot be null here, because getItemCount returns 0 when it is.
        AIDrawOrderUpscaleResultVo vo = mResultVos.get(i);
        pickPhotoViewHolder.binding.themeTv.setText(vo.getThemeTitle());
        // Hands the holder's own inner adapter its new result, which redraws that grid.
        pickPhotoViewHolder.itemAdapter.setData(vo);
    }

    @Override
    public int getItemCount() {
        return mResultVos == null ? 0 : mResultVos.size();
    }

    public void setOnPickRunnable(Runnable pPickRunnable) {
        mPickRunnable = pPickRunnable;
    }

    class PickPhotoViewHolder extends BaseViewHolder<ItemViewPickPhotoRecyclerBinding> {
        private ItemRecyclerAdapter itemAdapter;

        public PickPhotoViewHolder(ItemViewPickPhotoRecyclerBinding binding) {
            super(binding);
            // One inner adapter is created per outer holder and reused on every rebind.
            itemAdapter = new ItemRecyclerAdapter();
            binding.photoRv.setLayoutManager(
                    new GridLayoutManager(binding.getRoot().getContext(), 3));
            binding.photoRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8F),
                    CommonUtils.dip2px(16F)));
            // Nested scrolling is turned off so the grid moves with the outer list instead of
            // scrolling on its own.
            binding.photoRv.setNestedScrollingEnabled(false);
            binding.photoRv.setAdapter(itemAdapter);
        }

    }

    class ItemRecyclerAdapter
            extends RecyclerView.Adapter<PickPhotoRecyclerAdapter.ItemViewHolder> {
        private AIDrawOrderUpscaleResultVo mResultVo;

        public void setData(AIDrawOrderUpscaleResultVo vo) {
            mResultVo = vo;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ItemViewHolder(
                    ItemViewPickPhotoItemRecyclerBinding.inflate(
                            LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder pickPhotoViewHolder, int i) {
            // getPhotos is non-null here, because getItemCount returns 0 otherwise.
            PhotoDisplayView item = mResultVo.getPhotos().get(i);

            pickPhotoViewHolder.binding.photoIv.setImage(item.getThumbnail());

            // Built the same way as the beans in the photo click handler, so the tapped photo can
            // be found by indexOf there.
            PickPhotoBean bean = new PickPhotoBean(mResultVo.getOrderId(),
                    mResultVo.getParentOrderId(), mResultVo.getThemeId(), item.getOriginal(),
                    item.getThumbnailDetail());
            // There are three states. A picked photo is selected, enabled and shows the checked
            // icon. An unpicked photo while there is room is enabled with no icon. An unpicked
            // photo at the cap is disabled. With a cap of 3 and 3 picks, only the picked photos
            // stay enabled, so they can still be unpicked.
            boolean isPicked = mPickPhotos.contains(bean);
            if (isPicked) {
                pickPhotoViewHolder.binding.checkedTv.setSelected(true);
                pickPhotoViewHolder.binding.checkedTv.setEnabled(true);
                pickPhotoViewHolder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_pick_photo_checked, 0, 0, 0);
            } else if (mPickPhotos.size() < mTotalPickPhotoCount) {
                pickPhotoViewHolder.binding.checkedTv.setSelected(false);
                pickPhotoViewHolder.binding.checkedTv.setEnabled(true);
                pickPhotoViewHolder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                pickPhotoViewHolder.binding.checkedTv.setSelected(false);
                pickPhotoViewHolder.binding.checkedTv.setEnabled(false);
                pickPhotoViewHolder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // isPicked is fixed at bind time. Each toggle redraws the whole outer list, which
            // rebinds the row with fresh state before the next tap.
            pickPhotoViewHolder.binding.checkedTv.setOnClickListener(v -> {
                if (isPicked) {
                    mPickPhotos.remove(bean);
                } else {
                    mPickPhotos.add(bean);
                }
                // Refreshes the outer adapter, whose binds call each inner setData. Reaching or
                // leaving the cap therefore updates the check marks in every grid, not just this
                // one.
                PickPhotoRecyclerAdapter.this.notifyDataSetChanged();
                if (mPickRunnable != null) mPickRunnable.run();
            });

            pickPhotoViewHolder.binding.photoIv.setOnClickListener(v -> {
                // 遍历出当前列表所有的图
                List<PickPhotoBean> allPhotos = new ArrayList<>();
                // Gathers all photos in display order and skips results whose photo list is null.
                for (AIDrawOrderUpscaleResultVo vo : mResultVos) {
                    if (vo.getPhotos() != null) {
                        for (PhotoDisplayView photo : vo.getPhotos()) {
                            allPhotos.add(new PickPhotoBean(vo.getOrderId(), vo.getParentOrderId(),
                                    vo.getThemeId(), photo.getOriginal(), photo.getThumbnailDetail()));
                        }
                    }
                }

                // allPhotos.indexOf(bean) gives the tapped photo's position across all results.
                // The launcher lets the host activity receive the result.
                PickPhotoDetailActivity.launch(pickPhotoViewHolder.itemView.getContext(),
                        allPhotos, allPhotos.indexOf(bean), mPickPhotos, mTotalPickPhotoCount,
                        mLauncher);
            });
        }

        @Override
        public int getItemCount() {
            return mResultVo != null && mResultVo.getPhotos() != null
                    ? mResultVo.getPhotos().size()
                    : 0;
        }


    }


    /**
     * The photo cell width is fixed once, when the holder is created.
     */
    class ItemViewHolder extends BaseViewHolder<ItemViewPickPhotoItemRecyclerBinding> {

        public ItemViewHolder(ItemViewPickPhotoItemRecyclerBinding binding) {
            super(binding);
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // The width is the first value from getScreenDisplayMetrics, taken for the activity
            // returned by peekActivity, minus 40dp, divided by 3. If that value is 1080 and 40dp
            // converts to 120, each cell is 320 pixels wide.
            int itemWidth = (CommonUtils.getScreenDisplayMetrics(
                            ActivityStackManager.getInstance().peekActivity())[0] -
                    CommonUtils.dip2px(40F)) / 3;
            params.width = itemWidth;
            binding.getRoot().setLayoutParams(params);
        }
    }
}
