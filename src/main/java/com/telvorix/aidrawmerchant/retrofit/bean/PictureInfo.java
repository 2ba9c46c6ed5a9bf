/*
 * Carries three read-only picture addresses (origin, thumbnail and URL); no constructor or setter
 * here assigns them.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class PictureInfo implements Serializable {

    private String origin;

    private String thumbnail;

    private String url;

    public String getOrigin() {
        return origin;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
