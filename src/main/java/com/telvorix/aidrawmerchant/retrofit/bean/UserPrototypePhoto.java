/*
 * Holds one photo with an availability flag, a message and its image addresses; equality and
 * hashing use only the URL. One constructor leaves the URL null until setUrl is called, and the
 * other sets it at once.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.text.TextUtils;

public class UserPrototypePhoto {
    private boolean available;
    private String message;
    private String thumbnail;
    private String origin;
    private String url;
    private int index;

    public UserPrototypePhoto(boolean available, String thumbnail, String origin) {
        this.available = available;
        this.thumbnail = thumbnail;
        this.origin = origin;
    }

    public UserPrototypePhoto(boolean available, String url, String thumbnail, String origin) {
        this.available = available;
        this.url = url;
        this.thumbnail = thumbnail;
        this.origin = origin;
    }

    @Override
    public boolean equals(Object obj) {
        // The class check comes first, so the cast below cannot throw.
        if (obj == null || obj.getClass() != this.getClass()){
            return false;
        }
        if (obj == this){
            return true;
        }
        // A photo whose URL is null or empty equals only itself; otherwise photos match when their
        // URL strings match, whatever their other fields hold.
        String checkUrl = ((UserPrototypePhoto) obj).getUrl();
        return !TextUtils.isEmpty(checkUrl) && checkUrl.equals(url);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the URL, with 0 for a null URL.
        return url == null ? 0 : url.hashCode();
    }

    /**
     * No constructor or setter here assigns index, so it stays 0 unless it is filled by other
     * means.
     */
    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }

    public String getOrigin() {
        return origin;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
