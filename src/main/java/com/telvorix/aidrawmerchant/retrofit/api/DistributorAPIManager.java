/*
 * Static wrappers around DistributorAPI. Each method turns its arguments into the request object
 * the endpoint expects and calls the lazily created shared proxy. It then hands the Call, with the
 * caller's tag and callback, to RetrofitService.startUpCall. No method returns a value; results
 * and errors come through the callback.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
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

public class DistributorAPIManager {
    /**
     * volatile is required so the double-checked locking publishes the proxy to all threads.
     */
    private static volatile DistributorAPI distributorAPI;

    /**
     * The outer check avoids locking once the proxy exists. The inner check under the class lock
     * prevents two threads from both creating one.
     */
    private static DistributorAPI getDistributorAPI() {
        if (distributorAPI == null) {
            synchronized (DistributorAPIManager.class) {
                if (distributorAPI == null) {

                    // The proxy is bound to the Retrofit instance RetrofitService gives at first
                    // use and is cached for every later call.
                    distributorAPI = RetrofitService.getInstance().getRetrofit().create(DistributorAPI.class);
                }
            }
        }
        return distributorAPI;
    }


    public static void statistics(String tag, RetrofitCallBack<DistributorStatisticsResponse> callback) {
        // The endpoint declares a body, so an empty VoidRequest is sent.
        Call<DistributorStatisticsResponse> call = getDistributorAPI().statistics(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * The public name differs from the interface method getByDistributorId, which this calls with
     * the id wrapped in a DistributorIdRequest.
     */
    public static void getStatisticsByDistributorId(String distributorId, String tag, RetrofitCallBack<DistributorStatisticsResponse> callback) {
        Call<DistributorStatisticsResponse> call = getDistributorAPI().getByDistributorId(new DistributorIdRequest(distributorId));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * mobile, name, page and size are copied into the request body unchecked. Their order
     * must match the PageDistributorRequest constructor.
     */
    public static void pageDistributor(String mobile, String name, int page, int size, String tag, RetrofitCallBack<PageDistributorResponse> callback) {
        Call<PageDistributorResponse> call = getDistributorAPI().pageDistributor(new PageDistributorRequest(mobile, name, page, size));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * The region codes are boxed Integers, so a null here reaches the request as null. The
     * argument order must match the DistributorInviteRequest constructor.
     */
    public static void invite(String name, String mobile, Integer provinceCode, Integer cityCode, Integer districtCode, String address, String tag, RetrofitCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getDistributorAPI().invite(new DistributorInviteRequest(name, mobile, provinceCode, cityCode, districtCode, address));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * This uses the same empty-body pattern as statistics. The distributor is not named in the
     * request.
     */
    public static void assetDetail( String tag, RetrofitCallBack<AssetDetailResponse> callback) {
        Call<AssetDetailResponse> call = getDistributorAPI().assetDetail(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * The given id is wrapped the same way as in getStatisticsByDistributorId but sent to the
     * by-inviter endpoint.
     */
    public static void assetDetailByInviter(String distributorId, String tag, RetrofitCallBack<AssetDetailResponse> callback) {
        Call<AssetDetailResponse> call = getDistributorAPI().assetDetailByInviter(new DistributorIdRequest(distributorId));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    public static void higherDistributor(String tag, RetrofitCallBack<DistributorInfoResponse> callback) {
        // No request object is built because this endpoint is a GET without a body.
        Call<DistributorInfoResponse> call = getDistributorAPI().higherDistributor();
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }
}
