/*
 * Holds one page of voucher records with a load-more flag, a total count and a page count, the
 * same shape as OrderListResponse. The list may be null, while the primitive flag and counts read
 * false and 0 when unset.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawUserDistributorVoucherRecordVo;

import java.util.List;

public class VoucherListResponse {
    private List<AiDrawUserDistributorVoucherRecordVo> dataList;
    private boolean loadMore;
    private int total;
    private int totalPage;

    public List<AiDrawUserDistributorVoucherRecordVo> getDataList() {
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
