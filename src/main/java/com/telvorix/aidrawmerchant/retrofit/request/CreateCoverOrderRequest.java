/*
 * Collects what a cover order needs: user id, voucher id, prototype type and the list of order
 * items, all fixed at construction.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.OrderItemRequest;

import java.util.List;

/**
 * 创建封面订单
 */
public class CreateCoverOrderRequest {
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 优惠券id
     */
    private int voucherId;
    /**
     * 原型类型
     */
    private int prototypeType;
    /**
     * 订单物品请求列表
     */
    private List<OrderItemRequest> orderItemRequests;

    /**
     * voucherId and prototypeType are primitive ints and can't be null; the item list is kept as
     * the caller's own reference, so later changes to it show here.
     */
    public CreateCoverOrderRequest(String userId, int voucherId, int prototypeType, List<OrderItemRequest> orderItemRequests) {
        this.userId = userId;
        this.voucherId = voucherId;
        this.prototypeType = prototypeType;
        this.orderItemRequests = orderItemRequests;
    }
}
