package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * The digital (lora) and photo counts given to the user.
 */
public class SendVoucherRequest {
    private String mobile;
    private Integer loraNum;
    private Integer photoNum;

    public SendVoucherRequest(String mobile, Integer loraNum, Integer photoNum) {
        this.mobile = mobile;
        this.loraNum = loraNum;
        this.photoNum = photoNum;
    }
}
