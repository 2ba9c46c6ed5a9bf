/*
 * Bundles a voucher id and a gender code into one request object whose fields are set only by the
 * constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class AdultInfoListRequest {
    /**
     * 优惠券id
     */
    private Integer voucherId;
    /**
     * 性别
     */
    private Integer gender;

    public AdultInfoListRequest(Integer voucherId, Integer gender) {
        this.voucherId = voucherId;
        this.gender = gender;
    }
}
