/*
 * Serializable set of three image URLs for one photo (thumbnail, detail thumbnail and original),
 * with getters only.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class PhotoDisplayView implements Serializable {
    private String thumbnail;
    private String thumbnailDetail;
    private String original;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailDetail() {
        return thumbnailDetail;
    }

    public String getOriginal() {
        return original;
    }
}
