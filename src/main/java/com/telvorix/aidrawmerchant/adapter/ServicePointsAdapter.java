/*
 * Lists service points as cards with the date added, contact details and two action buttons,
 * feeding BaseLoadMoreRecycleViewAdapter through its data-item hooks. Pages are appended with
 * setData and removed all at once with clear, so starting over takes clear before setData. Button
 * taps are forwarded with the card's distributor to an optional OnDistributorCallback that is read
 * at tap time.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewServicePointBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorDetailVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServicePointsAdapter extends BaseLoadMoreRecycleViewAdapter {

    /**
     * May stay null; taps are then ignored.
     */
    private OnDistributorCallback onDistributorCallback;
    private Context context;
    private List<AIDrawDistributorDetailVo> distributors;

    public ServicePointsAdapter(Context context) {
        this.context = context;
        distributors = new ArrayList<>();
    }

    /**
     * Empties the list so the next setData starts from nothing instead of appending.
     */
    public void clear() {
        distributors.clear();
        notifyDataSetChanged();
    }

    public void setData(List<AIDrawDistributorDetailVo> datas) {
        // A null page changes nothing and triggers no redraw.
        if (datas == null) {
            return;
        }
        distributors.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnDistributorCallback(OnDistributorCallback onDistributorCallback) {
        this.onDistributorCallback = onDistributorCallback;
    }

    @Override
    protected int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getDataItemCount() {
        return distributors.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewServicePointBinding binding = ItemViewServicePointBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ServicePointHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AIDrawDistributorDetailVo distributor = distributors.get(position);
        if (distributor != null) {
            long createTime = distributor.getCreateTime();
            // Only the date part of createTime, read as epoch milliseconds, is shown, inserted
            // into the added_date string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            ServicePointHolder sph = (ServicePointHolder) holder;
            sph.binding.addedDateTv.setText(context.getString(R.string.added_date, format.format(new Date(createTime))));
            sph.binding.nameTv.setText(distributor.getDistributorName());
            sph.binding.mobileTv.setText(distributor.getMobile());
            // Province, city and district names are joined with no separator between them.
            sph.binding.districtTv.setText(distributor.getProvinceName() + distributor.getCityName() + distributor.getDistrictName());
            sph.binding.addressTv.setText(distributor.getAddress());
            // Each listener captures this card's distributor, so the callback receives the item
            // shown on the tapped card.
            sph.binding.sendBatchBtn.setOnClickListener(v -> {
                if(onDistributorCallback != null){
                    onDistributorCallback.toRecharge(distributor);
                }
            });
            sph.binding.checkDetailBtn.setOnClickListener(v -> {
                if(onDistributorCallback != null){
                    onDistributorCallback.toCheckStatistics(distributor);
                }
            });
        }
    }

    class ServicePointHolder extends BaseViewHolder<ItemViewServicePointBinding> {

        public ServicePointHolder(ItemViewServicePointBinding binding) {
            super(binding);
        }
    }

    /**
     * Receives the distributor from the tapped card: toRecharge from the send-batch button,
     * toCheckStatistics from the check-detail button.
     */
    public interface OnDistributorCallback {
        void toRecharge(AIDrawDistributorDetailVo distributor);
        void toCheckStatistics(AIDrawDistributorDetailVo distributor);
    }
}
