/*
 * Holds a city list, read through a null-safe getter, and derives the city names in list order.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AddressCity;

import java.util.ArrayList;
import java.util.List;

public class ListCityByProvinceIdResponse {
    private List<AddressCity> dataList;

    public List<AddressCity> getDataList() {
        // A null list becomes a new empty list on each call, so getCityNames returns an empty list
        // rather than failing.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public List<String> getCityNames() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < getDataList().size(); i++) {
            strings.add(getDataList().get(i).getName());
        }
        return strings;
    }
}
