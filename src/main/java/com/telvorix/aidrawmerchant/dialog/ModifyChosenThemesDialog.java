/*
 * Bottom sheet that shows the themes already chosen, with a count and the allowed min-max range,
 * and lets the user delete entries. Deletes are only passed on to the caller through
 * OnThemeSelectionModifyCallback; the dialog never changes the list itself. The caller applies the
 * change and pushes the new list back with updateData, which refreshes both the count and the
 * adapter.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.adapter.ChosenThemeAdapter;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.DialogModifyChooseThemesBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * desc   : 支持修改的已选主题
 */
public class ModifyChosenThemesDialog extends BaseBottomDialog<DialogModifyChooseThemesBinding> {

    private ChosenThemeAdapter themeAdapter;
    /**
     * Holds whatever list the caller passed in; its size is the number shown in the count.
     */
    private List<AIDrawOrderGoodsItem> selectedItems;
    private Context context;
    private int minThemeNum;
    private int maxThemeNum;

    private OnThemeSelectionModifyCallback onThemeSelectionModifyCallback;

    /**
     * Forwards a delete to the owner only. The displayed list stays the same until the owner calls
     * updateData.
     */
    private final ChosenThemeAdapter.OnThemeModifyCallback onThemeModifyCallback = new ChosenThemeAdapter.OnThemeModifyCallback() {

        @Override
        public void onDelete(AIDrawOrderGoodsItem goodsItem) {
            if (onThemeSelectionModifyCallback != null) {
                onThemeSelectionModifyCallback.onDelete(goodsItem);
            }
        }
    };

    public ModifyChosenThemesDialog(Context context,
                                    List<AIDrawOrderGoodsItem> selectedItems,
                                    int minThemeNum,
                                    int maxThemeNum,
                                    OnThemeSelectionModifyCallback onThemeSelectionModifyCallback) {
        super(context);

        this.context = context;
        this.selectedItems = selectedItems;
        this.minThemeNum = minThemeNum;
        this.maxThemeNum = maxThemeNum;
        this.onThemeSelectionModifyCallback = onThemeSelectionModifyCallback;
    }

    /**
     * Needs initView to have run first, because updateDisplayData uses themeAdapter, which is
     * created there.
     */
    public void updateData(List<AIDrawOrderGoodsItem> selectedItems) {
        this.selectedItems = selectedItems;
        updateDisplayData();
    }

    @Override
    protected DialogModifyChooseThemesBinding getViewBinding() {
        return DialogModifyChooseThemesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        int[] screenSize = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());
        // Same sizing as the other bottom sheets but with a 140 dp margin; for example, a 2400 px
        // screen with dip2px(140) at 420 and a 72 px status bar gives 1908 px.
        layoutParams.height = screenSize[1] - CommonUtils.dip2px(140) - CommonUtils.getStatusBarHeight(context);
        binding.rootLayout.setLayoutParams(layoutParams);

        binding.closeIv.setOnClickListener(view -> dismiss());
        binding.themesRv.setLayoutManager(new LinearLayoutManager(context));
        binding.themesRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(CommonUtils.dip2px(4))
                .colorResId(R.color.transparent)
                .build());

        themeAdapter = new ChosenThemeAdapter(context);
        binding.themesRv.setAdapter(themeAdapter);
        themeAdapter.setOnThemeModifyCallback(onThemeModifyCallback);

        // With min 1 and max 5 this reads "1-5".
        binding.themeRangeTv.setText(String.format("%1$d-%2$d", minThemeNum, maxThemeNum));

        updateDisplayData();
    }

    /**
     * Count and list both come from selectedItems, so they always match after each refresh.
     */
    private void updateDisplayData() {
        binding.selectedThemeNumTv.setText(selectedItems.size() + "");
        themeAdapter.setData(selectedItems);
    }

    public interface OnThemeSelectionModifyCallback {

        void onDelete(AIDrawOrderGoodsItem goodsItem);

    }

}
