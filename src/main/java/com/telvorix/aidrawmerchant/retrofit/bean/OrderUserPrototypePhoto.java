/*
 * Holds one photo with a pass flag, a reason and its image addresses; equality and hashing use the
 * URL alone. The constructor sets the pass flag, thumbnail, origin and local flag, while URL and
 * reason come later through setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderUserPrototypePhoto implements Serializable {
    private boolean isLocal;
    private Boolean isPass;
    private String reason;
    private String thumbnail;
    private String url;
    private String origin;

    public OrderUserPrototypePhoto(boolean isPass, String thumbnail, String origin, boolean isLocal) {
        this.isPass = isPass;
        this.thumbnail = thumbnail;
        this.origin = origin;
        this.isLocal = isLocal;
    }

    @Override
    public boolean equals(Object obj) {
        // The class check runs before the cast below, so the cast cannot fail.
        if (obj == null || obj.getClass() != this.getClass()){
            return false;
        }
        if (obj == this){
            return true;
        }
        // A photo whose URL is null or empty equals only itself, so two distinct photos without
        // URLs stay unequal.
        String checkUrl = ((OrderUserPrototypePhoto) obj).getUrl();
        return !TextUtils.isEmpty(checkUrl) && checkUrl.equals(url);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares; a null URL hashes to 0.
        return url == null ? 0 : url.hashCode();
    }

    public String getOrigin() {
        return origin;
    }

    public String getReason() {
        return reason;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the boxed flag as stored, so callers can tell null from false; isPass() treats null
     * as false.
     */
    public Boolean isBooleanPass() {
        return isPass;
    }

    public boolean isLocal(){
        return isLocal;
    }

    public boolean isPass(){
        return isPass != null && isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
