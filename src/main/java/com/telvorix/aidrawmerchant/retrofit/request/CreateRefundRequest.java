/*
 * Body for asking a refund of a parent order, with the reason as text.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class CreateRefundRequest {
    private String parentOrderId;
    private String reason;

    public CreateRefundRequest(String parentOrderId, String reason) {
        this.parentOrderId = parentOrderId;
        this.reason = reason;
    }
}
