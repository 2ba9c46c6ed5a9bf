/*
 * Shows a paged list of trade detail entries on top of a load-more adapter base, and appends each
 * page given to setData to one growing list. Binding a row fills the summary, order id, signed
 * count, contact fields and formatted time. It then picks which of the mobile, name and order-id
 * rows are visible from the entry's trade event code. The type given at construction picks the
 * labels for the two contact rows.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewTradeDetailBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorTradeDetailVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PageTradeDetailAdapter extends BaseLoadMoreRecycleViewAdapter {

    /**
     * Holds every page received so far. It starts empty and only grows through setData.
     */
    private List<AIDrawDistributorTradeDetailVo> data;

    private Context context;
    /**
     * Only the value 2 matters: it switches the contact labels to the service-point strings. Any
     * other value uses the receiver strings.
     */
    private int type;

    public PageTradeDetailAdapter(Context ctx, int tp) {
        context = ctx;
        this.type = tp;
        data = new ArrayList<>();
    }

    public void setData(List<AIDrawDistributorTradeDetailVo> tradeDetailVos) {
        // A null or empty page is ignored without a refresh, so an empty last page causes no
        // redraw.
        if (tradeDetailVos == null || tradeDetailVos.isEmpty()) return;
        // Appends rather than replaces, so passing the same page twice shows its rows twice.
        data.addAll(tradeDetailVos);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup viewGroup,
            int viewType) {
        ItemViewTradeDetailBinding binding =
                ItemViewTradeDetailBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new TradeDetailHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AIDrawDistributorTradeDetailVo detailVo = data.get(position);
        if (detailVo != null) {
            TradeDetailHolder holder = (TradeDetailHolder) viewHolder;
            holder.binding.summaryTv.setText(detailVo.getSummary());
            holder.binding.orderIdTv.setText(context.getString(R.string.order_id, detailVo.getOrderId()));
            // Positive counts get an explicit plus sign, while zero and negatives show as they
            // are: 5 gives "+5", 0 gives "0", -3 gives "-3".
            holder.binding.countTv.setText(detailVo.getNum() > 0 ? "+" + detailVo.getNum() : detailVo.getNum() + "");
            // The mobile number is passed as the format argument of whichever label string the
            // type selects.
            holder.binding.mobileTv.setText(context.getString(
                    type == 2 ? R.string.service_point_mobile : R.string.receiver_phone,
                    detailVo.getReceiverMobile()));
            holder.binding.nameTv.setText(context.getString(
                    type == 2 ? R.string.service_point_name : R.string.receiver_name,
                    detailVo.getReceiverName()));
            long time = detailVo.getCreateTime();
            // Formats with Chinese year, month and day markers in the default time zone.
            // createTime is read as epoch milliseconds by Date.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            holder.binding.timeTv.setText(format.format(new Date(time)));

            // Which detail fields are shown depends on the trade event
            int event = detailVo.getTradeEvent();
            // Every branch sets all three rows, so a recycled holder never keeps a visibility from
            // its last item. For example, event 3 shows mobile and name and hides the order id.
            // Codes not listed hide all three, the same as 0. Text is set above in every case, so
            // a row that is made visible already holds current text.
            switch (event) {
                case 0:
                case 8:
                case 11:
                case 12:
                    holder.binding.mobileTv.setVisibility(View.GONE);
                    holder.binding.nameTv.setVisibility(View.GONE);
                    holder.binding.orderIdTv.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 4:
                case 14:
                    holder.binding.mobileTv.setVisibility(View.VISIBLE);
                    holder.binding.nameTv.setVisibility(View.GONE);
                    holder.binding.orderIdTv.setVisibility(View.GONE);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 13:
                    holder.binding.mobileTv.setVisibility(View.VISIBLE);
                    holder.binding.nameTv.setVisibility(View.VISIBLE);
                    holder.binding.orderIdTv.setVisibility(View.GONE);
                    break;
                case 9:
                case 10:
                    holder.binding.mobileTv.setVisibility(View.GONE);
                    holder.binding.nameTv.setVisibility(View.GONE);
                    holder.binding.orderIdTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.binding.mobileTv.setVisibility(View.GONE);
                    holder.binding.nameTv.setVisibility(View.GONE);
                    holder.binding.orderIdTv.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    protected int getDataItemViewType(int i) {
        // Data rows share one view type, so every data row is inflated the same way.
        return 0;
    }

    @Override
    protected int getDataItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Only wraps the inflated trade detail binding.
     */
    class TradeDetailHolder extends BaseViewHolder<ItemViewTradeDetailBinding> {

        public TradeDetailHolder(ItemViewTradeDetailBinding binding) {
            super(binding);
        }
    }
}
