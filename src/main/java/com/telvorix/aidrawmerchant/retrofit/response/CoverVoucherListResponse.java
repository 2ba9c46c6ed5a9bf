/*
 * Holds a list of cover voucher records; the getter returns the stored reference.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AICoverUserDistributorVoucherRecordVo;

import java.util.List;

public class CoverVoucherListResponse {
    private List<AICoverUserDistributorVoucherRecordVo> dataList;

    public List<AICoverUserDistributorVoucherRecordVo> getDataList() {
        return dataList;
    }
}
