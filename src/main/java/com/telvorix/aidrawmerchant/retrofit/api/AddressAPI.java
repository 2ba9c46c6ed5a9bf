/*
 * Declares the Retrofit endpoints for a three-level region lookup. Provinces come first, then the
 * cities of one province id, then the districts of one city id. Each call is a POST whose argument
 * object becomes the request body, and Retrofit generates the implementation.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListProvinceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressAPI {

    /**
     * This endpoint needs no input but still declares a body parameter, so callers must pass a
     * VoidRequest.
     */
    @POST("address/listProvince")
    Call<ListProvinceResponse> listProvince(@Body VoidRequest voidRequest);

    /**
     * Its result supplies the city ids that listDistrictByCityId expects.
     */
    @POST("address/listCityByProvinceId")
    Call<ListCityByProvinceIdResponse> listCityByProvinceId(@Body ListCityByProvinceIdRequest listCityByProvinceIdRequest);


    @POST("address/listDistrictByCityId")
    Call<ListDistrictByCityIdResponse> listDistrictByCityId(@Body ListDistrictByCityIdRequest listDistrictByCityIdRequest);
}
