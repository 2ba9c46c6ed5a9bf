/*
 * Holds a province list, read through a null-safe getter, and derives the province names in list
 * order.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AddressProvince;

import java.util.ArrayList;
import java.util.List;

public class ListProvinceResponse {

    private List<AddressProvince> dataList;

    public List<AddressProvince> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * Builds a fresh list on every call; a null or empty province list yields an empty name list,
     * and a null name adds a null entry.
     */
    public List<String> getProvinceNames() {
        List<String> strings = new ArrayList<>();
        for (AddressProvince province : getDataList()) {
            strings.add(province.getName());
        }
        return strings;
    }
}
