/*
 * Holds a page of send records, with null replaced by a new empty list on every read of
 * getDataList.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorSendRecordVo;

import java.util.ArrayList;
import java.util.List;

public class PageSendRecordResponse {
    private List<AIDrawDistributorSendRecordVo> dataList;

    public List<AIDrawDistributorSendRecordVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
