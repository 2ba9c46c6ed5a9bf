/*
 * Ties an order id to the list of result photo ids that were chosen for it.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import java.util.List;

public class PickResultPhotosRequest {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 选择的照片ID列表
     */
    private List<Integer> resultIds;

    public PickResultPhotosRequest(String orderId, List<Integer> resultIds) {
        this.orderId = orderId;
        this.resultIds = resultIds;
    }
}
