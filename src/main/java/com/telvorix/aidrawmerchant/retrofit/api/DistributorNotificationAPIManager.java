/*
 * Wraps the notification endpoints. Each method gets a Call from one lazily built, cached
 * DistributorNotificationAPI proxy and passes it, with the callback and tag, to
 * RetrofitService.startUpCall. Nothing is returned directly.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.request.PageSizeRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.IntegerResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorRecordResponse;

import retrofit2.Call;

public class DistributorNotificationAPIManager {




    /**
     * Created on first use and then reused by both methods; volatile pairs with the locked null
     * check below.
     */
    private static volatile DistributorNotificationAPI distributorNotificationAPI;

    private static DistributorNotificationAPI getDistributorNotificationAPI(){
        if(distributorNotificationAPI==null){
            synchronized (DistributorNotificationAPIManager.class){
                // Rechecked under the class lock so that concurrent first callers create the proxy
                // only once.
                if(distributorNotificationAPI ==null){
                    distributorNotificationAPI =
                            RetrofitService.getInstance().getRetrofit().create(DistributorNotificationAPI.class);
                }
            }
        }
        return distributorNotificationAPI;
    }

    public static void getUnreadCount(String tag,RetrofitCallBack<IntegerResultResponse> baseCallBack){
        // An empty VoidRequest body is sent because the endpoint is a POST that takes no
        // arguments.
        Call<IntegerResultResponse> call =
                getDistributorNotificationAPI().getUnreadCount(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call,baseCallBack,tag);
    }

    /**
     * 授权方的消息
     * @param page 页数
     * @param size 页大小
     * @param tag 取消标识
     * @param baseCallBack 回调接口
     */
    public static void pageDistributorRecord(int page, int size,
                                             String tag,RetrofitCallBack<PageDistributorRecordResponse> baseCallBack){
        // page and size are wrapped in PageSizeRequest and sent in the POST body, not as query
        // parameters.
        Call<PageDistributorRecordResponse> call = getDistributorNotificationAPI()
                .pageDistributorRecord(new PageSizeRequest(page, size));
        RetrofitService.getInstance().startUpCall(call,baseCallBack,tag);
    }

}
