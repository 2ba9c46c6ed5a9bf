/*
 * Renders a paged list of photo orders, one row per OrderDetailVo, and turns each order's numeric
 * state into the row's label and buttons. Hosts fill it through addData and clear. After a server
 * action they patch one row with setItemState or setItemPermissionOut, which refresh only that
 * row. Binding either launches an album, review, pick or delivery activity directly or reports the
 * order id to the host's OnActionCallback. Whether the login is a distributor is read once in the
 * constructor and changes which buttons appear, so a new login needs a new adapter.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.DeliveryPhotoDetailActivity;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.activity.PickPhotoActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoActivity;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.ItemViewGivePhotoOrderRecyclerBinding;
import com.telvorix.aidrawmerchant.dialog.ShowOrderThemesDetailDialog;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawOrderVo;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawThemeDisplayVo;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawUserDistributorVoucherRecordVo;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderDetailVo;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.view.AImageView;
import com.telvorix.aidrawmerchant.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GivePhotoOrderRecyclerAdapter extends BaseLoadMoreRecycleViewAdapter {

    /**
     * Created lazily by the first addData call and kept afterwards; clear empties it rather than
     * dropping it, so getDataItemCount reads 0 either way.
     */
    private List<OrderDetailVo> mDetailVos;
    /**
     * Does nothing before the first addData, since there is no list yet to empty.
     */
    public void clear() {
        if (mDetailVos != null) {
            mDetailVos.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Appends to what is already shown, for paging, and redraws the whole list rather than only
     * the new range. Passing null throws, because addAll needs a collection.
     */
    public void addData(List<OrderDetailVo> datas) {
        if (mDetailVos == null) {
            mDetailVos = new ArrayList<>();
        }
        mDetailVos.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Expects addData to have run once, since the list is created there; a position outside the
     * data, such as -1, is ignored.
     */
    public void setItemState(int pos, int state) {
        if (pos >= 0 && pos < mDetailVos.size()) {
            mDetailVos.get(pos).setState(state);
            // The notified row is past the header rows: with the statistics header, data index 0
            // refreshes adapter row 1.
            notifyItemChanged(pos + getHeaderSize());
        }
    }

    /**
     * Permission type 1 makes onDataBindViewHolder hide all three action buttons on the row; the
     * order's state is left unchanged.
     */
    public void setItemPermissionOut(int pos) {
        if (pos >= 0 && pos < mDetailVos.size()) {
            mDetailVos.get(pos).setPermissionType(1);
            notifyItemChanged(pos + getHeaderSize());
        }
    }

    @Override
    protected int getDataItemCount() {
        return mDetailVos == null ? 0 : mDetailVos.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewGivePhotoOrderRecyclerBinding binding = ItemViewGivePhotoOrderRecyclerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new OrderViewHolder(binding);
    }

    /**
     * One dialog serves every row: it is built on the first detail tap and then refilled with
     * whichever order was tapped.
     */
    private ShowOrderThemesDetailDialog mThemeDialog;
    private final boolean mIsDistributor;
    /**
     * Reads the stored login once; if none is stored, the account is treated as not a distributor.
     */
    public GivePhotoOrderRecyclerAdapter() {
        Distributor distributor = PreferManager.getLoginDistributor();
        mIsDistributor = distributor != null && distributor.isDistributor();
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        // position here is the data index; header rows are not counted.
        OrderDetailVo orderVo = mDetailVos.get(position);
        String orderId = orderVo.getParentOrderId();
        int state = orderVo.getState();
        // Highlighted style for states 0, 100 and 120 only; every other state gets the plain
        // style.
        holder.binding.stateTv.setSelected(
                state == 0
                        || state == 100
                        || state == 120
        );
        holder.binding.stateTv.setText(orderVo.getStatusText(context));
        // The formatter is built on each bind in the device's default locale and time zone, and
        // the order time is read as epoch milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        holder.binding.timeTv.setText(
                dateFormat.format(new Date(orderVo.getOrderTime()))
        );
        holder.binding.mobileTv.setText(orderVo.getUserMobile());
        holder.binding.orderNumberTv.setText(orderId);
        holder.binding.copyTv.setOnClickListener(v -> {
            AppTextUtils.copyTextToClipboard(context,
                    orderId,
                    context.getString(R.string.copy_board_toast));
        });
        // Every branch sets the count text, including the empty one, so a recycled row never keeps
        // the previous order's count. A voucher with loraNum above 0 uses the digital-man wording,
        // otherwise the plain photo-count wording; both show the total photo number.
        if (orderVo.getVoucherRecordInfo() != null) {
            AiDrawUserDistributorVoucherRecordVo vo = orderVo.getVoucherRecordInfo();
            if (vo.getLoraNum() > 0) {
                holder.binding.photoCountTv.setText(context.getString(
                        R.string.photo_count_digital_man_format,
                        vo.getTotalPhotoNumber()
                ));
            } else {
                holder.binding.photoCountTv.setText(context.getString(R.string.photo_count_format, vo.getTotalPhotoNumber()));
            }
        } else {
            holder.binding.photoCountTv.setText("");
        }
        List<AiDrawOrderVo> aiDrawOrderVoList = orderVo.getOrders();
        if (aiDrawOrderVoList != null && aiDrawOrderVoList.size() > 0) {
            holder.binding.themePhotoSv.setVisibility(View.VISIBLE);
            // Shows the covers of at most the first three sub-orders. For example, with two
            // sub-orders slots 0 and 1 are shown and slot 2 is hidden; with five, only the first
            // three appear.
            for (int i = 0; i < 3; i++) {
                if (i < aiDrawOrderVoList.size()) {
                    holder.themePhotos[i].setVisibility(View.VISIBLE);
                    AiDrawThemeDisplayVo aiDrawThemeDisplayVo = aiDrawOrderVoList.get(i).getTheme();
                    if (aiDrawThemeDisplayVo != null) {
                        holder.themePhotos[i].setImage(aiDrawThemeDisplayVo.getCover());
                    } else {
                        // Clears the slot so a recycled holder does not keep the cover from an
                        // earlier order.
                        holder.themePhotos[i].setImage(null);
                    }
                } else {
                    holder.themePhotos[i].setVisibility(View.GONE);
                }
            }
            holder.binding.viewDetailLayout.setOnClickListener(v -> {
                if (mThemeDialog == null) {
                    mThemeDialog = new ShowOrderThemesDetailDialog(context, orderVo);
                } else {
                    mThemeDialog.setData(orderVo);
                }
                mThemeDialog.show();
            });
        } else {
            holder.binding.themePhotoSv.setVisibility(View.GONE);
        }
        // A row whose permission has been transferred out shows no action buttons at all, whatever
        // its state; the row click below still applies.
        if (orderVo.getPermissionType() == 1) {
            holder.binding.transferPermissionTv.setVisibility(View.GONE);
            holder.binding.stateOtherActionTv.setVisibility(View.GONE);
            holder.binding.stateActionTv.setVisibility(View.GONE);
        } else {
            // Transfer is offered only to non-distributor accounts and only while the state is not
            // 150, 200 or 201.
            if (state == 150
                    || state == 200
                    || state == 201
                    || mIsDistributor) {
                holder.binding.transferPermissionTv.setVisibility(View.GONE);
            } else {
                holder.binding.transferPermissionTv.setVisibility(View.VISIBLE);
                holder.binding.transferPermissionTv.setOnClickListener(v -> {
                    if (mOnActionCallback != null) {
                        // The position passed is the one captured at bind time, which the host can
                        // hand back to setItemPermissionOut.
                        mOnActionCallback.onTransferPermission(orderId, position);
                    }
                });
            }

            // The secondary button needs state 100 and a non-empty creating distributor id; with
            // state 100 and an empty id it stays hidden. It reports through onRefundOrder.
            if (state == 100 && !TextUtils.isEmpty(orderVo.getCreateOrderDistributorId())) {
                holder.binding.stateOtherActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateOtherActionTv.setSelected(false);
                holder.binding.stateOtherActionTv.setText(R.string.cancel_order);
                holder.binding.stateOtherActionTv.setOnClickListener(v -> {
                    if (mOnActionCallback != null) {
                        mOnActionCallback.onRefundOrder(orderId, position);
                    }
                });
            } else if (state == 145) {
                // In state 145 this button appears in the selected style next to the pick-photo
                // primary action and asks the host to grant the user delivery permission.
                holder.binding.stateOtherActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateOtherActionTv.setSelected(true);
                holder.binding.stateOtherActionTv.setText(R.string.share_to_user_pick);
                holder.binding.stateOtherActionTv.setOnClickListener(v -> {
                    if (mOnActionCallback != null) {
                        mOnActionCallback.onGrantUserOrderDeliveryPermission(orderId);
                    }
                });
            } else {
                holder.binding.stateOtherActionTv.setVisibility(View.GONE);
            }

            // Primary action by state: 100 and 120 open album making with the state passed along,
            // 105 opens review only for non-distributors and 106 only for distributors, 145 opens
            // photo picking, and 150 opens delivery photos for the order's baby id. Any other
            // state, such as 105 for a distributor, hides the button.
            if (state == 100) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(true);
                holder.binding.stateActionTv.setText(R.string.help_baby_upload_picture);
                holder.binding.stateActionTv.setOnClickListener(v -> MakeAlbumActivity.launch(context, orderId, state));
            } else if (state == 120) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(true);
                holder.binding.stateActionTv.setText(R.string.help_baby_upload_picture_again);
                holder.binding.stateActionTv.setOnClickListener(v -> MakeAlbumActivity.launch(context, orderId, state));
            } else if (state == 105 && !mIsDistributor) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(true);
                holder.binding.stateActionTv.setText(R.string.review_now);
                holder.binding.stateActionTv.setOnClickListener(v -> ReviewPhotoActivity.launch(context, orderId));
            } else if (state == 106 && mIsDistributor) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(true);
                holder.binding.stateActionTv.setText(R.string.review_now);
                holder.binding.stateActionTv.setOnClickListener(v -> ReviewPhotoActivity.launch(context, orderId));
            } else if (state == 145) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(true);
                holder.binding.stateActionTv.setText(R.string.pick_photo);
                holder.binding.stateActionTv.setOnClickListener(v -> PickPhotoActivity.launch(context, orderId));
            } else if (state == 150) {
                holder.binding.stateActionTv.setVisibility(View.VISIBLE);
                holder.binding.stateActionTv.setSelected(false);
                holder.binding.stateActionTv.setText(R.string.view_delivery_photo);
                holder.binding.stateActionTv.setOnClickListener(v -> DeliveryPhotoDetailActivity.launch(context,
                        orderId, orderVo.getBabyId()));
            } else {
                holder.binding.stateActionTv.setVisibility(View.GONE);
            }
        }
        // States 200 and 201 disable the row, and a disabled view does not deliver clicks, so for
        // them the listener below never opens the album.
        holder.itemView.setEnabled(state != 201
                && state != 200);
        // Every enabled row, whatever its state, opens album making with its current state.
        holder.itemView.setOnClickListener(v -> {
            MakeAlbumActivity.launch(context, orderId, state);
        });
    }
    /**
     * Set by the host; each click checks for null, so without it the callback-based buttons do
     * nothing.
     */
    public OnActionCallback mOnActionCallback;

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        mOnActionCallback = onActionCallback;
    }

    @Override
    protected int getDataItemViewType(int position) {
        // The data index serves as the view type, so no two data rows report the same type.
        return position;
    }

    static class OrderViewHolder extends BaseViewHolder<ItemViewGivePhotoOrderRecyclerBinding> {

        /**
         * Holds the three cover views in an array so the bind loop can index them by sub-order.
         */
        private final AImageView[] themePhotos = new AImageView[3];
        public OrderViewHolder(ItemViewGivePhotoOrderRecyclerBinding binding) {
            super(binding);
            themePhotos[0] = binding.themePhotoIv1;
            themePhotos[1] = binding.themePhotoIv2;
            themePhotos[2] = binding.themePhotoIv3;
        }
    }

    /**
     * Implemented by the host screen to run the server side of the row actions; positions are data
     * indexes captured at bind time.
     */
    public interface OnActionCallback {

        void onRefundOrder(String orderId, int position);
        void onCancelOrder(String orderId, int position);
        void onTransferPermission(String orderId, int position);
        void onGrantUserOrderDeliveryPermission(String orderId);

    }

}
