/*
 * Carries one audit decision on an order's photo: the order id, the image url, a pass flag and a
 * reject reason code.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class AuditOrderPrototypePhotoRequest {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 图片url
     */
    private String url;
    /**
     * 是否审核通过
     */
    private boolean isPass;
    /**
     * 未通过原因
     */
    private Integer rejectReason;

    /**
     * rejectReason is an Integer and may be null, while isPass is a primitive and is always set.
     */
    public AuditOrderPrototypePhotoRequest(String orderId, String url, boolean isPass, Integer rejectReason) {
        this.orderId = orderId;
        this.url = url;
        this.isPass = isPass;
        this.rejectReason = rejectReason;
    }
}
