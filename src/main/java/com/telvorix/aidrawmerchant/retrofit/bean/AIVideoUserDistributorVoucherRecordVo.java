/*
 * Read-only voucher record with a voucher id, a mobile number and a creation time held as a long.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIVideoUserDistributorVoucherRecordVo {

    private int voucherId;
    private String mobile;
    private long createTime;

    public int getVoucherId() {
        return voucherId;
    }

    public String getMobile() {
        return mobile;
    }

    public long getCreateTime() {
        return createTime;
    }
}
