/*
 * Holds two lists about result photos: the block items and the grade display entries, each
 * returned as stored, null if never filled.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.OrderResultGradeDisplayVo;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderResultItemVo;

import java.util.List;

public class DisplayResultPhotosResponse {
    private List<OrderResultItemVo> blockVOList;
    private List<OrderResultGradeDisplayVo> displayList;

    public List<OrderResultItemVo> getBlockVOList() {
        return blockVOList;
    }

    public List<OrderResultGradeDisplayVo> getDisplayList() {
        return displayList;
    }
}
