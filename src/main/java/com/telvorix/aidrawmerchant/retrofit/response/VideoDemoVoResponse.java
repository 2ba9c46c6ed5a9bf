/*
 * Holds a single video demo, null if never filled.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoDemoVo;

public class VideoDemoVoResponse {
    private VideoDemoVo data;

    public VideoDemoVo getData() {
        return data;
    }
}
