/*
 * Lists the themes already placed in an order, one row per goods item with its cover, title and a
 * delete control. setData copies the given items into a list the adapter owns, replacing any
 * earlier ones. A tap on delete reports that row's item to the callback from
 * setOnThemeModifyCallback. The adapter never removes the item itself, so the row stays until
 * setData is called again.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewChooseThemeBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;

import java.util.ArrayList;
import java.util.List;

public class ChosenThemeAdapter extends RecyclerView.Adapter<ChosenThemeAdapter.ChosenThemeHolder> {
    private Context context;
    private List<AIDrawOrderGoodsItem> items;
    private OnThemeModifyCallback onThemeModifyCallback;

    public ChosenThemeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Copies the elements, so later edits to the caller's list do not reach the adapter until
     * setData runs again; the isEmpty check only skips a clear that would do nothing.
     */
    public void setData(List<AIDrawOrderGoodsItem> items) {
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnThemeModifyCallback(OnThemeModifyCallback onThemeModifyCallback) {
        this.onThemeModifyCallback = onThemeModifyCallback;
    }

    @NonNull
    @Override
    public ChosenThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewChooseThemeBinding binding = ItemViewChooseThemeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChosenThemeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChosenThemeHolder holder, int position) {
        AIDrawOrderGoodsItem item = items.get(position);
        holder.binding.coverIv.setImage(item.getThemeCover());
        holder.binding.titleTv.setText(item.getThemeTitle());
        // The callback is read when the row is tapped and may still be null then; the lambda
        // captures this bind's item.
        holder.binding.deleteTv.setOnClickListener(v -> {
            if (onThemeModifyCallback == null) {
                return;
            }

            onThemeModifyCallback.onDelete(item);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnThemeModifyCallback {
        void onDelete(AIDrawOrderGoodsItem item);
    }

    class ChosenThemeHolder extends BaseViewHolder<ItemViewChooseThemeBinding> {

        public ChosenThemeHolder(@NonNull ItemViewChooseThemeBinding binding) {
            super(binding);
        }
    }
}
