/*
 * Holds one page of orders plus paging data: a load-more flag, the total count and the page count.
 * The primitives read false and 0 when unset, while the list may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.OrderDetailVo;

import java.util.List;

public class OrderListResponse {
    private List<OrderDetailVo> dataList;
    private boolean loadMore;
    private int total;
    private int totalPage;

    public List<OrderDetailVo> getDataList() {
        return dataList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
