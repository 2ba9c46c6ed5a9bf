/*
 * Body for setting a new password: the mobile number, the verify code sent to it and the new
 * password.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class ChangePasswordRequest {
    private String mobileNumber;
    private String verifyCode;
    private String newPassword;

    public ChangePasswordRequest(String mobileNumber, String verifyCode, String newPassword) {
        this.mobileNumber = mobileNumber;
        this.verifyCode = verifyCode;
        this.newPassword = newPassword;
    }
}
