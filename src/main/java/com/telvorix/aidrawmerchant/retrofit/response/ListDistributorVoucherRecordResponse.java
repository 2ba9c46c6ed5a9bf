/*
 * Holds a list of distributor voucher records; getDataList returns the field unchanged, so callers
 * must check for null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawDistributorVoucherRecordVO;

import java.util.List;

public class ListDistributorVoucherRecordResponse {
    private List<AiDrawDistributorVoucherRecordVO> dataList;

    public List<AiDrawDistributorVoucherRecordVO> getDataList() {
        return dataList;
    }
}
