/*
 * Read-only view of one distributor's asset detail: identity, contact, address, three asset counts
 * and a creation time. The class declares only getters, and the count getters turn a null value
 * into 0.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorAssetDetailVo {

    /**
     * 客户ID
     */
    private String distributorId;
    /**
     * 客户名称
     */
    private String distributorName;
    /**
     * 客户联系电话
     */
    private String mobile;
    /**
     * 详细地址
     */
    private String address;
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
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    private long createTime;


    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The counts are boxed, but their getters report null as 0: a null loraNum gives 0 and 5 gives
     * 5.
     */
    public int getLoraNum() {
        return loraNum == null ? 0 : loraNum;
    }

    public int getPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    public int getWritingMemberNum() {
        return writingMemberNum == null ? 0 : writingMemberNum;
    }

    public long getCreateTime() {
        return createTime;
    }


}
