/*
 * Holds a list of cover orders, returned as stored.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.CoverOrderVo;

import java.util.List;

public class CoverOrderVoListResponse {
    private List<CoverOrderVo> dataList;

    public List<CoverOrderVo> getDataList() {
        return dataList;
    }
}
