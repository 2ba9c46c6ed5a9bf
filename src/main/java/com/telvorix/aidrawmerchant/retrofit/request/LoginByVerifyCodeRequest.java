/*
 * Body for logging in with a mobile number and the verify code sent to it.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class LoginByVerifyCodeRequest {
    private String mobileNumber;
    private String verifyCode;

    public LoginByVerifyCodeRequest(String mobileNumber, String verifyCode) {
        this.mobileNumber = mobileNumber;
        this.verifyCode = verifyCode;
    }
}
