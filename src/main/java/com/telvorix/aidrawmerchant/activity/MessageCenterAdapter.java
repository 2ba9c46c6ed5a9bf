/*
 * Shows notification records in a load-more RecyclerView, using one of two row layouts for each
 * record. setData appends records to the shared messages list. getDataItemViewType maps each
 * record's message type to a row kind, and onCreateDataViewHolder inflates the matching binding.
 * onDataBindViewHolder fills that binding and sets click handlers that open other screens. The
 * base class passes data positions that index directly into messages, so the list and the count
 * reported from it must stay in step.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewMessageCenterNotificationBinding;
import com.telvorix.aidrawmerchant.databinding.ItemViewMessageCenterOrderStatusBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorNotificationRecordVO;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Supplies only the data rows, through the getDataItem and onData hooks of the load-more base
 * adapter.
 */
public class MessageCenterAdapter extends BaseLoadMoreRecycleViewAdapter {

    private Context context;
    /**
     * The backing list is created empty in the constructor and is only ever appended to. Every
     * callback reads records from it by data position.
     */
    private List<AIDrawDistributorNotificationRecordVO> messages;

    /**
     * This row kind covers every record that is not a quota reminder, including null records.
     */
    private static final int TYPE_ORDER_STATUS = 0;

    private static final int TYPE_REMIND_NOTICE = 1;

