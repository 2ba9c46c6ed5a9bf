/*
 * Serializable gift detail holding a text content and the number of photos it requires, read
 * through getters only.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class AIDrawOrderGiftInfoItem implements Serializable {

    private String content;

    private int requirePhotoNum;

    public String getContent() {
        return content;
    }

    public int getRequirePhotoNum() {
        return requirePhotoNum;
    }
}
