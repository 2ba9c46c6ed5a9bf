/*
 * Read-only voucher record holding an id, a mobile number, a cover photo count, a creation time as
 * a long and a user id, with no setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AICoverUserDistributorVoucherRecordVo {

    private int id;
    private String mobile;
    private int coverPhotoNum;
    private long createTime;
    private String userId;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }


    public int getCoverPhotoNum() {
        return coverPhotoNum;
    }


    public long getCreateTime() {
        return createTime;
    }


    public String getUserId() {
        return userId;
    }
}
