/*
 * Shows themes in a two-column staggered grid inside a load-more list; each card is sized to its
 * cover's aspect ratio and has an add button. setData appends pages, and clear wipes the pages
 * together with the selection. The selection is a list of theme ids that updateSelected changes
 * one id at a time and updateSelectedIds swaps whole. On each bind, checkSelected looks up the
 * theme's id to disable the add button and switch its label, and a tap passes the theme to
 * OnThemeClickCallback.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewChooseThemeStaggerGridBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawThemeDisplayVo;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ViewUtils;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class ChooseThemesStaggerGridAdapter extends BaseLoadMoreRecycleViewAdapter {
    private Context context;
    private List<AiDrawThemeDisplayVo> themes;
    private OnThemeClickCallback onThemeClickCallback;

    /**
     * Pixel width of one column, fixed at construction from the screen metrics of the activity on
     * top of ActivityStackManager's stack.
     */
    private final int itemWidth;
    private List<Integer> selectedThemeIds;

    public ChooseThemesStaggerGridAdapter(Context context) {
        this.context = context;
        themes = new ArrayList<>();
        selectedThemeIds = new ArrayList<>();
        int[] displayMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());
        // Takes the first screen metric, subtracts 32dp converted to pixels and halves the rest;
        // for example, 1080 minus 96 gives 984, so each column is 492.
        itemWidth = (displayMetrics[0] - CommonUtils.dip2px(32)) / 2;
    }

    public void setOnThemeClickCallback(OnThemeClickCallback onThemeClickCallback) {
        this.onThemeClickCallback = onThemeClickCallback;
    }

    public void clear() {
        themes.clear();
        selectedThemeIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page; null or empty input returns without a redraw.
     */
    public void setData(List<AiDrawThemeDisplayVo> themes) {
        if (themes == null || themes.isEmpty()) {
            return;
        }
        this.themes.addAll(themes);
        notifyDataSetChanged();
    }

    /**
     * themeId is an Integer, so remove(Object) drops the first equal id instead of treating the
     * value as an index. add does not check for duplicates, so an id added twice needs two
     * removals to become unselected.
     */
    public void updateSelected(Integer themeId, boolean isSelected) {
        if (isSelected) {
            selectedThemeIds.add(themeId);
        } else {
            selectedThemeIds.remove(themeId);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself and does not redraw. The change shows on the next bind, and
     * later edits to the caller's list feed straight into checkSelected.
     */
    public void updateSelectedIds(List<Integer> selectedThemeIds) {
        this.selectedThemeIds = selectedThemeIds;
    }

    @Override
    protected int getDataItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    protected int getDataItemViewType(int i) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        ItemViewChooseThemeStaggerGridBinding binding = ItemViewChooseThemeStaggerGridBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ChooseThemeHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AiDrawThemeDisplayVo theme = themes.get(i);
        if (theme != null) {
            ChooseThemeHolder holder = (ChooseThemeHolder) viewHolder;
            // 图片大小
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.binding.coverIv.getLayoutParams();

            float ratio = ViewUtils.parseImageRatio(theme.getCover());
            // Height is itemWidth times the ratio parsed from the cover URL, truncated toward
            // zero; with itemWidth 492 and ratio 1.5 the cover is 738 pixels tall.
            layoutParams.height = (int) (itemWidth * ratio);

            holder.binding.coverIv.setImage(theme.getCover());
            holder.binding.countTv.setText("" + theme.getCount());
            holder.binding.titleTv.setText("主题：" + theme.getTitle());
            holder.binding.descriptionTv.setText(theme.getDescription());

            boolean isSelected = checkSelected(theme);
            holder.binding.addChooseBtn.setEnabled(!isSelected);
            holder.binding.addChooseBtn.setText(isSelected ? R.string.added : R.string.add_choose);
            holder.binding.addChooseBtn.setOnClickListener(view -> {
                if (onThemeClickCallback != null) {
                    onThemeClickCallback.addToChoose(theme);
                }
            });
        }
    }

    /**
     * Linear scan over the selected ids; Objects.equals keeps null entries from throwing.
     */
    private boolean checkSelected(AiDrawThemeDisplayVo theme) {
        if (selectedThemeIds.isEmpty()) {
            return false;
        }
        for (Integer selectedThemeId : selectedThemeIds) {
            if (Objects.equals(selectedThemeId, Integer.valueOf(theme.getId()))) {
                return true;
            }
        }
        return false;
    }

    class ChooseThemeHolder extends BaseViewHolder<ItemViewChooseThemeStaggerGridBinding> {

        public ChooseThemeHolder(ItemViewChooseThemeStaggerGridBinding binding) {
            super(binding);
        }
    }

    public interface OnThemeClickCallback {
        void addToChoose(AiDrawThemeDisplayVo theme);
    }
}
