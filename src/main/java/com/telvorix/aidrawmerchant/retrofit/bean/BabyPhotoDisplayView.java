/*
 * Describes one uploaded photo: id, URL, a material type code, a review state, a sequence number,
 * a failure reason and a second audit state. getPhotoMaterialTitle turns the type code into a
 * localized label from app string resources, and StateType names the state values. The constructor
 * sets only URL, state and type.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.content.Context;

import com.telvorix.aidrawmerchant.R;

import java.io.Serializable;

public class BabyPhotoDisplayView implements Serializable {
    // 图片id
    private int photoId;
    // 	图片地址
    private String url;
    // 上传素材类型 0正脸半身照 1正脸全身照 2左侧45度半身照 3右侧45度半身照
    private int photoMaterialType;
    // 状态 -1新添加  0待审核  1审核通过  2审核失败
    private int state;
    // 序号
    private int seq;
    // 审核失败原因
    private String failedReason;

    // 经销商审核状态
    private int distributorAuditState;

    public int getDistributorAuditState() {
        return distributorAuditState;
    }

    public int getPhotoId() {
        return photoId;
    }

    public int getPhotoMaterialType() {
        return photoMaterialType;
    }

    /**
     * 获取素材类型标题
     */
    public String getPhotoMaterialTitle(Context context) {
        // Codes 0 to 3 each map to one string resource; any other code returns an empty string,
        // never null.
        if (this.photoMaterialType == 0) {
            return context.getString(R.string.front_bust_photo);
        } else if (this.photoMaterialType == 1) {
            return context.getString(R.string.front_full_photo);
        } else if (this.photoMaterialType == 2) {
            return context.getString(R.string.left_bust_photo);
        } else if (this.photoMaterialType == 3) {
            return context.getString(R.string.right_bust_photo);
        }
        return "";
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public int getSeq() {
        return seq;
    }

    public String getFailedReason() {
        return failedReason;
    }

    /**
     * photoId, seq and distributorAuditState stay 0 and failedReason stays null for objects built
     * here.
     */
    public BabyPhotoDisplayView(String url, int state, int photoMaterialType) {
        this.photoMaterialType = photoMaterialType;
        this.url = url;
        this.state = state;
    }

    /**
     * Named constants for the values held in state.
     */
    public static class StateType {
        public static final int NEW_ADD = -1;
        public static final int PENDING_REVIEW = 0;
        public static final int REVIEW_PASSED = 1;
        public static final int REVIEW_FAILED = 2;
    }
}
