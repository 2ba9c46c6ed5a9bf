/*
 * Declares the two distributor notification endpoints as a Retrofit interface. Both are POSTs with
 * a request-object body, and DistributorNotificationAPIManager creates and drives the proxy.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.PageSizeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.IntegerResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorRecordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DistributorNotificationAPI {

    @POST("distributor/notification/pageDistributorRecord")
    Call<PageDistributorRecordResponse> pageDistributorRecord(@Body PageSizeRequest pageSizeRequest);

    /**
     * Takes no real input, but the POST still needs a non-null VoidRequest body.
     */
    @POST("distributor/notification/getUnreadCount")
    Call<IntegerResultResponse> getUnreadCount(@Body VoidRequest voidRequest);
}
