/*
 * Holds a plain list of strings for an album's detail.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import java.util.List;

public class GetAlbumDetailResponse {
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }
}
