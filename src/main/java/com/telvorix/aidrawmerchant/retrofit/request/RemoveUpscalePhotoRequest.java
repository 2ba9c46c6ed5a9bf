package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * The photo to remove is named by its order and its url.
 */
public class RemoveUpscalePhotoRequest {
    private String parentOrderId;
    private String orderId;
    private String photoUrl;

    public RemoveUpscalePhotoRequest(String parentOrderId, String orderId, String photoUrl) {
        this.parentOrderId = parentOrderId;
        this.orderId = orderId;
        this.photoUrl = photoUrl;
    }
}
