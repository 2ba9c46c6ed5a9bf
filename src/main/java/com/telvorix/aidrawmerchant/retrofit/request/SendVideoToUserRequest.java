/*
 * Holds a mobile number and a count of videos to send to that user.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class SendVideoToUserRequest {
    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 视频数量
     */
    private int videoNum;

    public SendVideoToUserRequest(String mobile, int videoNum) {
        this.mobile = mobile;
        this.videoNum = videoNum;
    }
}
