/*
 * Holds a list of cover trade rules; the getter returns it as stored, null if never filled.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AICoverTradeRuleVo;

import java.util.List;

public class AICoverTradeRuleVoListResponse {
    private List<AICoverTradeRuleVo> dataList;

    public List<AICoverTradeRuleVo> getDataList() {
        return dataList;
    }
}
