/*
 * Wraps one asset-detail object in a data field that nothing here assigns; getData returns it as
 * is, possibly null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorAssetDetailVo;

public class AssetDetailResponse {
    private AIDrawDistributorAssetDetailVo data;

    public AIDrawDistributorAssetDetailVo getData() {
        return data;
    }
}
