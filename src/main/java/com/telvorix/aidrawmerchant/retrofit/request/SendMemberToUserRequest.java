package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * num is the AI-writing count given to the user.
 */
public class SendMemberToUserRequest {
    private String mobile;
    private int num;

    public SendMemberToUserRequest(String mobile, int num) {
        this.mobile = mobile;
        this.num = num;
    }
}
