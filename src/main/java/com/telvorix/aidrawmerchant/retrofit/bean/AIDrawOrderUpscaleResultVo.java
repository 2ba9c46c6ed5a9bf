/*
 * Read-only result for one order: its ids, theme, how many photos may be picked, and the photo
 * list.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;
import java.util.List;

public class AIDrawOrderUpscaleResultVo implements Serializable {
    private String orderId;
    private String parentOrderId;
    private Integer themeId;
    private String themeTitle;
    /**
     * Primitive, so a missing value reads as 0 rather than null.
     */
    private int pickPhotoNum;
    private List<PhotoDisplayView> photos;

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public int getPickPhotoNum() {
        return pickPhotoNum;
    }

    /**
     * May be null when no photos were set; the list is returned as stored, not copied.
     */
    public List<PhotoDisplayView> getPhotos() {
        return photos;
    }
}
