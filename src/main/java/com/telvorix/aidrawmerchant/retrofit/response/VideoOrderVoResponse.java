/*
 * Holds a single video order, null if never filled.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoOrderVo;

public class VideoOrderVoResponse {
    private VideoOrderVo data;

    public VideoOrderVo getData() {
        return data;
    }
}
