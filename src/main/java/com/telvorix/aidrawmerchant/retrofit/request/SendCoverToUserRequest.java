/*
 * Holds a mobile number and a count of cover photos to send to that user.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class SendCoverToUserRequest {

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 封面数量
     */
    private int coverPhotoNum;

    public SendCoverToUserRequest(String mobile, int coverPhotoNum) {
        this.mobile = mobile;
        this.coverPhotoNum = coverPhotoNum;
    }
}
