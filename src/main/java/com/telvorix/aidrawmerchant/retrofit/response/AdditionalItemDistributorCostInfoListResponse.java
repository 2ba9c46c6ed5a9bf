/*
 * Holds additional item cost entries under the field name additionalItemCostInfos, not dataList as
 * the sibling responses use.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AdditionalItemDistributorCostInfo;

import java.util.List;

public class AdditionalItemDistributorCostInfoListResponse {
    private List<AdditionalItemDistributorCostInfo> additionalItemCostInfos;

    public List<AdditionalItemDistributorCostInfo> getAdditionalItemCostInfos() {
        return additionalItemCostInfos;
    }
}
