/*
 * Request body carrying only a parent order id, as a string.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class ParentOrderIdRequest {
    private String parentOrderId;

    public ParentOrderIdRequest(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }
}
