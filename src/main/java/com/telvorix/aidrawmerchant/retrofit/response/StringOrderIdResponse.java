/*
 * Holds a single order id string, returned as is, null included.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class StringOrderIdResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
