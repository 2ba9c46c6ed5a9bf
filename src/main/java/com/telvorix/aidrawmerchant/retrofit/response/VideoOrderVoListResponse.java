/*
 * Holds a list of video orders, returned as stored.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoOrderVo;

import java.util.List;

public class VideoOrderVoListResponse {
    private List<VideoOrderVo> dataList;

    public List<VideoOrderVo> getDataList() {
        return dataList;
    }
}
