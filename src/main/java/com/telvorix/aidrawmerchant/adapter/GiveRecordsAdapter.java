/*
 * Renders a paged, load-more list of send records, each row showing creation time, receiver
 * mobile, a detail line and, for distributor logins only, a send-type line. Rows are appended
 * through setData and dropped through clear. The base load-more adapter asks for counts, view
 * types and binding through the getDataItem and onData hooks. The distributor flag is read once
 * from the saved login at construction. It is used both when a holder is built, to hide the type
 * view, and when a row is bound, to fill it.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.ItemViewGiveRecordsBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorSendRecordVo;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GiveRecordsAdapter extends BaseLoadMoreRecycleViewAdapter {

    private List<AIDrawDistributorSendRecordVo> data;
    private Context context;
    /**
     * Read once in the constructor; it is not re-read, so a later login change does not reach an
     * existing adapter.
     */
    private boolean isDistributor;

    public GiveRecordsAdapter(Context context) {
        this.context = context;
        this.isDistributor = PreferManager.getLoginDistributor().isDistributor();
        this.data = new ArrayList<>();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so starting over needs clear first; a null list is ignored and
     * triggers no refresh.
     */
    public void setData(List<AIDrawDistributorSendRecordVo> data) {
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
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int type) {
        ItemViewGiveRecordsBinding binding = ItemViewGiveRecordsBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
        );
        return new GiveRecordHolder(binding);
    }

    @Override
    protected int getDataItemViewType(int position) {
        // A single data view type, so every holder comes from onCreateDataViewHolder as a
        // GiveRecordHolder and the cast in onDataBindViewHolder holds.
        return 0;
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GiveRecordHolder record = (GiveRecordHolder) holder;
        // The divider is hidden only under the last row; e.g. with 3 rows position 2 gets
        // INVISIBLE, which keeps its space in the layout. It is set before the null check so even
        // a null record gets the right divider.
        record.binding.line.setVisibility(position == getDataItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        AIDrawDistributorSendRecordVo vo = data.get(position);

        // For a null record the text views keep whatever this recycled holder showed before.
        if (vo == null) {
            return;
        }

        // createTime is passed to Date, so it is taken as epoch milliseconds.
        long time = vo.getCreateTime();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        record.binding.timeTv.setText(format.format(new Date(time)));
        record.binding.mobileTv.setText(context.getString(R.string.receiver_mobile, vo.getMobile()));
        // 0-批量发送服务点;1-发送普通用户;2-创建服务点
        int sendType = vo.getSendType();

        // Detail text comes from the first nonzero count in priority order: lowerNum, then
        // writingMemberNum, then lora and photo counts. E.g. lowerNum 0, writingMemberNum 0,
        // loraNum 2, photoNum 5 shows both counts joined with " + ". All zero sets empty text,
        // which also wipes recycled content.
        if (vo.getLowerNum() != 0) {
            record.binding.detailTv.setText(context.getString(R.string.send_detail, "服务点" + vo.getLowerNum()));
        } else if (vo.getWritingMemberNum() != 0) {
            record.binding.detailTv.setText(context.getString(R.string.send_detail,
                    "AI 作文特级教师" + "x" + vo.getWritingMemberNum()));
        } else {
            int loraNum = vo.getLoraNum();
            int photoNum = vo.getPhotoNum();
            if (loraNum != 0 && photoNum != 0) {
                record.binding.detailTv.setText(context.getString(R.string.send_detail, "数字人" + loraNum + " + 照片" + photoNum));
            } else if (loraNum != 0) {
                record.binding.detailTv.setText(context.getString(R.string.send_detail, "数字人" + loraNum));
            } else if (photoNum != 0) {
                record.binding.detailTv.setText(context.getString(R.string.send_detail, "照片" + photoNum));
            } else {
                record.binding.detailTv.setText("");
            }
        }
        // Non-distributors skip this because the holder already hid typeTv; a sendType outside 0
        // to 2 clears the text.
        if (isDistributor) {
            if (sendType == 0) {
                record.binding.typeTv.setText(context.getString(R.string.send_type, "批量发送服务点"));
            } else if (sendType == 1) {
                record.binding.typeTv.setText(context.getString(R.string.send_type, "发送普通用户"));
            } else if (sendType == 2) {
                record.binding.typeTv.setText(context.getString(R.string.send_type, "创建服务点"));
            } else {
                record.binding.typeTv.setText("");
            }
        }
    }

    /**
     * Inner rather than static so its constructor can read the adapter's isDistributor; the
     * visibility is set once per holder, not on every bind.
     */
    class GiveRecordHolder extends BaseViewHolder<ItemViewGiveRecordsBinding> {

        public GiveRecordHolder(ItemViewGiveRecordsBinding binding) {
            super(binding);
            binding.typeTv.setVisibility(isDistributor ? View.VISIBLE : View.GONE);
        }
    }
}
