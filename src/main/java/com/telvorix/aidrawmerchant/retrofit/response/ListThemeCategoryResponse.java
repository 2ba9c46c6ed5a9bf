/*
 * Holds theme categories; getDataList substitutes a new empty list for null, so its result can
 * always be iterated.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.ThemeCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class ListThemeCategoryResponse {


    private List<ThemeCategoryVo> dataList;

    public List<ThemeCategoryVo> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
