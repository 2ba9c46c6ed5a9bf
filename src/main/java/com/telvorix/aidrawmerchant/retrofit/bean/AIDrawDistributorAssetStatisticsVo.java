/*
 * Totals of a distributor's assets in four groups, each holding cumulative, used and remaining
 * values as boxed Integers. Every getter maps null to 0, so display code can do arithmetic without
 * null checks. No value is computed from another: remaining is returned as stored, never derived
 * as cumulative minus used.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorAssetStatisticsVo {

    /**
     * 累计 LoraNum 数量
     */
    private Integer cumulativeLoraNum;

    /**
     * 已使用 LoraNum 数量
     */
    private Integer usedLoraNum;

    /**
     * 剩余 LoraNum 数量
     */
    private Integer remainingLoraNum;

    /**
     * 累计 PhotoNum 数量
     */
    private Integer cumulativePhotoNum;

    /**
     * 已使用 PhotoNum 数量
     */
    private Integer usedPhotoNum;

    /**
     * 剩余 PhotoNum 数量
     */
    private Integer remainingPhotoNum;

    /**
     * 累计 LowerNum 次数
     */
    private Integer cumulativeLowerNum;

    /**
     * 已使用 LowerNum 次数
     */
    private Integer usedLowerNum;

    /**
     * 剩余 LowerNum 次数
     */
    private Integer remainingLowerNum;

    /**
     * 累计排版会员数量
     */
    private Integer cumulativeWritingMemberNum;
    /**
     * 已使用排版会员数量
     */
    private Integer usedWritingMemberNum;
    /**
     * 剩余排版会员数量
     */
    private Integer remainingWritingMemberNum;

    /**
     * Unboxing a null Integer directly would throw NullPointerException, so the ternary returns 0
     * first; an absent cumulativeLoraNum therefore reads as 0.
     */
    public int getCumulativeLoraNum() {
        return cumulativeLoraNum == null ? 0 : cumulativeLoraNum;
    }

    public int getUsedLoraNum() {
        return usedLoraNum == null ? 0 : usedLoraNum;
    }

    /**
     * Returned as stored: with cumulative 10 and used 3, this still returns whatever
     * remainingLoraNum holds, not a computed 7.
     */
    public int getRemainingLoraNum() {
        return remainingLoraNum == null ? 0 : remainingLoraNum;
    }

    public int getCumulativePhotoNum() {
        return cumulativePhotoNum == null ? 0 : cumulativePhotoNum;
    }

    public int getUsedPhotoNum() {
        return usedPhotoNum == null ? 0 : usedPhotoNum;
    }

    public int getRemainingPhotoNum() {
        return remainingPhotoNum == null ? 0 : remainingPhotoNum;
    }

    /**
     * The LowerNum group follows the same null-to-0 rule as the Lora and Photo groups.
     */
    public int getCumulativeLowerNum() {
        return cumulativeLowerNum == null ? 0 : cumulativeLowerNum;
    }

    public int getUsedLowerNum() {
        return usedLowerNum == null ? 0 : usedLowerNum;
    }

    public int getRemainingLowerNum() {
        return remainingLowerNum == null ? 0 : remainingLowerNum;
    }

    /**
     * The writing-member group is read the same way, with each of its three values independent of
     * the others.
     */
    public int getCumulativeWritingMemberNum() {
        return cumulativeWritingMemberNum == null ? 0 : cumulativeWritingMemberNum;
    }

    public int getUsedWritingMemberNum() {
        return usedWritingMemberNum == null ? 0 : usedWritingMemberNum;
    }

    public int getRemainingWritingMemberNum() {
        return remainingWritingMemberNum == null ? 0 : remainingWritingMemberNum;
    }
}
