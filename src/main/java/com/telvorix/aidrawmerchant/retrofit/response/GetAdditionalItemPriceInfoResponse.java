/*
 * Holds a list of additional item cost entries under dataList, returned unchanged.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AdditionalItemDistributorCostInfo;

import java.util.List;

public class GetAdditionalItemPriceInfoResponse {
    private List<AdditionalItemDistributorCostInfo> dataList;

    public List<AdditionalItemDistributorCostInfo> getDataList() {
        return dataList;
    }
}
