/*
 * Request body naming the province whose cities are to be listed.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class ListCityByProvinceIdRequest {
    private int provinceId;

    public ListCityByProvinceIdRequest(int provinceId) {
        this.provinceId = provinceId;
    }
}
