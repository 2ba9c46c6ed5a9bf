/*
 * Pairs a URL with a sequence number; both are set once in the constructor and have no setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class PhotoSeq {
    private String url;
    private int seq;

    public String getUrl() {
        return url;
    }

    public int getSeq() {
        return seq;
    }

    public PhotoSeq(String url, int seq) {
        this.url = url;
        this.seq = seq;
    }
}
