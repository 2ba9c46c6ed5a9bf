/*
 * Wraps a single integer video id, set in the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class VideoIdRequest {

    /**
     * 视频ID
     */
    private int videoId;

    public VideoIdRequest(int videoId) {
        this.videoId = videoId;
    }
}
