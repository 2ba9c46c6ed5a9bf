/*
 * Request body carrying only an order id, as a string.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class StringOrderIdRequest {
    private String orderId;

    public StringOrderIdRequest(String orderId) {
        this.orderId = orderId;
    }
}
