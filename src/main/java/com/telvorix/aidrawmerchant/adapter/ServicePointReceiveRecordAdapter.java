/*
 * Adapts a paged list of receive records to rows showing a timestamp and optional LoRA and photo
 * counts, plugging into BaseLoadMoreRecycleViewAdapter through its data-item hooks. Each setData
 * call appends a page to the existing records, and nothing here removes them, so the list only
 * grows over the adapter's life.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewServicePointReceiveRecordBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorReceiveRecordVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServicePointReceiveRecordAdapter extends BaseLoadMoreRecycleViewAdapter {

    private Context context;
    /**
     * Never null; created empty in the constructor and only appended to by setData.
     */
    private List<AIDrawDistributorReceiveRecordVo> receiveRecords;

    public ServicePointReceiveRecordAdapter(Context context) {
        this.context = context;
        receiveRecords = new ArrayList<>();
    }

    public void setData(List<AIDrawDistributorReceiveRecordVo> datas) {
        // A null page is ignored without a redraw.
        if (datas == null) {
            return;
        }
        receiveRecords.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemViewType(int position) {
        // All record rows share one view type.
        return 0;
    }

    @Override
    protected int getDataItemCount() {
        return receiveRecords.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewServicePointReceiveRecordBinding binding = ItemViewServicePointReceiveRecordBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecordHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder h = (RecordHolder) holder;
        // The divider is hidden only under the last data row; INVISIBLE keeps its space so row
        // heights stay equal.
        h.binding.line.setVisibility(position == getDataItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        AIDrawDistributorReceiveRecordVo data = receiveRecords.get(position);
        if (data != null) {
            long createTime = data.getCreateTime();
            // createTime is read as epoch milliseconds and printed in the device's default time
            // zone, so 0 in a UTC zone prints 1970-01-01 00:00:00.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            h.binding.timeTv.setText(format.format(new Date(createTime)));

            int loraNum = data.getLoraNum();
            // A zero count hides its label; both branches set visibility because a recycled holder
            // may still carry the other state.
            if (loraNum == 0) {
                h.binding.loraCountTv.setVisibility(View.GONE);
            } else {
                h.binding.loraCountTv.setVisibility(View.VISIBLE);
                h.binding.loraCountTv.setText(context.getString(R.string.receive_lora_count, loraNum));
            }

            int photoNum = data.getPhotoNum();
            if (photoNum == 0) {
                h.binding.photoCountTv.setVisibility(View.GONE);
            } else {
                h.binding.photoCountTv.setVisibility(View.VISIBLE);
                h.binding.photoCountTv.setText(context.getString(R.string.receive_photo_count, photoNum));
            }
        }
    }

    class RecordHolder extends BaseViewHolder<ItemViewServicePointReceiveRecordBinding> {

        public RecordHolder(ItemViewServicePointReceiveRecordBinding binding) {
            super(binding);
        }
    }
}
