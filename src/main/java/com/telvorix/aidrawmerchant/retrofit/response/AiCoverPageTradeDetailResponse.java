/*
 * Holds a page of cover trade detail records; the getter returns the field unchanged.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.CoverDistributorTradeDetailVo;

import java.util.List;

public class AiCoverPageTradeDetailResponse {
    private List<CoverDistributorTradeDetailVo> dataList;

    public List<CoverDistributorTradeDetailVo> getDataList() {
        return dataList;
    }
}
