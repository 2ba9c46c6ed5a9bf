/*
 * Shows a paged list of receive records on top of a load-more adapter base, and appends each page
 * from setData to one growing list. Each row shows its creation time and up to three count labels,
 * each hidden when its count is zero. The divider line under the last data row is hidden.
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
import com.telvorix.aidrawmerchant.databinding.ItemViewReceiveRecordBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorReceiveRecordVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiveRecordsAdapter extends BaseLoadMoreRecycleViewAdapter {

    /**
     * Grows through setData and is never cleared.
     */
    private List<AIDrawDistributorReceiveRecordVo> data;

    private Context context;

    public ReceiveRecordsAdapter(Context ctx) {
        context = ctx;
        data = new ArrayList<>();
    }

    public void setData(List<AIDrawDistributorReceiveRecordVo> vos) {
        // Null is ignored. An empty list appends nothing but still triggers a refresh.
        if (vos == null) return;
        data.addAll(vos);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup viewGroup,
            int viewType) {
        ItemViewReceiveRecordBinding binding = ItemViewReceiveRecordBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false);
        return new ReceiveRecordHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ReceiveRecordHolder holder = (ReceiveRecordHolder) viewHolder;
        // Uses INVISIBLE, which keeps the line's space, and counts only data rows, not the
        // load-more footer. With 5 rows, position 4 hides its line. After a new page arrives, the
        // full refresh rebinds that row, so its line shows again.
        holder.binding.line.setVisibility(
                position == getDataItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        AIDrawDistributorReceiveRecordVo vo = data.get(position);
        if (vo != null) {
            long time = vo.getCreateTime();
            // A dash-separated date pattern, formatted in the default time zone from epoch
            // milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder.binding.timeTv.setText(format.format(new Date(time)));

            int loraCount = vo.getLoraNum();
            // Each count row is set both ways because holders are recycled. Any non-zero value,
            // negatives included, shows the row.
            if (loraCount != 0) {
                holder.binding.loranCountTv.setVisibility(View.VISIBLE);
                holder.binding.loranCountTv.setText(
                        context.getString(R.string.lora_count, loraCount));
            } else {
                holder.binding.loranCountTv.setVisibility(View.GONE);
            }
            int photoCount = vo.getPhotoNum();
            if (photoCount != 0) {
                holder.binding.photoTv.setVisibility(View.VISIBLE);
                holder.binding.photoTv.setText(context.getString(R.string.photo,
                        photoCount));
            } else {
                holder.binding.photoTv.setVisibility(View.GONE);
            }

            // Same show-or-hide rule as the two counts above.
            int writingMemberNum = vo.getWritingMemberNum();
            if (writingMemberNum != 0) {
                holder.binding.aiWriterTv.setVisibility(View.VISIBLE);
                holder.binding.aiWriterTv.setText(context.getString(R.string.ai_writer_num,
                        writingMemberNum));
            }else {
                holder.binding.aiWriterTv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int getDataItemViewType(int i) {
        return 0;
    }

    @Override
    protected int getDataItemCount() {
        // data is created in the constructor and never set to null, so no null check is needed.
        return data.size();
    }

    /**
     * Only wraps the inflated receive record binding.
     */
    class ReceiveRecordHolder extends BaseViewHolder<ItemViewReceiveRecordBinding> {

        public ReceiveRecordHolder(ItemViewReceiveRecordBinding binding) {
            super(binding);
        }
    }
}
