/*
 * One send record: a receiver mobile, four counts read as 0 when null, a send type and a creation
 * time.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorSendRecordVo {
    /**
     * 接收者手机号
     */
    private String mobile;

    /**
     * LoraNum 数量
     */
    private Integer loraNum;

    /**
     * PhotoNum 数量
     */
    private Integer photoNum;

    /**
     * lowerNum次
     */

    private Integer lowerNum;

    /**
     * 排版会员数量
     */
    private Integer writingMemberNum;


    private Integer sendType;


    private long createTime;


    /**
     * The only constructor takes no arguments, so fields keep their defaults until filled from
     * outside.
     */
    public AIDrawDistributorSendRecordVo() {
    }

    public String getMobile() {
        return mobile;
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

    /**
     * Unlike the counts, sendType is returned boxed and may be null; its codes are not defined
     * here.
     */
    public Integer getSendType() {
        return sendType;
    }

    public long getCreateTime() {
        return createTime;
    }

}
