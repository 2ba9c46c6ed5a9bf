/*
 * Exposes a nullable Integer result as an int, with null read as zero.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class IntegerResultResponse {

    private Integer result;

    public int getResult() {
        return result == null ? 0 : result;
    }
}
