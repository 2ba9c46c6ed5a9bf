/*
 * Holds a page of trade-detail records, with null replaced by a new empty list on every read.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorTradeDetailVo;

import java.util.ArrayList;
import java.util.List;

public class PageTradeDetailResponse {
    private List<AIDrawDistributorTradeDetailVo> dataList;

    public List<AIDrawDistributorTradeDetailVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
