/*
 * Gives static entry points that build a request object from plain arguments and get a Call from a
 * lazily created DistributorTradeAPI proxy. Each then passes that Call, with its callback and tag,
 * to the shared RetrofitService to run. Every public method follows these same three steps, so
 * callers never touch Retrofit directly. The proxy is created once from the Retrofit instance held
 * by RetrofitService and reused for all later calls, so that instance must be ready before the
 * first request.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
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

public class DistributorTradeAPIManager {

    /**
     * Cached proxy, declared volatile so that a thread that sees it non-null also sees the fully
     * built object assigned by another thread.
     */
    private static volatile DistributorTradeAPI distributorTradeAPI;

    /**
     * Double-checked lazy creation. The unlocked check skips the lock once the proxy exists, and
     * the second check under the class lock stops two racing first callers from each creating a
     * proxy.
     */
    private static DistributorTradeAPI getDistributorTradeAPI() {
        if (distributorTradeAPI == null) {
            synchronized (DistributorTradeAPIManager.class) {
                if (distributorTradeAPI == null) {
                    distributorTradeAPI = RetrofitService.getInstance().getRetrofit().create(DistributorTradeAPI.class);
                }
            }
        }
        return distributorTradeAPI;
    }


    public static void pageTradeDetail(int pageNum, int pageSize, int tradeEvent, String tag, RetrofitCallBack<PageTradeDetailResponse> callBack) {
        Call<PageTradeDetailResponse> call = getDistributorTradeAPI().pageTradeDetail(new PageTradeDetailRequest(pageNum, pageSize, tradeEvent));
        // The tag goes to startUpCall unchanged, and because this method returns nothing, callBack
        // is the only channel for the result.
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    public static void pageReceiveRecord(int pageNum, int pageSize, String tag, RetrofitCallBack<PageReceiveRecordResponse> callBack) {
        Call<PageReceiveRecordResponse> call = getDistributorTradeAPI().pageReceiveRecord(new PageSizeRequest(pageNum, pageSize));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    /**
     * distributorId goes into the body exactly as given, with no null or empty check made here.
     */
    public static void pageReceiveRecordByDistributorId(int pageNum, int pageSize, String distributorId, String tag, RetrofitCallBack<PageReceiveRecordResponse> callBack) {
        Call<PageReceiveRecordResponse> call = getDistributorTradeAPI().pageReceiveRecordByDistributorId(new PageReceiveRecordByDistributorIdRequest(pageNum, pageSize, distributorId));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }


    /**
     * Builds the same PageSizeRequest shape as pageReceiveRecord and differs only in the endpoint
     * it calls.
     */
    public static void pageSendRecord(int pageNum, int pageSize, String tag, RetrofitCallBack<PageSendRecordResponse> callBack) {
        Call<PageSendRecordResponse> call = getDistributorTradeAPI().pageSendRecord(new PageSizeRequest(pageNum, pageSize));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    /**
     * 采购记录分页查询
     */
    public static void pagePurchaseRecord(int pageNum, int pageSize, String tag, RetrofitCallBack<PagePurchaseRecordResponse> callBack) {
        Call<PagePurchaseRecordResponse> call = getDistributorTradeAPI().pagePurchaseRecord(new PageSizeRequest(pageNum, pageSize));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    /**
     * 分销商充值
     */
    public static void recharge(String distributorId,
                                Integer loraNum,
                                Integer photoNum,
                                Integer writingMemberNum, String tag, RetrofitCallBack<BooleanResultResponse> callBack) {
        // The three counts are boxed Integers passed straight into the request, so a caller may
        // leave one null instead of sending 0.
        Call<BooleanResultResponse> call = getDistributorTradeAPI().recharge(new DistributorRechargeRequest(distributorId, loraNum, photoNum, writingMemberNum));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    /**
     * writingNum is a primitive int, so it is always sent; mobile is passed as given.
     */
    public static void sendMemberToUser(String mobile, int writingNum, String tag, RetrofitCallBack<BooleanResultResponse> callBack) {
        Call<BooleanResultResponse> call = getDistributorTradeAPI().sendMemberToUser(new SendMemberToUserRequest(mobile,writingNum));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }


}
