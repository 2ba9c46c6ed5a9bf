/*
 * One received-asset record: Lora, Photo and writing-member counts, each read as 0 when null, plus
 * a creation time.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorReceiveRecordVo {

    /**
     * LoraNum 数量
     */
    private Integer loraNum;

    /**
     * PhotoNum 数量
     */
    private Integer photoNum;

    /**
     * 排版会员数量
     */
    private Integer writingMemberNum;

    /**
     * Primitive long, so a missing time reads as 0.
     */
    private long createTime;


    public int getPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    public int getLoraNum() {
        return loraNum == null ? 0 : loraNum;
    }


    public int getWritingMemberNum() {
        return writingMemberNum == null ? 0 : writingMemberNum;
    }

    public long getCreateTime() {
        return createTime;
    }

}
