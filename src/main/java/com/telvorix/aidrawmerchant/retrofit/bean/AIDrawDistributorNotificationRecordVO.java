/*
 * Holds one notification sent to a distributor, with optional details of the transfer it refers
 * to: parent order, receiver mobile, Lora and Photo counts, and a baby id. The getters for time,
 * read flag and counts replace null with 0, false or 0. Text fields, message type and baby id are
 * returned as stored and may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

public class AIDrawDistributorNotificationRecordVO {

    private String id;

    private Integer messageType;
    /**
     * 目标用户
     */
    private String distributorId;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息内容
     */
    private String content;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 记录创建的时间戳
     */
    private Long createTime;
    /**
     * 是否已读：为空时视为未读
     */
    private Boolean read;

    /**
     * 父订单
     */
    private String parentOrderId;

    /**
     * 接收者手机号
     */
    private String mobile;

    /**
     * 发送LoraNum数量
     */
    private Integer loraNum;

    /**
     * 发送PhotoNum数量
     */
    private Integer photoNum;

    private Integer babyId;

    public String getId() {
        return id;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Guards the unboxing, so a null createTime returns 0L instead of throwing.
     */
    public long getCreateTime() {
        return createTime == null ? 0L : createTime;
    }

    /**
     * Objects.equals(true, read) boxes true to Boolean.TRUE and compares it with read, so only a
     * stored true yields true.
     */
    public boolean getRead() {
        return Objects.equals(true, read);
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLoraNum() {
        return loraNum == null ? 0 : loraNum;
    }

    public int getPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    /**
     * Returned boxed, unlike the counts, so callers must handle null themselves.
     */
    public Integer getBabyId() {
        return babyId;
    }
}
