/*
 * Declares the Retrofit POST endpoints for delivering an order. They list upscaled results by
 * parent order id, remove one upscaled photo, and submit the delivery. Each argument object
 * becomes the request body.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.DeliveryOrderRequest;
import com.telvorix.aidrawmerchant.retrofit.request.ParentOrderIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.RemoveUpscalePhotoRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListUpscaleResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeliveryAPI {
    /**
     * The Java method name has no version suffix, but the path points at the V2 endpoint. Search
     * by path when tracing server behaviour.
     */
    @POST("distributor/delivery/listUpscaleResultV2")
    Call<ListUpscaleResultResponse> listUpscaleResult(@Body ParentOrderIdRequest parentOrderIdRequest);

    /**
     * Removal and delivery both reply with a BooleanResultResponse.
     */
    @POST("distributor/delivery/removeUpscalePhoto")
    Call<BooleanResultResponse> removeUpscalePhoto(@Body RemoveUpscalePhotoRequest request);

    @POST("distributor/delivery/deliveryOrder")
    Call<BooleanResultResponse> deliveryOrder(@Body DeliveryOrderRequest request);

}
