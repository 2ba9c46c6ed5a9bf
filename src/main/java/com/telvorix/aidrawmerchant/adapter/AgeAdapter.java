/*
 * Shows an age filter as 11 choices: an all entry at position 0 that maps to null, then ages 1 to
 * 10. Tapping an unselected row stores its value in selectedAge, reports it through
 * OnAgeSelectCallback and rebinds every row so the bold, selected state moves. setSelectedAge lets
 * the owner change the selection from outside.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewThemeConditionBinding;

import java.util.Objects;

public class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.AgeHolder> {

    private Context context;
    private final Integer[] ageList;
    private OnAgeSelectCallback onAgeSelectCallback;
    /**
     * Null means the all entry is selected; otherwise this holds an age value, not a row index.
     */
    private Integer selectedAge;

    public AgeAdapter(Context context, Integer selectedAge) {
        this.context = context;
        this.ageList = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        this.selectedAge = selectedAge;
    }

    public void setOnAgeSelectCallback(OnAgeSelectCallback onAgeSelectCallback) {
        this.onAgeSelectCallback = onAgeSelectCallback;
    }

    /**
     * Despite the parameter name, pass an age value such as 3, or null for the all entry.
     */
    public void setSelectedAge(Integer index) {
        this.selectedAge = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewThemeConditionBinding binding = ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context),
                parent, false);
        return new AgeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AgeHolder holder, int position) {
        final boolean selected;
        if (position == 0) {
            selected = selectedAge == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            // Rows are shifted by one for the all entry, so position 3 reads ageList[2], which is
            // 3, and shows it with the age suffix.
            selected = Objects.equals(ageList[position - 1], selectedAge);
            holder.binding.titleTv.setText(ageList[position - 1] + "岁");
            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            // A tap on the row that is already selected is ignored. Without a callback the
            // selection does not change either.
            if (!selected && onAgeSelectCallback != null) {
                if (position == 0) {
                    selectedAge = null;
                } else {
                    selectedAge = ageList[position - 1];
                }
                onAgeSelectCallback.onChoose(selectedAge);
                // Rebinding all rows refreshes the selected flag that each click listener
                // captured.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ageList.length + 1;
    }

    class AgeHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {

        public AgeHolder(ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnAgeSelectCallback {
        void onChoose(Integer selectedAge);
    }
}
