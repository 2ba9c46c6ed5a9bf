/*
 * Declares the distributor account endpoints. They cover own statistics and statistics for a given
 * distributor id, a paged distributor search, inviting a new distributor, asset details for self
 * or by inviter, and the higher-level distributor. Each POST sends its argument as the request
 * body.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.DistributorIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.DistributorInviteRequest;
import com.telvorix.aidrawmerchant.retrofit.request.PageDistributorRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.AssetDetailResponse;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorInfoResponse;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DistributorAPI {

    /**
     * The own-statistics call and getByDistributorId share a response type. The only difference is
     * whether a distributor id is sent.
     */
    @POST("distributor/statistics")
    Call<DistributorStatisticsResponse> statistics(@Body VoidRequest voidRequest);

    @POST("distributor/statistics/getByDistributorId")
    Call<DistributorStatisticsResponse> getByDistributorId(@Body DistributorIdRequest distributorIdRequest);

    /**
     * The paging values travel inside the body rather than as query parameters.
     */
    @POST("distributor/pageDistributor")
    Call<PageDistributorResponse> pageDistributor(@Body PageDistributorRequest pageDistributorRequest);

    @POST("distributor/invite")
    Call<BooleanResultResponse> invite(@Body DistributorInviteRequest distributorInviteRequest);

    /**
     * assetDetail and assetDetailByInviter both return AssetDetailResponse. One sends an empty
     * body, the other a distributor id.
     */
    @POST("distributor/assetDetail")
    Call<AssetDetailResponse> assetDetail(@Body VoidRequest voidRequest);

    @POST("distributor/assetDetailByInviter")
    Call<AssetDetailResponse> assetDetailByInviter(@Body DistributorIdRequest distributorIdRequest);


    /**
     * This is the only GET in this interface and takes no parameters, so the call carries no body.
     */
    @GET("distributor/higherDistributor")
    Call<DistributorInfoResponse> higherDistributor();
}
