/*
 * Wraps one integer result id, set in the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class IntResultIdRequest {
    /**
     * 结果ID
     */
    private int resultId;

    public IntResultIdRequest(int resultId) {
        this.resultId = resultId;
    }
}
