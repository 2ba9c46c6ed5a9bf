/*
 * Lists voucher records, each with its time, mobile, photo count and digital-man count, and lets
 * the merchant start an order from a voucher or transfer it. The help-order button picks its route
 * from the record's loraNum and photoNum. It opens album making directly, asks the host through
 * OnActionCallback to append the voucher, or shows a toast when both are 0. Transfer appears only
 * when a stored login exists and is not a distributor, and this is read once at construction.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.ItemViewGivePhotoVoucherRecyclerBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawUserDistributorVoucherRecordVo;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GivePhotoVoucherRecyclerAdapter extends BaseLoadMoreRecycleViewAdapter {

    /**
     * Snapshot of the login taken at construction; null hides the transfer button on every row.
     */
    private Distributor mDistributor;
    public GivePhotoVoucherRecyclerAdapter() {
        mDistributor = PreferManager.getLoginDistributor();
    }

    /**
     * Created by the first addData and emptied, not dropped, by clear.
     */
    private List<AiDrawUserDistributorVoucherRecordVo> mRecordVos;
    public void clear() {
        if (mRecordVos != null) {
            mRecordVos.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Appends a page and redraws the whole list; a null argument throws in addAll.
     */
    public void addData(List<AiDrawUserDistributorVoucherRecordVo> datas) {
        if (mRecordVos == null) {
            mRecordVos = new ArrayList<>();
        }
        mRecordVos.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Marks a record as transferred out so the next bind hides both its buttons; positions outside
     * the list are ignored, but the list must already exist.
     */
    public void setItemPermissionOut(int pos) {
        if (pos >= 0 && pos < mRecordVos.size()) {
            mRecordVos.get(pos).setPermissionType(1);
            notifyItemChanged(pos);
        }
    }

    @Override
    protected int getDataItemCount() {
        return mRecordVos == null ? 0 : mRecordVos.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewGivePhotoVoucherRecyclerBinding binding = ItemViewGivePhotoVoucherRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new VoucherViewHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VoucherViewHolder holder = (VoucherViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        AiDrawUserDistributorVoucherRecordVo record = mRecordVos.get(position);

        // Creation time is read as epoch milliseconds and shown in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        holder.binding.timeTv.setText(
                dateFormat.format(new Date(record.getCreateTime()))
        );
        holder.binding.mobileTv.setText(record.getMobile());
        holder.binding.photoCountTv.setText(context.getString(R.string.photo_count_format, record.getPhotoNum()));
        holder.binding.digitalManCountTv.setText(String.valueOf(record.getLoraNum()));
        // Both branches set both buttons' visibility so a recycled row never shows buttons from an
        // earlier record.
        if (record.getPermissionType() == 1) {
            holder.binding.helpOrderTv.setVisibility(View.GONE);
            holder.binding.transferPermissionTv.setVisibility(View.GONE);
        } else {
            holder.binding.helpOrderTv.setVisibility(View.VISIBLE);
            holder.binding.helpOrderTv.setOnClickListener(v -> {
                // Checked in order, so a record with both counts above 0 takes the first branch.
                // For example, loraNum 2 with photoNum 0 takes the second branch with the last
                // flag true, and loraNum 0 with photoNum 5 goes to the host instead of opening an
                // activity. The record id is passed as a one-element mutable list.
                if (record.getLoraNum() > 0 && record.getPhotoNum() > 0) {
                    // 可以制作数字人＋拍照
                    MakeAlbumActivity.launchByVoucher(context, new ArrayList<>(Arrays.asList(record.getId())),
                            record.getTotalPhotoNumber(), false, false);
                } else if (record.getLoraNum() > 0) {
                    // 可以制作数字人，不能拍照
                    MakeAlbumActivity.launchByVoucher(context, new ArrayList<>(Arrays.asList(record.getId())),
                            record.getTotalPhotoNumber(), false, true);
                } else if (record.getPhotoNum() > 0) {
                    // 不能制作数字人，可以拍照
                    if (mOnActionCallback != null) {
                        // Nothing happens here when no callback has been set.
                        mOnActionCallback.appendVoucher(record.getId(), record.getTotalPhotoNumber());
                    }
                } else {
                    // Reached only when both counts are 0 or below.
                    ToastManager.showToast(context, R.string.no_digital_man_and_photo);
                }
            });
            if (mDistributor != null && !mDistributor.isDistributor()) {
                holder.binding.transferPermissionTv.setVisibility(View.VISIBLE);
                holder.binding.transferPermissionTv.setOnClickListener(v -> {
                    if (mOnActionCallback != null) {
                        // The position is read at tap time; if the row has been removed it is
                        // RecyclerView.NO_POSITION (-1), which setItemPermissionOut ignores.
                        mOnActionCallback.transferPermission(record.getId(), holder.getBindingAdapterPosition());
                    }
                });
            } else {
                holder.binding.transferPermissionTv.setVisibility(View.GONE);
            }
        }
    }
    private OnActionCallback mOnActionCallback;

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        mOnActionCallback = onActionCallback;
    }

    @Override
    protected int getDataItemViewType(int position) {
        // The data index serves as the view type, so each data row reports its own type.
        return position;
    }

    static class VoucherViewHolder extends BaseViewHolder<ItemViewGivePhotoVoucherRecyclerBinding> {

        public VoucherViewHolder(ItemViewGivePhotoVoucherRecyclerBinding binding) {
            super(binding);
        }
    }

    /**
     * Implemented by the host. recordId is the voucher record id, and totalPhotoNumber comes from
     * the same record.
     */
    public interface OnActionCallback {
        void appendVoucher(Integer recordId, int totalPhotoNumber);

        void transferPermission(Integer recordId, int pos);
    }
}
