/*
 * Declares the distributor common endpoints as a Retrofit interface. Each endpoint is a POST whose
 * request object becomes the body and whose reply is parsed into a typed response.
 * DistributorCommonAPIManager builds the proxy and runs the calls.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoucherIdsRequest;
import com.telvorix.aidrawmerchant.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageThemeByConditionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DistributorCommonAPI {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL and keeps any
     * path segment the base URL already has.
     */
    @POST("distributor/common/listAllThemeCategory")
    Call<ListThemeCategoryResponse> listAllThemeCategory(@Body VoidRequest voidRequest);

    @POST("distributor/common/pageAllThemeByCondition")
    Call<PageThemeByConditionResponse> pageAllThemeByCondition(@Body PageThemeByConditionRequest pageThemeByConditionRequest);

    @POST("distributor/common/getThemeNumByVoucherIds")
    Call<GetThemeNumByVoucherIdsResponse> getThemeNumByVoucherIds(@Body VoucherIdsRequest voucherIdsRequest);
}
