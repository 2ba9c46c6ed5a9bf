/*
 * Binds order goods items into theme cards that show a title, a cover, a photo count with one
 * highlighted character and an optional remark. setData replaces the list reference and refreshes
 * every row, and a null list shows no rows.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewMakeAlbumPaymentThemeRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;

import java.util.List;

public class MakeAlbumPaymentThemeRecyclerAdapter extends RecyclerView.Adapter<MakeAlbumPaymentThemeRecyclerAdapter.ThemeViewHolder> {

    private List<AIDrawOrderGoodsItem> mDisplayVos;

    /**
     * Keeps the caller's list itself, so later changes to that list show up only after another
     * refresh.
     */
    public void setData(List<AIDrawOrderGoodsItem> displayVos) {
        this.mDisplayVos = displayVos;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ItemViewMakeAlbumPaymentThemeRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        AIDrawOrderGoodsItem orderItem = mDisplayVos.get(position);
        Context context = holder.itemView.getContext();

        holder.binding.titleTv.setText(orderItem.getThemeTitle());
        holder.binding.photoIv.setImage(orderItem.getThemeCover());
        // The color span covers only the character at index 5 of the formatted string, whatever
        // the format puts there. A formatted string shorter than 6 characters makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString photoCountText =
                SpannableString.valueOf(context.getString(R.string.make_album_photo_count_format, orderItem.getQuantity()));
        photoCountText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_FF6B71)),
                5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.photoCountTv.setText(photoCountText);
        // Both branches set visibility, so a recycled holder never keeps a remark from another
        // item.
        if (!TextUtils.isEmpty(orderItem.getSummary())) {
            holder.binding.remarkTv.setVisibility(View.VISIBLE);
            holder.binding.remarkTv.setText(orderItem.getSummary());
        } else {
            holder.binding.remarkTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDisplayVos == null ? 0 : mDisplayVos.size();
    }

    /**
     * Static, as it needs nothing from the adapter beyond the binding.
     */
    static class ThemeViewHolder extends BaseViewHolder<ItemViewMakeAlbumPaymentThemeRecyclerBinding> {

        public ThemeViewHolder(@NonNull ItemViewMakeAlbumPaymentThemeRecyclerBinding binding) {
            super(binding);
        }
    }
}
