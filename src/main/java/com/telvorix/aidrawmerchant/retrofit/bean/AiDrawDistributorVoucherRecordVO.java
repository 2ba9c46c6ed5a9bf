/*
 * Read-only voucher record with counts, expiry and state. Its count getters turn null into 0, so
 * totals can be computed without null checks.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

public class AiDrawDistributorVoucherRecordVO {
    private Integer id;
    // 权益标题
    private String title;
    // 权益概述
    private String summary;

    // 普通风格数
    private Integer loraNum;
    // 普通风格可选数
    private Integer photoNum;
    // 普通风格可选免费数
    private Integer loraFreePhotoNum;
    // 失效时间 毫秒时间戳
    private long expirationTime;
    // 是否可追加
    private Boolean appendable;
    // 权益状态
    private Integer state;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getLoraNum() {
        return loraNum == null ? 0 : loraNum;
    }

    public int getPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    public int getLoraFreePhotoNum() {
        return loraFreePhotoNum == null ? 0 : loraFreePhotoNum;
    }

    public int getTotalPhotoNum() {
        // Computed as loraNum × loraFreePhotoNum + photoNum; for example 3, 4 and 5 give 3 × 4 + 5
        // = 17, and any null count counts as 0.
        return getLoraNum() * getLoraFreePhotoNum() + getPhotoNum();
    }

    public boolean isAppendable() {
        // Objects.equals against true returns false for both null and false, so a missing flag
        // reads as not appendable.
        return Objects.equals(true,appendable);
    }

    public long getExpirationTime() {
        // Primitive long, so a missing expiration reads as 0.
        return expirationTime;
    }

    public Integer getState() {
        return state;
    }
}
