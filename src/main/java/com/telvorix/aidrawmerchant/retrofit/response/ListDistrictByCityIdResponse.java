/*
 * Holds a district list, read through a null-safe getter, and derives a matching list of district
 * names.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AddressDistrict;

import java.util.ArrayList;
import java.util.List;

public class ListDistrictByCityIdResponse {
    private List<AddressDistrict> dataList;

    public List<AddressDistrict> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * Walks the list by index; for districts [A, B] the result is their two names in that order,
     * and a district with a null name adds a null entry.
     */
    public List<String> getDistrictNames() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < getDataList().size(); i++) {
            strings.add(getDataList().get(i).getName());
        }
        return strings;
    }
}
