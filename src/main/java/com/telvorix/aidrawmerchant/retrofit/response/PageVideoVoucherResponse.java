/*
 * Holds a page of video voucher records; the getter returns the field as is.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIVideoUserDistributorVoucherRecordVo;

import java.util.List;

public class PageVideoVoucherResponse {
    private List<AIVideoUserDistributorVoucherRecordVo> dataList;

    public List<AIVideoUserDistributorVoucherRecordVo> getDataList() {
        return dataList;
    }
}
