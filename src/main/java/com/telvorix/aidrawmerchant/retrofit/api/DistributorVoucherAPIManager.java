/*
 * Static wrappers that turn voucher arguments into request objects and run them through the shared
 * RetrofitService. They use a DistributorVoucherAPI proxy that is created on first use and then
 * cached. Each public method builds one Call and passes it, with its callback and tag, to
 * startUpCall, and results come back only through the callback.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.request.SendVoucherRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoucherIdRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;

import retrofit2.Call;

/**
 * 优惠券 API
 */
public class DistributorVoucherAPIManager {

    /**
     * Volatile so that the double-checked creation below publishes a fully built proxy to other
     * threads.
     */
    private static volatile DistributorVoucherAPI voucherAPI;

    /**
     * Only the first caller to find the field still null under the class lock creates the proxy;
     * every later call returns the cached one.
     */
    private static DistributorVoucherAPI getVoucherAPI() {
        if (voucherAPI == null) {
            synchronized (DistributorVoucherAPIManager.class) {
                if (voucherAPI == null) {
                    voucherAPI = RetrofitService.getInstance().getRetrofit().create(DistributorVoucherAPI.class);
                }
            }
        }
        return voucherAPI;
    }

    /**
     * 发放优惠券
     *
     * @param mobile    用户手机号
     * @param loraNum   数字人数量
     * @param photoNum  照片数量
     * @param tag       标签
     * @param callBack  回调
     */
    public static void sendVoucher(String mobile,
                                   Integer loraNum,
                                   Integer photoNum,
                                   String tag,
                                   RetrofitCallBack<BooleanResultResponse> callBack) {
        // The voucher body holds only the mobile and two counts, with no writing-member count.
        // Either count may be passed as null, since both are boxed.
        Call<BooleanResultResponse> call = getVoucherAPI().sendVoucher(new SendVoucherRequest(mobile, loraNum, photoNum));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    /**
     * voucherId is a boxed Integer and goes into VoucherIdRequest as given.
     */
    public static void transferPermission(Integer voucherId, String tag, RetrofitCallBack<VoidResponse> callBack) {
        Call<VoidResponse> call = getVoucherAPI().transferPermission(new VoucherIdRequest(voucherId));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }
}
