/*
 * One recharge record: four boxed counts, each returned as 0 when null, plus a primitive creation
 * time.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorRechargeRecordVo {
    /**
     * Lora 数量
     */
    private Integer loraNum;

    /**
     * Photo 数量
     */
    private Integer photoNum;

    /**
     * Lower次数
     */
    private Integer lowerNum;


    /**
     * 排版会员数量
     */
    private Integer writingMemberNum;


    private long createTime;


    /**
     * The only constructor takes no arguments, so every field starts at its default until filled
     * from outside.
     */
    public AIDrawDistributorRechargeRecordVo() {
    }

    public int getPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    public int getLoraNum() {
        return loraNum == null ? 0 : loraNum;
    }

    public int getLowerNum() {
        return lowerNum == null ? 0 : lowerNum;
    }

    public int getWritingMemberNum() {
        return writingMemberNum == null ? 0 : writingMemberNum;
    }

    public long getCreateTime() {
        return createTime;
    }

}
