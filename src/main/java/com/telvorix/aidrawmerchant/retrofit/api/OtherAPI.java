/*
 * Retrofit interface for one multipart upload that sends a photo material file together with its
 * type and an order id, and answers with a StringUrlResponse.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.response.StringUrlResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OtherAPI {

    @Multipart
    @POST("distributor/upload/uploadBabyPhotoMaterial")
    Call<StringUrlResponse> uploadBabyPhotoMaterial(@PartMap Map<String, RequestBody> photoMaterialFiles,
                                                    @Part(value = "photoMaterialType") RequestBody photoMaterialType,
                                                    @Part(value = "orderId") RequestBody orderId);
}
