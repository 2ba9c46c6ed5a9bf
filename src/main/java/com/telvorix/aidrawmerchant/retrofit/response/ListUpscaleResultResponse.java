/*
 * Holds a photo count, a list of upscale results and a parent order id.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderUpscaleResultVo;

import java.util.List;

public class ListUpscaleResultResponse {
    private int photoNum;
    private List<AIDrawOrderUpscaleResultVo> orders;
    private String parentOrderId;

    public int getPhotoNum() {
        return photoNum;
    }

    /**
     * Reads from the orders field despite its name, and returns null when none was set.
     */
    public List<AIDrawOrderUpscaleResultVo> getDataList() {
        return orders;
    }
}
