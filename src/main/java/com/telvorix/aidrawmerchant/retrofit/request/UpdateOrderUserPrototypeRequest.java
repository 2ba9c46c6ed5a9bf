/*
 * Pairs an order id with a new list of picture urls for that order's user prototype.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import java.util.List;

public class UpdateOrderUserPrototypeRequest {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 图片列表
     */
    private List<String> pictureUrl;

    public UpdateOrderUserPrototypeRequest(String orderId, List<String> pictureUrl) {
        this.orderId = orderId;
        this.pictureUrl = pictureUrl;
    }
}
