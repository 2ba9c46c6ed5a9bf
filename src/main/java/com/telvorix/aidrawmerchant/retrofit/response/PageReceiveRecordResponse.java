/*
 * Holds a page of receive records; getDataList returns a new empty list in place of null, so
 * callers need no null check.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorReceiveRecordVo;

import java.util.ArrayList;
import java.util.List;

public class PageReceiveRecordResponse {
    private List<AIDrawDistributorReceiveRecordVo> dataList;

    public List<AIDrawDistributorReceiveRecordVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
