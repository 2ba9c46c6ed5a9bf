/*
 * Body asking for a verify code to be sent to a mobile number, passing along the two captcha
 * values.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * ticket and randStr come from the captcha page.
 */
public class RequestVerifyCodeByMobileRequest {
    private String mobileNumber;
    private String ticket;
    private String randStr;

    public RequestVerifyCodeByMobileRequest(String mobileNumber, String ticket, String randStr) {
        this.mobileNumber = mobileNumber;
        this.ticket = ticket;
        this.randStr = randStr;
    }
}
