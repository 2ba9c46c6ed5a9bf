/*
 * Holds a page of distributor details, with null replaced by a new empty list on every read.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawDistributorDetailVo;

import java.util.ArrayList;
import java.util.List;

public class PageDistributorResponse {

    private List<AIDrawDistributorDetailVo> dataList;

    public List<AIDrawDistributorDetailVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
