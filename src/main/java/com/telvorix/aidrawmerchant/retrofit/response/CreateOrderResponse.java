/*
 * Holds an order id and a pay-platform code, both returned as is, so either may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class CreateOrderResponse {
    private String orderId;
    private Integer payPlatform;

    public String getOrderId() {
        return orderId;
    }

    public Integer getPayPlatform() {
        return payPlatform;
    }
}
