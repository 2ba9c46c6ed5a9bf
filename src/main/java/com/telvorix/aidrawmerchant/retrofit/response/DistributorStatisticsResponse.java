/*
 * Wraps one asset-statistics object in a data field with no setter; getData hands it back
 * unchanged, so it may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorAssetStatisticsVo;

public class DistributorStatisticsResponse {
    private AIDrawDistributorAssetStatisticsVo data;

    public AIDrawDistributorAssetStatisticsVo getData() {
        return data;
    }
}
