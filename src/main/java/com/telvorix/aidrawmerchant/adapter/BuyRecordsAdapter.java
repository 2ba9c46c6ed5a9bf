/*
 * Lists purchase records in a load-more list, one row per record with its time and up to four
 * counts. BaseLoadMoreRecycleViewAdapter calls getDataItemCount, onCreateDataViewHolder and
 * onDataBindViewHolder for the data rows. The records sit in a list that setData only grows, so
 * each loaded page is appended after the earlier ones. A count's view is shown only when that
 * count is non-zero.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewBuyRecordsBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorRechargeRecordVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuyRecordsAdapter extends BaseLoadMoreRecycleViewAdapter {

    private Context context;
    /**
     * Starts empty and is never replaced, so pages build up here.
     */
    private List<AIDrawDistributorRechargeRecordVo> data;

    public BuyRecordsAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    /**
     * Appends rather than replaces: page one and then page two, with 10 records each, leave 20
     * rows. Null input is ignored without a redraw.
     */
    public void setData(List<AIDrawDistributorRechargeRecordVo> data) {
        if (data == null) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemCount() {
        return data.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewBuyRecordsBinding binding = ItemViewBuyRecordsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BuyRecordHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyRecordHolder buyRecordHolder = (BuyRecordHolder) holder;
        // Hides the divider only on the last data row. Because notifyDataSetChanged rebinds every
        // row, the row that used to be last gets its divider back once the next page is appended.
        buyRecordHolder.binding.line.setVisibility(position == getDataItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        AIDrawDistributorRechargeRecordVo recordVo = data.get(position);
        // A null entry returns early, so only the divider is updated for that row.
        if (recordVo == null) {
            return;
        }
        // createTime is taken as milliseconds since the epoch and formatted in the device's
        // default time zone.
        long createTime = recordVo.getCreateTime();

        // 格式化 年 月 日 时 分 秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        buyRecordHolder.binding.timeTv.setText(format.format(new Date(createTime)));

        // Each of the four counts follows the same rule. A value of 0 hides its view with GONE so
        // it takes no space, and any other value shows the view through a format string; for
        // example, loraNum 3 fills R.string.lora_count with 3.
        int loraNum = recordVo.getLoraNum();
        if (loraNum != 0) {
            buyRecordHolder.binding.loraCountTv.setVisibility(View.VISIBLE);
            buyRecordHolder.binding.loraCountTv.setText(context.getString(R.string.lora_count, loraNum));
        } else {
            buyRecordHolder.binding.loraCountTv.setVisibility(View.GONE);
        }
        int photoNum = recordVo.getPhotoNum();
        if (photoNum != 0) {
            buyRecordHolder.binding.photoTv.setVisibility(View.VISIBLE);
            buyRecordHolder.binding.photoTv.setText(context.getString(R.string.photo, photoNum));
        } else {
            buyRecordHolder.binding.photoTv.setVisibility(View.GONE);
        }
        int lowerNum = recordVo.getLowerNum();
        if (lowerNum != 0) {
            buyRecordHolder.binding.servicePointTv.setVisibility(View.VISIBLE);
            buyRecordHolder.binding.servicePointTv.setText(context.getString(R.string.service_point_num, lowerNum));
        } else {
            buyRecordHolder.binding.servicePointTv.setVisibility(View.GONE);
        }
        int writingMemberNum = recordVo.getWritingMemberNum();
        if (writingMemberNum != 0) {
            buyRecordHolder.binding.aiWriterTv.setVisibility(View.VISIBLE);
            buyRecordHolder.binding.aiWriterTv.setText(context.getString(R.string.ai_writer_num, writingMemberNum));
        } else {
            buyRecordHolder.binding.aiWriterTv.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getDataItemViewType(int position) {
        // All data rows share one layout, so a single view type is enough.
        return 0;
    }

    class BuyRecordHolder extends BaseViewHolder<ItemViewBuyRecordsBinding> {

        public BuyRecordHolder(ItemViewBuyRecordsBinding viewBinding) {
            super(viewBinding);
        }
    }
}
