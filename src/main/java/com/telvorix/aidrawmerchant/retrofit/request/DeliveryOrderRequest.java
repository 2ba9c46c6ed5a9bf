/*
 * Body for delivering an order: the order id plus the list of AIDrawOrderDeliveryItem entries sent
 * with it.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderDeliveryItem;

import java.util.List;

public class DeliveryOrderRequest {
    private String orderId;
    private List<AIDrawOrderDeliveryItem> photoDeliveryItem;

    public DeliveryOrderRequest(String orderId, List<AIDrawOrderDeliveryItem> photoDeliveryItem) {
        this.orderId = orderId;
        this.photoDeliveryItem = photoDeliveryItem;
    }
}
