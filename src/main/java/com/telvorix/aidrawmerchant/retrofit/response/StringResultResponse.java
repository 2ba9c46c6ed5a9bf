/*
 * Holds a single result string that getResult returns unchanged, possibly null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class StringResultResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
