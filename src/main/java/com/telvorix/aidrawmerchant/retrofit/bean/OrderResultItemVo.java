/*
 * Serializable result photo whose equality depends only on photoUrl; id, orderId, grade and picked
 * are ignored, so two items with the same URL count as one.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderResultItemVo implements Serializable {

    private int id;
    private String orderId;
    private String thumbnailUrl;
    private String photoUrl;

    private int grade;
    private boolean picked;


    @Override
    public boolean equals(Object obj) {
        // The class check comes first, so a null or other-typed argument gives false before
        // identity is tested.
        if (obj == null || obj.getClass() != this.getClass())
            return false;
        if (obj == this)
            return true;
        OrderResultItemVo target = (OrderResultItemVo) obj;
        String photoUrl = target.getPhotoUrl();
        // An argument with a null or empty photoUrl is never equal to anything but itself;
        // hashCode gives 0 when photoUrl is null.
        return !TextUtils.isEmpty(photoUrl) && photoUrl.equals(this.photoUrl);
    }

    @Override
    public int hashCode() {
        return photoUrl == null ? 0 : photoUrl.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getGrade() {
        return grade;
    }

    public boolean isPicked() {
        return picked;
    }
}
