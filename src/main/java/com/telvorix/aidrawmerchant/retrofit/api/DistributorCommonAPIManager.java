/*
 * Gives static entry points for the distributor common endpoints. Each method builds a request
 * object from its arguments and gets a Call from one lazily created Retrofit proxy. It then hands
 * the call, callback and tag to RetrofitService.startUpCall. No method returns a value, so results
 * reach the caller only through the callback.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoucherIdsRequest;
import com.telvorix.aidrawmerchant.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.aidrawmerchant.retrofit.response.PageThemeByConditionResponse;

import java.util.List;

import retrofit2.Call;

public class DistributorCommonAPIManager {

    /**
     * Shared by every method of this class. It is volatile so a thread that skips the lock in
     * getDistributorCommonAPI sees a fully built proxy. It is never reset, so it keeps using the
     * Retrofit instance that was current at first use.
     */
    private static volatile DistributorCommonAPI distributorCommonAPI;

    private static DistributorCommonAPI getDistributorCommonAPI(){
        if(distributorCommonAPI==null){
            synchronized (DistributorCommonAPIManager.class){
                // The second check inside the lock stops two threads that both saw null from each
                // creating a proxy.
                if(distributorCommonAPI==null){
                    distributorCommonAPI =
                            RetrofitService.getInstance().getRetrofit().create(DistributorCommonAPI.class);
                }
            }
        }
        return distributorCommonAPI;
    }

    public static void listAllThemeCategory(String tag,
                                            RetrofitCallBack<ListThemeCategoryResponse> callback){
        // Retrofit rejects a null @Body, so an empty VoidRequest is sent instead. A new Call is
        // made on every invocation because a Retrofit Call can run only once.
        Call<ListThemeCategoryResponse> call =
                getDistributorCommonAPI()
                        .listAllThemeCategory(new VoidRequest());

        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * categoryId, gender and age are boxed and may be null. page and size are primitives and
     * always carry a value.
     */
    public static void pageAllThemeByCondition(Integer categoryId,
                                         Integer gender,
                                         Integer age,
                                         int page,
                                         int size,
                                         String tag,
                                         RetrofitCallBack<PageThemeByConditionResponse> callback){
        Call<PageThemeByConditionResponse> call =
                getDistributorCommonAPI()
                        .pageAllThemeByCondition(new PageThemeByConditionRequest(
                                categoryId, gender, age, page, size
                        ));

        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void getThemeNumByVoucherIds(List<Integer> voucherIds,
                                               String tag,
                                               RetrofitCallBack<GetThemeNumByVoucherIdsResponse> callback){
        // The voucher id list goes into VoucherIdsRequest as given; a null or empty list is not
        // checked here.
        Call<GetThemeNumByVoucherIdsResponse> call = getDistributorCommonAPI()
                .getThemeNumByVoucherIds(new VoucherIdsRequest(voucherIds));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

}
