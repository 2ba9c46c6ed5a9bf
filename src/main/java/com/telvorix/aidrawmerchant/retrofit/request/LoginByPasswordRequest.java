/*
 * Body for logging in with a mobile number and a password.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class LoginByPasswordRequest {
    private String mobileNumber;
    private String password;

    public LoginByPasswordRequest(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
    }
}
