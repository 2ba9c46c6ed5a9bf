/*
 * Holds paging values plus optional filters for an order list: order state, mobile number and
 * order id.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class PageOrderRequest {
    /**
     * 页码
     */
    private int page;
    /**
     * 每页条数
     */
    private int size;
    /**
     * 订单状态
     */
    private Integer orderState;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 订单ID
     */
    private String orderId;

    /**
     * orderState is an Integer and may be null; page and size are primitives and always set.
     */
    public PageOrderRequest(int page, int size, Integer orderState, String mobile, String orderId) {
        this.page = page;
        this.size = size;
        this.orderState = orderState;
        this.mobile = mobile;
        this.orderId = orderId;
    }
}
