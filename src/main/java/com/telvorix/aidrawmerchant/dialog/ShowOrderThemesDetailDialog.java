/*
 * Bottom sheet that lists the themes of an order through an OrderThemeAdapter in a vertical
 * RecyclerView. initView sizes the sheet, builds the list and shows the order passed to the
 * constructor. setData swaps in another OrderDetailVo and shows it again, which depends on
 * initView having already created the adapter and binding.
 */
package com.telvorix.aidrawmerchant.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.adapter.OrderThemeAdapter;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.DialogShowOrderThemesDetailBinding;
import com.telvorix.aidrawmerchant.dialog.base.BaseBottomDialog;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderDetailVo;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

public class ShowOrderThemesDetailDialog extends BaseBottomDialog<DialogShowOrderThemesDetailBinding> {
    private Context context;
    private OrderDetailVo order;
    private OrderThemeAdapter orderThemeAdapter;

    public ShowOrderThemesDetailDialog(Context context, OrderDetailVo order) {
        super(context);
        this.context = context;
        this.order = order;
    }

    @Override
    protected DialogShowOrderThemesDetailBinding getViewBinding() {
        return DialogShowOrderThemesDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Height is the second value of the top activity's screen metrics, minus dip2px(140),
        // minus the status-bar height. For example, 2400 − 420 − 80 leaves a sheet 1900 px tall.
        layoutParams.height = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1]
                - CommonUtils.dip2px(140)
                - CommonUtils.getStatusBarHeight(context);
        binding.rootLayout.setLayoutParams(layoutParams);

        binding.closeIv.setOnClickListener(view -> {
            dismiss();
        });

        binding.themesRv.setLayoutManager(new LinearLayoutManager(context));
        // The transparent dividers of dip2px(20) serve only as spacing between theme entries.
        binding.themesRv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(CommonUtils.dip2px(20))
                        .colorResId(R.color.transparent)
                        .build()
        );
        orderThemeAdapter = new OrderThemeAdapter(context);
        binding.themesRv.setAdapter(orderThemeAdapter);

        displayOrderData();
    }

    private void displayOrderData() {
        // Scrolls back to the top so a newly supplied order does not appear at the previous scroll
        // offset.
        binding.themesRv.scrollToPosition(0);
        orderThemeAdapter.setData(order.getOrders());
    }

    /**
     * Must not be called before initView has run, because orderThemeAdapter and the binding are
     * set up there.
     */
    public void setData(OrderDetailVo order) {
        this.order = order;
        displayOrderData();
    }
}
