/*
 * Holds a list of baby records that getDataList returns unchanged, so callers must handle a null
 * list themselves.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawBabyLoraVO;

import java.util.List;

public class BabyInfoListResponse {

    private List<AiDrawBabyLoraVO> dataList;

    public List<AiDrawBabyLoraVO> getDataList() {
        return dataList;
    }
}
