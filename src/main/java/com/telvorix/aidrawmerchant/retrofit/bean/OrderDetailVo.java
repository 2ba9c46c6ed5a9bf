/*
 * Detail of a parent order: baby id, the creating distributor, ids, order time, a state code, a
 * permission type, the user's mobile, the address, child orders and an optional voucher record.
 * getStatusText maps the state code to a localized label. State and permissionType can be changed
 * after loading through their setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.content.Context;

import com.telvorix.aidrawmerchant.R;

import java.util.List;

public class OrderDetailVo {

    // 宝宝id
    private int babyId;
    private String createOrderDistributorId;
    private String parentOrderId;
    // 订单时间，毫秒时间戳
    private long orderTime;
    // 订单状态
    private int state;
    // 权益属性
    private int permissionType;
    // 用户手机号
    private String userMobile;
    // 收货地址信息
    private AiDrawParentOrderAddressDisplayVo addressInfo;
    // 当permissionType = 0 每个子订单存在theme
    // 当permissionType = 1 每个子订单存在photoNum
    private List<AiDrawOrderVo> orders;
    // 当permissionType = 1 有值
    private AiDrawUserDistributorVoucherRecordVo voucherRecordInfo;

    public int getBabyId() {
        return babyId;
    }

    public String getCreateOrderDistributorId() {
        return createOrderDistributorId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public long getOrderTime() {
        // Raw long; turning it into a date is left to callers.
        return orderTime;
    }

    public int getState() {
        return state;
    }

    /**
     * This setter and setPermissionType let the object change after it is loaded, which alters
     * what getStatusText and the order fields mean.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getUserMobile() {
        return userMobile;
    }
    public int getPermissionType() {
        return permissionType;
    }

    public List<AiDrawOrderVo> getOrders() {
        // May be null; the list is returned as stored, so changes to it affect this object.
        return orders;
    }

    public AiDrawParentOrderAddressDisplayVo getAddressInfo() {
        return addressInfo;
    }

    public AiDrawUserDistributorVoucherRecordVo getVoucherRecordInfo() {
        // May be null, so check before calling getTotalPhotoNumber.
        return voucherRecordInfo;
    }


    /**
     * Matches exact state codes; some codes share one label (130 and 140, and also 200 and 201),
     * and any unlisted code, such as 101, gives an empty string. Example: state 145 returns the
     * text of R.string.pending_pick_photo.
     */
    public String getStatusText(Context context) {
        String str;
        // Reads the current state field, so a setState call made earlier changes the label
        // returned.
        if (state == 0) {
            str = context.getString(R.string.waiting_pay);
        } else if (state == 100) {
            str = context.getString(R.string.waiting_upload_photo);
        } else if (state == 105) {
            str = context.getString(R.string.service_point_auditing);
        } else if (state == 106) {
            str = context.getString(R.string.distributor_auditing);
        } else if (state == 110) {
            str =context.getString(R.string.photo_pending_official_review);
        } else if (state == 120) {
            str = context.getString(R.string.audit_failed);
        } else if (state == 130 || state == 140) {
            str =context.getString(R.string.processing);
        } else if (state == 145) {
            str = context.getString(R.string.pending_pick_photo);
        } else if (state == 150) {
            str = context.getString(R.string.finished);
        } else if (state == 200 || state == 201) {
            str = context.getString(R.string.order_cancelled);
        } else {
            str = "";
        }
        return str;
    }

    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }
}
