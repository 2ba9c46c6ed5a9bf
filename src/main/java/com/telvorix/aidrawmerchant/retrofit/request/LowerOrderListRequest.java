/*
 * Asks for one page of a subordinate's orders, filtered by a list of parent order states.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import java.util.List;

public class LowerOrderListRequest {
    /**
     * 父订单状态
     */
    private List<Integer> parentOrderStates;
    /**
     * 下级ID
     */
    private String lowerId;
    /**
     * 页码
     */
    private int page;
    /**
     * 每页条数
     */
    private int size;

    /**
     * parentOrderStates takes a list rather than one state; page and size pick the window of
     * results.
     */
    public LowerOrderListRequest(List<Integer> parentOrderStates, String lowerId, int page, int size) {
        this.parentOrderStates = parentOrderStates;
        this.lowerId = lowerId;
        this.page = page;
        this.size = size;
    }
}
