/*
 * Holds one url string; getUrl returns it unchanged, even when null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class StringUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
