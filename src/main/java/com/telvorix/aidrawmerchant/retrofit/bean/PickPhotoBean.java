/*
 * Records one picked photo: order and parent ids, theme id, photo URL and detail thumbnail. equals
 * and hashCode use only photoUrl, so two beans from different orders with the same URL count as
 * the same pick in sets, maps and list lookups.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

import java.io.Serializable;

public class PickPhotoBean implements Serializable {
    private String orderId;
    private String parentOrderId;
    private Integer themeId;
    private String photoUrl;
    private String thumbnailDetail;

    public PickPhotoBean(String orderId, String parentOrderId, Integer themeId, String photoUrl, String thumbnailDetail) {
        this.orderId = orderId;
        this.parentOrderId = parentOrderId;
        this.themeId = themeId;
        this.photoUrl = photoUrl;
        this.thumbnailDetail = thumbnailDetail;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setThemeId(Integer themeId) {
        this.themeId = themeId;
    }

    public void setPhotoUrl(String photoUrl) {
        // Changing photoUrl changes equals and hashCode, so do not call this while the bean is in
        // a HashSet or is a HashMap key.
        this.photoUrl = photoUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getThumbnailDetail() {
        return thumbnailDetail;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass makes a subclass instance unequal even when its URL matches.
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        } else {
            PickPhotoBean pickPhotoBean = (PickPhotoBean) obj;
            // Objects.equals treats two null URLs as equal.
            return Objects.equals(this.photoUrl, pickPhotoBean.getPhotoUrl());
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null URL, which keeps it consistent with equals treating two nulls as
        // equal.
        return photoUrl == null ? 0 : photoUrl.hashCode();
    }

}
