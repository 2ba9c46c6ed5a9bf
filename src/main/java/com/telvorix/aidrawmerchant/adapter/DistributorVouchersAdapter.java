/*
 * Shows distributor voucher records as cards in a RecyclerView. setData swaps in a new list and
 * redraws every row, and getItemCount treats a null list as empty. Each bind picks a title and
 * summary from the record's lora and photo counts. It shows fixed status text in white, formats
 * the expiration timestamp as a date, and sends taps to the registered listener along with that
 * record.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewDistributorVoucherBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawDistributorVoucherRecordVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DistributorVouchersAdapter extends RecyclerView.Adapter<DistributorVouchersAdapter.DistributorVoucherHolder> {
    private Context context;
    private List<AiDrawDistributorVoucherRecordVO> recordVOs;
    private OnDistributorVoucherClickListener onDistributorVoucherClickListener;

    public DistributorVouchersAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored as given rather than copied, and the whole view is redrawn with no
     * per-item diffing.
     */
    public void setData(List<AiDrawDistributorVoucherRecordVO> recordVOs) {
        this.recordVOs = recordVOs;
        notifyDataSetChanged();
    }

    public void setOnDistributorVoucherClickListener(OnDistributorVoucherClickListener onDistributorVoucherClickListener) {
        this.onDistributorVoucherClickListener = onDistributorVoucherClickListener;
    }

    @Override
    public DistributorVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDistributorVoucherBinding binding = ItemViewDistributorVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DistributorVoucherHolder(binding);
    }

    @Override
    public void onBindViewHolder(DistributorVoucherHolder holder, int position) {
        // A null record skips every setter, so a recycled holder keeps the texts and click handler
        // from its previous binding.
        AiDrawDistributorVoucherRecordVO vo = recordVOs.get(position);
        if (vo != null) {
            int loraNum = vo.getLoraNum();
            int photoNum = vo.getPhotoNum();
            // The branch depends on which counts are positive. For example, loraNum 2 and photoNum
            // 0 take the lora-only branch, and both counts at zero or below clear the title and
            // summary.
            if (loraNum > 0 && photoNum > 0) {
                holder.binding.titleTv.setText("数字人+照片电子券");
                holder.binding.summaryTv.setText(String.format("可生成 %1$d 位数字人及 %2$d 张照片", loraNum, photoNum));
            } else if (loraNum > 0) {
                holder.binding.titleTv.setText("数字人电子券");
                // The format uses %1$d in both places, so loraNum 3 shows 3 in both slots and the
                // second argument is never read.
                holder.binding.summaryTv.setText(String.format("可生成 %1$d 位数字人（另赠送照片%1$d张）", loraNum, loraNum));
            } else if (photoNum > 0) {
                holder.binding.titleTv.setText("照片电子券");
                holder.binding.summaryTv.setText(String.format("可生成 %d 张照片（不包含生成数字人）", photoNum));
            } else {
                holder.binding.titleTv.setText("");
                holder.binding.summaryTv.setText("");
            }
            holder.binding.statusTv.setText(R.string.to_append);
            holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The listener field is read at tap time, not bind time, so a listener set after
            // binding still receives the click.
            holder.binding.getRoot().setOnClickListener(view -> {
                if (this.onDistributorVoucherClickListener != null) {
                    this.onDistributorVoucherClickListener.onVoucherClick(vo);
                }
            });
            // Date reads this value as milliseconds since the epoch, and SimpleDateFormat renders
            // it in the device's default time zone.
            long expirationTime = vo.getExpirationTime();
            // A new formatter is built on every bind. The pattern gives a four-digit year and
            // two-digit month and day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            holder.binding.expiredTimeTv.setText(context.getString(R.string.voucher_expired_time, format.format(new Date(expirationTime))));
        }
    }

    @Override
    public int getItemCount() {
        return recordVOs == null ? 0 : recordVOs.size();
    }

    class DistributorVoucherHolder extends BaseViewHolder<ItemViewDistributorVoucherBinding> {

        public DistributorVoucherHolder(ItemViewDistributorVoucherBinding binding) {
            super(binding);
        }
    }

    /**
     * Receives the exact record bound to the tapped card.
     */
    public interface OnDistributorVoucherClickListener {
        void onVoucherClick(AiDrawDistributorVoucherRecordVO recordVO);
    }
}
