/*
 * Declares the Retrofit POST endpoints for distributor authentication. They check whether a mobile
 * number is registered, log in by password or SMS code, request and check a code, change the
 * password, log out, and fetch the account. Each argument object becomes the request body.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.request.ChangePasswordRequest;
import com.telvorix.aidrawmerchant.retrofit.request.CheckVerifyCodeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.LoginByPasswordRequest;
import com.telvorix.aidrawmerchant.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.MobileRequest;
import com.telvorix.aidrawmerchant.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.LoginResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DistributorAuthAPI {
    @POST("distributor/auth/existMobile")
    Call<BooleanResultResponse> existMobile(@Body MobileRequest mobileRequest);

    /**
     * Both login endpoints and getAccountInfo return LoginResponse, so one response type serves
     * all three account payloads.
     */
    @POST("distributor/auth/loginByPassword")
    Call<LoginResponse> loginByPassword(@Body LoginByPasswordRequest loginByPasswordRequest);

    /**
     * This endpoint returns VoidResponse, so a successful request carries no data back.
     */
    @POST("distributor/auth/requestVerifyCodeByMobile")
    Call<VoidResponse> requestVerifyCodeByMobile(@Body RequestVerifyCodeByMobileRequest requestVerifyCodeByMobileRequest);

    @POST("distributor/auth/loginByVerifyCode")
    Call<LoginResponse> loginByVerifyCode(@Body LoginByVerifyCodeRequest loginByVerifyCodeRequest);

    @POST("distributor/auth/logout")
    Call<BooleanResultResponse> logout(@Body VoidRequest voidRequest);

    /**
     * checkVerifyCode and changePassword both send a mobile number and code, and both return a
     * BooleanResultResponse.
     */
    @POST("distributor/auth/checkVerifyCode")
    Call<BooleanResultResponse> checkVerifyCode(@Body CheckVerifyCodeRequest checkVerifyCodeRequest);

    @POST("distributor/auth/changePassword")
    Call<BooleanResultResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * This endpoint needs no input but still declares a body, so callers pass a VoidRequest.
     */
    @POST("distributor/auth/getAccountInfo")
    Call<LoginResponse> getAccountInfo(@Body VoidRequest voidRequest);
}
