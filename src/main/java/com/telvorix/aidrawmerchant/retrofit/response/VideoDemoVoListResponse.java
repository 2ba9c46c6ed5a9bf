/*
 * Holds a list of video demos, returned as stored.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoDemoVo;

import java.util.List;

public class VideoDemoVoListResponse {
    private List<VideoDemoVo> dataList;

    public List<VideoDemoVo> getDataList() {
        return dataList;
    }
}
