/*
 * Static wrappers around DistributorAuthAPI. Most methods build a request object and pass the Call
 * to RetrofitService.startUpCall with the caller's tag and callback. The two login calls and
 * getAccountInfo wrap the caller's ResponseCallBack and store the returned distributor through
 * PreferManager before passing the response on. The login calls also store the token. logout
 * instead enqueues its Call directly and ignores the outcome.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.ResponseCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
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
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import retrofit2.Call;

public class DistributorAuthAPIManager {
    /**
     * volatile supports the double-checked locking below, so the proxy is seen fully assigned
     * across threads.
     */
    private static volatile DistributorAuthAPI distributorAuthAPI;

    /**
     * The lock is taken only while the proxy is still null. The second check inside it keeps
     * creation to a single instance.
     */
    private static DistributorAuthAPI getDistributorAuthAPI() {
        if (distributorAuthAPI == null) {
            synchronized (DistributorAuthAPIManager.class) {
                if (distributorAuthAPI == null) {

                    distributorAuthAPI = RetrofitService.getInstance().getRetrofit().create(DistributorAuthAPI.class);
                }
            }
        }
        return distributorAuthAPI;
    }


    public static void existMobile(String mobileNumber, String tag, RetrofitCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getDistributorAuthAPI().existMobile(new MobileRequest(mobileNumber));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    public static void loginByPassword(String mobileNumber, String password, String tag, ResponseCallBack<LoginResponse> callback) {
        Call<LoginResponse> call = getDistributorAuthAPI().loginByPassword(new LoginByPasswordRequest(mobileNumber, password));
        // The caller's ResponseCallBack is wrapped so the session can be stored before the caller
        // is notified.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<LoginResponse>() {
            @Override
            public void onError(CustomException e) {
                // Errors pass straight through and change no stored state.
                callback.onError(e);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                // On a null response nothing is stored, but the caller's onSuccess still runs and
                // receives null.
                if (response != null) {
                    // The distributor is stored first and then the token. Both are written before
                    // the caller's onSuccess, so the caller can already read them from
                    // PreferManager.
                    PreferManager.login(response.getDistributor());
                    PreferManager.saveToken(response.getToken());
                }
                callback.onSuccess(response);
            }
        }, tag);
    }

    /**
     * ticket and randStr are passed through unchanged in the request body.
     */
    public static void requestVerifyCodeByMobile(String mobileNumber, String ticket, String randStr, String tag, RetrofitCallBack<VoidResponse> callback) {
        Call<VoidResponse> call = getDistributorAuthAPI().requestVerifyCodeByMobile(new RequestVerifyCodeByMobileRequest(mobileNumber, ticket, randStr));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * Same flow as loginByPassword, but a verify code is sent in place of a password.
     */
    public static void loginByVerifyCode(String mobileNumber, String verifyCode, String tag, ResponseCallBack<LoginResponse> callback) {
        Call<LoginResponse> call = getDistributorAuthAPI().loginByVerifyCode(new LoginByVerifyCodeRequest(mobileNumber, verifyCode));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<LoginResponse>() {
            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                if (response != null) {
                    // These writes match loginByPassword, so either login path leaves the same
                    // stored state.
                    PreferManager.login(response.getDistributor());
                    PreferManager.saveToken(response.getToken());
                }
                callback.onSuccess(response);
            }
        }, tag);
    }

    /**
     * This is fire-and-forget. The Call is enqueued directly with empty handlers, so it has no tag
     * and the caller never learns the result. PreferManager is not called here.
     */
    public static void logout() {
        Call<BooleanResultResponse> call = getDistributorAuthAPI().logout(new VoidRequest());
        // Passing a RetrofitCallBack to enqueue means it serves as the Retrofit callback.
        call.enqueue(new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onError(CustomException e) {
            }

            @Override
            public void onSuccess(BooleanResultResponse response) {
            }
        });
    }

    public static void checkVerifyCode(String mobileNumber, String verifyCode, String tag, RetrofitCallBack<BooleanResultResponse> callback) {
        // Only the mobile number and code are sent. The same pair is then passed again to
        // changePassword.
        Call<BooleanResultResponse> call = getDistributorAuthAPI().checkVerifyCode(new CheckVerifyCodeRequest(mobileNumber, verifyCode));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    public static void changePassword(String mobileNumber, String verifyCode, String newPassword, String tag, RetrofitCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getDistributorAuthAPI().changePassword(new ChangePasswordRequest(mobileNumber, verifyCode, newPassword));
        RetrofitService.getInstance().startUpCall(call, callback, tag);
    }

    /**
     * Refreshes the stored account using the same wrapping pattern as the login calls.
     */
    public static void getAccountInfo(String tag, ResponseCallBack<LoginResponse> callback) {
        Call<LoginResponse> call = getDistributorAuthAPI().getAccountInfo(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<LoginResponse>() {
            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(LoginResponse response) {
                // Only the distributor is stored. The token saved at login is kept as it is.
                if (response != null) {
                    PreferManager.login(response.getDistributor());
                }
                callback.onSuccess(response);
            }
        }, tag);
    }
}
