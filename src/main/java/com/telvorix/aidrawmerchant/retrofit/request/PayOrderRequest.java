/*
 * Body for paying a parent order; payType is an Integer and may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class PayOrderRequest {
    private String parentOrderId;
    private Integer payType;

    public PayOrderRequest(String parentOrderId, Integer payType) {
        this.parentOrderId = parentOrderId;
        this.payType = payType;
    }
}
