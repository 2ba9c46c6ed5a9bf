/*
 * Holds a page of recharge records; getDataList returns a new empty list in place of null, so
 * callers need no null check.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorRechargeRecordVo;

import java.util.ArrayList;
import java.util.List;

public class PagePurchaseRecordResponse {
    private List<AIDrawDistributorRechargeRecordVo> dataList;

    public List<AIDrawDistributorRechargeRecordVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
