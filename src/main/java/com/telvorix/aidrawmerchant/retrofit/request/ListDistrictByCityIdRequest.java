/*
 * Request body naming the city whose districts are to be listed.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class ListDistrictByCityIdRequest {
    private int cityId;

    public ListDistrictByCityIdRequest(int cityId) {
        this.cityId = cityId;
    }
}
