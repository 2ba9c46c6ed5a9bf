/*
 * Shows a list of order items, each as a cover image, a title and an optional summary row. setData
 * swaps in a new list and redraws every row, and getItemCount reports zero until a list has been
 * given, so no row is bound before then.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewOrderThemeBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawOrderVo;

import java.util.List;

public class OrderThemeAdapter extends RecyclerView.Adapter<OrderThemeAdapter.OrderThemeHolder> {

    /**
     * Held by reference, not copied. It is null until the first setData call and is replaced whole
     * on each later call.
     */
    private List<AiDrawOrderVo> orderItems;
    private Context context;

    public OrderThemeAdapter(Context ctx) {
        context = ctx;
    }

    public void setData(List<AiDrawOrderVo> themeVos) {
        orderItems = themeVos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderThemeHolder onCreateViewHolder(@NonNull ViewGroup viewGrop, int index) {
        // Inflating against the parent with attachToRoot false gives the row its layout params but
        // leaves attaching to the RecyclerView.
        ItemViewOrderThemeBinding binding =
                ItemViewOrderThemeBinding.inflate(LayoutInflater.from(context), viewGrop, false);
        return new OrderThemeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderThemeHolder holder, int position) {
        AiDrawOrderVo orderVo = orderItems.get(position);
        if (orderVo != null) {
            holder.binding.coverIv.setImage(orderVo.getTheme().getCover());
            holder.binding.titleTv.setText(orderVo.getTheme().getTitle());
            // The summary row is set both ways because holders are recycled. Without the else
            // branch, a row reused from an item that had a summary would keep showing it. A null
            // or empty summary hides the row.
            if (!TextUtils.isEmpty(orderVo.getSummary())) {
                holder.binding.summaryLayout.setVisibility(View.VISIBLE);
                holder.binding.summaryTv.setText(orderVo.getSummary());
            }else {
                holder.binding.summaryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads the list before setData.
        return orderItems == null ? 0 : orderItems.size();
    }

    class OrderThemeHolder extends BaseViewHolder<ItemViewOrderThemeBinding> {

        public OrderThemeHolder(ItemViewOrderThemeBinding binding) {
            super(binding);
        }
    }
}
