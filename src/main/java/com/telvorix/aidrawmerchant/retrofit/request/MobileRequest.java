/*
 * Request body carrying only a mobile number.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class MobileRequest {
    private String mobileNumber;

    public MobileRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
