package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * status 1 passes the photo, 2 fails it with a reason id; reason is null for a pass.
 */
public class AuditPhotoRequest {
    private int photoId;
    private int status;
    private Integer reason;

    public AuditPhotoRequest(int photoId, int status, Integer reason) {
        this.photoId = photoId;
        this.status = status;
        this.reason = reason;
    }
}