    public MessageCenterAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so loading another page keeps the earlier rows. A null page is
     * ignored and triggers no refresh. For example, 10 existing rows plus a page of 10 gives 20
     * rows, and then the whole list is redrawn.
     */
    public void setData(List<AIDrawDistributorNotificationRecordVO> data) {
        if (data == null) {
            return;
        }
        this.messages.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemViewType(int dataPosition) {
        // Message type 5 or 6 selects the reminder layout. Any other type, or a null record, falls
        // back to the order-status layout. Objects.equals compares boxed values, so a null type
        // does not throw here.
        AIDrawDistributorNotificationRecordVO data = messages.get(dataPosition);
        if (data != null) {
            // message types 5 and 6 are remaining-quota reminders
            if (Objects.equals(Integer.valueOf(5), data.getMessageType())
                || Objects.equals(Integer.valueOf(6), data.getMessageType())) {
                return TYPE_REMIND_NOTICE;
            }
        }
        return TYPE_ORDER_STATUS;
    }

    @Override
    protected int getDataItemCount() {
        // Reports zero when the list is missing, so no data rows are shown.
        return messages == null ? 0 : messages.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getDataItemViewType, so records of type 5 or 6 always
        // get a NotificationHolder.
        if (viewType == TYPE_ORDER_STATUS) {
            // Inflates without attaching to parent, because RecyclerView adds the item view
            // itself.
            ItemViewMessageCenterOrderStatusBinding binding = ItemViewMessageCenterOrderStatusBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            );
            return new OrderStatusHolder(binding);
        } else {
            ItemViewMessageCenterNotificationBinding binding = ItemViewMessageCenterNotificationBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            );
            return new NotificationHolder(binding);
        }
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null record leaves the recycled row as it was last bound.
        AIDrawDistributorNotificationRecordVO record = messages.get(position);
        if (record != null) {
            getDataItemViewType(position);
            if (viewHolder instanceof OrderStatusHolder) {
                // createTime is treated as epoch milliseconds and formatted in the device's
                // default time zone. A new formatter is built on every bind.
                long createTime = record.getCreateTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                OrderStatusHolder holder = (OrderStatusHolder) viewHolder;
                holder.binding.messageTimeTv.setText(sdf.format(new Date(createTime)));
                holder.binding.messageTitleTv.setText(record.getTitle());
                holder.binding.orderIdTv.setText(record.getParentOrderId());
                holder.binding.mobileTv.setText(record.getMobile());
                int loraNum = record.getLoraNum();
                // A count of zero hides its whole row. For example, loraNum 3 shows "3" and
                // photoNum 0 hides the photo line. Both branches set visibility because rows are
                // recycled and may carry an earlier state.
                if (loraNum == 0) {
                    holder.binding.loraCountLayout.setVisibility(View.GONE);
                } else {
                    holder.binding.loraCountLayout.setVisibility(View.VISIBLE);
                    holder.binding.loraCountTv.setText("" + loraNum);
                }
                int photoNum = record.getPhotoNum();
                if (photoNum == 0) {
                    holder.binding.photoCountLayout.setVisibility(View.GONE);
                } else {
                    holder.binding.photoCountLayout.setVisibility(View.VISIBLE);
                    holder.binding.photoCountTv.setText("" + photoNum);
                }
                // Types 0, 1 and 4 show the action button with their own label. Type 2 shows the
                // remark only when it is non-empty. Every other type hides both views.
                int messageType = record.getMessageType();
                if (messageType == 0) {
                    holder.binding.remarkTv.setVisibility(View.GONE);
                    holder.binding.textBtn.setVisibility(View.VISIBLE);
                    holder.binding.textBtn.setText("立即审核");
                } else if (messageType == 1) {
                    holder.binding.remarkTv.setVisibility(View.GONE);
                    holder.binding.textBtn.setVisibility(View.VISIBLE);
                    holder.binding.textBtn.setText("重新上传图片");
                } else if (messageType == 2) {
                    holder.binding.textBtn.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(record.getRemark())) {
                        holder.binding.remarkTv.setVisibility(View.VISIBLE);
                        holder.binding.remarkTv.setText(record.getRemark());
                    } else {
                        holder.binding.remarkTv.setVisibility(View.GONE);
                    }
                } else if (messageType == 4) {
                    holder.binding.remarkTv.setVisibility(View.GONE);
                    holder.binding.textBtn.setVisibility(View.VISIBLE);
                    holder.binding.textBtn.setText("查看交付照片");
                } else {
                    holder.binding.remarkTv.setVisibility(View.GONE);
                    holder.binding.textBtn.setVisibility(View.GONE);
                }

                // Only the three button-bearing types get a click handler. The lambda captures
                // this record and its type, so each row opens the screen for its own order. Type 4
                // opens delivery photos for the order and baby, 0 opens photo review, and 1 opens
                // album making.
                if (messageType == 0 || messageType == 1 || messageType == 4) {
                    holder.binding.getRoot().setEnabled(true);
                    holder.binding.getRoot().setOnClickListener(v -> {
                        if (messageType == 4) {
                            DeliveryPhotoDetailActivity.launch(context, record.getParentOrderId(), record.getBabyId());
                        } else if (messageType == 0) {
                            ReviewPhotoActivity.launch(context, record.getParentOrderId());
                        } else if (messageType == 1) {
                            MakeAlbumActivity.launch(context,record.getParentOrderId(), 120);
                        }
                    });
                } else {
                    holder.binding.getRoot().setEnabled(false);
                }
            } else if (viewHolder instanceof NotificationHolder) {
                long createTime = record.getCreateTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                NotificationHolder holder = (NotificationHolder) viewHolder;
                holder.binding.timeTv.setText(sdf.format(new Date(createTime)));
                // Types 5 and 6 are the only ones routed to this holder. Each uses a fixed title
                // and body text rather than text from the record.
                if (record.getMessageType() == 5) {
                    holder.binding.titleTv.setText("数字人剩余数量提醒");
                    holder.binding.contentTv.setText("您的数字人剩余数量即将用完，请及时联系您的管理员，以免影响正常使用。");
                } else if (record.getMessageType() == 6) {
                    holder.binding.titleTv.setText("照片剩余数量提醒");
                    holder.binding.contentTv.setText("您的照片剩余数量即将用完，请及时联系您的管理员，以免影响正常使用。");
                }
            }
        }
    }


    /**
     * Wraps the order-status binding, which the bind code reaches through binding.
     */
    class OrderStatusHolder extends BaseViewHolder<ItemViewMessageCenterOrderStatusBinding> {

        public OrderStatusHolder(ItemViewMessageCenterOrderStatusBinding binding) {
            super(binding);
        }
    }

    /**
     * Wraps the reminder binding, which is used only for message types 5 and 6.
     */
    class NotificationHolder extends BaseViewHolder<ItemViewMessageCenterNotificationBinding> {

        public NotificationHolder(ItemViewMessageCenterNotificationBinding binding) {
            super(binding);
        }
    }
}
