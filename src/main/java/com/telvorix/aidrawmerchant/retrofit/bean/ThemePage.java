/*
 * One page of theme display items plus a total count as a long; total is stored apart from
 * dataList and is not derived from its size.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.List;

public class ThemePage {
    private long total;
    private List<AiDrawThemeDisplayVo> dataList;

    public List<AiDrawThemeDisplayVo> getDataList() {
        return dataList;
    }

    public long getTotal() {
        return total;
    }
}
