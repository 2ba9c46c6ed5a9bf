/*
 * Shows a gender filter row. Position 0 is an "all" option that maps to null, and positions 1 and
 * 2 map to the codes in genderList. selectedGender holds the current choice, and each bind
 * compares against it to set the selected state and a bold typeface. Tapping an unselected row
 * stores the new value, reports it through the callback and redraws everything. setSelectedGender
 * changes the choice from outside without invoking the callback.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewThemeConditionBinding;

import java.util.Objects;

public class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.GenderHolder> {
    private Context context;
    /**
     * Holds the fixed codes 0 and 1. The item count is this length plus one for the leading "all"
     * row, so row i maps to genderList[i - 1].
     */
    private final Integer[] genderList;
    /**
     * A null value means the "all" row is the selected one.
     */
    private Integer selectedGender;
    private OnGenderSelectCallback onGenderSelectCallback;

    public GenderAdapter(Context context, Integer gender) {
        this.context = context;
        this.genderList = new Integer[]{0, 1};
        this.selectedGender = gender;
    }

    public void setOnGenderSelectCallback(OnGenderSelectCallback onGenderSelectCallback) {
        this.onGenderSelectCallback = onGenderSelectCallback;
    }

    public void setSelectedGender(Integer gender) {
        this.selectedGender = gender;
        notifyDataSetChanged();
    }

    @Override
    public GenderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewThemeConditionBinding binding = ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GenderHolder(binding);
    }

    @Override
    public void onBindViewHolder(GenderHolder holder, int position) {
        boolean isSelected;
        if (position == 0) {
            isSelected = selectedGender == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(isSelected);
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            // Objects.equals handles a null selection, so with selectedGender null both gender
            // rows compare false and only row 0 is selected.
            isSelected = Objects.equals(genderList[position - 1], this.selectedGender);
            // Only codes 0 and 1 get a label, and any other code would show an empty title.
            if (Objects.equals(genderList[position - 1], 0)) {
                holder.binding.titleTv.setText("男孩");
            } else if (Objects.equals(genderList[position - 1], 1)) {
                holder.binding.titleTv.setText("女孩");
            } else {
                holder.binding.titleTv.setText("");
            }
            holder.binding.titleTv.setSelected(isSelected);
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        holder.binding.getRoot().setOnClickListener(view -> {
            // isSelected is captured at bind time. Tapping the row that is already selected does
            // nothing, and without a callback a tap changes nothing either.
            if (!isSelected && this.onGenderSelectCallback != null) {
                if (position == 0) {
                    selectedGender = null;
                } else {
                    selectedGender = genderList[position - 1];
                }
                // The callback runs before the redraw, so it sees the new value already stored in
                // selectedGender.
                onGenderSelectCallback.onChoose(selectedGender);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 3: the "all" row plus the two codes.
        return genderList.length + 1;
    }

    class GenderHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {
        public GenderHolder(ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnGenderSelectCallback {
        void onChoose(Integer gender);
    }

}
