/*
 * Wraps one string request id, set once in the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class StringRequestIdRequest {

    /**
     * 请求ID
     */
    private String requestId;

    public StringRequestIdRequest(String requestId) {
        this.requestId = requestId;
    }
}
