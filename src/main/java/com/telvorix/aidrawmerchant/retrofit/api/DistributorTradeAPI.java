/*
 * Declares the distributor trade endpoints as a Retrofit interface, where each method binds one
 * POST path under distributor/trade/ to a request body object and a typed response. Retrofit turns
 * the interface into a proxy. Calling a method only builds a Call, and nothing goes out until that
 * Call is run, which the companion manager hands to the shared RetrofitService.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.DistributorRechargeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.PageReceiveRecordByDistributorIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.PageSizeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.PageTradeDetailRequest;
import com.telvorix.aidrawmerchant.retrofit.request.SendMemberToUserRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PagePurchaseRecordResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageReceiveRecordResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageSendRecordResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageTradeDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DistributorTradeAPI {

    /**
     * Pages trade history filtered by one trade event code; the body carries page number, page
     * size and that code.
     */
    @POST("distributor/trade/pageTradeDetail")
    Call<PageTradeDetailResponse> pageTradeDetail(@Body PageTradeDetailRequest request);


    /**
     * Uses the same plain paging body as pageSendRecord and pagePurchaseRecord, so no distributor
     * id is sent, unlike the endpoint below.
     */
    @POST("distributor/trade/pageReceiveRecord")
    Call<PageReceiveRecordResponse> pageReceiveRecord(@Body PageSizeRequest request);

    /**
     * Returns the same response type as pageReceiveRecord, but the body also names the distributor
     * whose records are paged.
     */
    @POST("distributor/trade/pageReceiveRecordByDistributorId")
    Call<PageReceiveRecordResponse> pageReceiveRecordByDistributorId(@Body PageReceiveRecordByDistributorIdRequest request);


    @POST("distributor/trade/pageSendRecord")
    Call<PageSendRecordResponse> pageSendRecord(@Body PageSizeRequest request);


    /**
     * 分页采购记录查询
     */
    @POST("distributor/trade/pagePurchaseRecord")
    Call<PagePurchaseRecordResponse> pagePurchaseRecord(@Body PageSizeRequest request);

    /**
     * 充值
     */
    @POST("distributor/trade/recharge")
    Call<BooleanResultResponse> recharge(@Body DistributorRechargeRequest request);

    /**
     * Returns a boolean result; the request carries a mobile number and an AI-writing count.
     */
    @POST("distributor/trade/sendMemberToUser")
    Call<BooleanResultResponse> sendMemberToUser(@Body SendMemberToUserRequest request);
}
