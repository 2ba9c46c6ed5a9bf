/*
 * Read-only result for a finished video: title, cover, video and recording URLs, and lyrics in
 * original and timestamped forms, all strings returned as stored.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class FinishVideoVo {

    private String videoTitle;
    private String coverUrl;
    private String originalLyric;
    private String recordingUrl;
    private String videoUrl;
    private String timestampLyric;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getOriginalLyric() {
        return originalLyric;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public String getTimestampLyric() {
        return timestampLyric;
    }

}
