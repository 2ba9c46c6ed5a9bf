/*
 * Holds a page of notification records; getDataList returns a new empty list in place of null, so
 * it can be iterated without a check.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorNotificationRecordVO;

import java.util.ArrayList;
import java.util.List;

public class PageDistributorRecordResponse {
    private List<AIDrawDistributorNotificationRecordVO> dataList;

    public List<AIDrawDistributorNotificationRecordVO> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
