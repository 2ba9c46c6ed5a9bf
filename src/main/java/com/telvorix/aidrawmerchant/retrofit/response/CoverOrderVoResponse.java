/*
 * Holds a single cover order, null if never filled.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.CoverOrderVo;

public class CoverOrderVoResponse {
    private CoverOrderVo data;
    public CoverOrderVo getData() {
        return data;
    }
}
