/*
 * Body that sends a mobile number with the verify code entered for it, to check them.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class CheckVerifyCodeRequest {
    private String mobileNumber;
    private String verifyCode;

    public CheckVerifyCodeRequest(String mobileNumber, String verifyCode) {
        this.mobileNumber = mobileNumber;
        this.verifyCode = verifyCode;
    }
}
