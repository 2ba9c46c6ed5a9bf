/*
 * Body for topping up a distributor, by id, with lora, photo and writing-member counts. Each count
 * is an Integer and may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class DistributorRechargeRequest {
    private String distributorId;
    private Integer loraNum;
    private Integer photoNum;
    private Integer writingMemberNum;

    public DistributorRechargeRequest(String distributorId, Integer loraNum, Integer photoNum, Integer writingMemberNum) {
        this.distributorId = distributorId;
        this.loraNum = loraNum;
        this.photoNum = photoNum;
        this.writingMemberNum = writingMemberNum;
    }
}
