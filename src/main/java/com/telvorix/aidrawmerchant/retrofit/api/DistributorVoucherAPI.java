/*
 * Retrofit interface for two voucher endpoints under distributor/voucher/: one sends vouchers and
 * answers with a boolean result, the other acts on a single voucher by id and answers with a
 * VoidResponse.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.SendVoucherRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoucherIdRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 优惠券 API
 */
public interface DistributorVoucherAPI {

    /**
     * 发放优惠券
     */
    @POST("distributor/voucher/sendVoucher")
    Call<BooleanResultResponse> sendVoucher(@Body SendVoucherRequest request);

    /**
     * The body wraps only the voucher id, inside a VoucherIdRequest.
     */
    @POST("distributor/voucher/transferPermission")
    Call<VoidResponse> transferPermission(@Body VoucherIdRequest voucherIdRequest);
}
