/*
 * Renders a list of category filters with a fixed first entry meaning no category, followed by one
 * entry per ThemeCategoryVo, and keeps a single selection. A null selectedCategory means the first
 * entry is chosen. Tapping an unselected entry updates the selection, reports it through the
 * callback and redraws; setSelectedCategory changes the selection without calling the callback.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewThemeConditionBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.ThemeCategoryVo;

import java.util.List;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<ThemeCategoryAdapter.CategoryHolder> {

    private Context context;
    private List<ThemeCategoryVo> categoryVoList;
    /**
     * Null selects the fixed first entry; otherwise it is matched against the list by category id.
     */
    private ThemeCategoryVo selectedCategory;
    private OnCategorySelectCallback onCategorySelectCallback;

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThemeCategoryVo> data) {
        this.categoryVoList = data;
        notifyDataSetChanged();
    }

    public void setSelectedCategory(ThemeCategoryVo categoryVo) {
        selectedCategory = categoryVo;
        notifyDataSetChanged();
    }

    public void setOnCategorySelectCallback(OnCategorySelectCallback onCategorySelectCallback) {
        this.onCategorySelectCallback = onCategorySelectCallback;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewThemeConditionBinding binding = ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CategoryHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        boolean isSelected = false;
        // Row 0 is the fixed entry with the literal label; real categories sit at position - 1, so
        // with categories [A, B] row 2 shows B.
        if (position == 0) {
            isSelected = selectedCategory == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(isSelected);
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            isSelected = selectedCategory != null && selectedCategory.getCategoryId() == categoryVoList.get(position - 1).getCategoryId();
            holder.binding.titleTv.setText(categoryVoList.get(position - 1).getCategoryName());
            holder.binding.titleTv.setSelected(isSelected);
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        boolean finalIsSelected = isSelected;
        holder.binding.getRoot().setOnClickListener(v -> {
            // Taps on the current selection, or while no callback is set, do nothing, so the
            // selection never changes by tap without the callback being told.
            if (!finalIsSelected && onCategorySelectCallback != null) {
                if (position == 0){
                    selectedCategory = null;
                }else{
                    selectedCategory = categoryVoList.get(position - 1);
                }
                onCategorySelectCallback.onChoose(selectedCategory);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the fixed entry, but no rows at all, not even that entry, until data
        // is set.
        return categoryVoList == null ? 0 : categoryVoList.size() + 1;
    }

    class CategoryHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {

        public CategoryHolder(ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnCategorySelectCallback {

        void onChoose(ThemeCategoryVo categoryVo);
    }
}
