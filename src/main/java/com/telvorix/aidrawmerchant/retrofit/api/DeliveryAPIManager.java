/*
 * Static wrappers around DeliveryAPI. Each method builds a request object from its arguments,
 * calls the lazily created shared proxy, and starts the Call through RetrofitService with the
 * caller's tag and callback. Nothing is returned; the outcome arrives only through the callback.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderDeliveryItem;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.request.DeliveryOrderRequest;
import com.telvorix.aidrawmerchant.retrofit.request.ParentOrderIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.RemoveUpscalePhotoRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListUpscaleResultResponse;

import java.util.List;

import retrofit2.Call;

public class DeliveryAPIManager {
    /**
     * volatile lets the double-checked locking in getDeliveryAPI publish the proxy to all threads.
     */
    private static volatile DeliveryAPI deliveryAPI;

    /**
     * The inner null check under the class lock ensures only one proxy is ever created. After
     * that, the outer check avoids locking.
     */
    private static DeliveryAPI getDeliveryAPI() {
        if (deliveryAPI == null) {
            synchronized (DeliveryAPIManager.class) {
                if (deliveryAPI == null) {

                    // The proxy is bound to the Retrofit instance current at first use and is
                    // reused from then on.
                    deliveryAPI = RetrofitService.getInstance().getRetrofit().create(DeliveryAPI.class);
                }
            }
        }
        return deliveryAPI;
    }

    public static void listUpscaleResult(String parentOrderId, String tag, RetrofitCallBack<ListUpscaleResultResponse> retrofitCallBack) {
        // Only the parent order id is sent. Its results are the photos that removeUpscalePhoto and
        // deliveryOrder later act on.
        Call<ListUpscaleResultResponse> call = getDeliveryAPI().listUpscaleResult(new ParentOrderIdRequest(parentOrderId));
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }


    /**
     * The two ids and the url go into one request in constructor order. Swapping two strings still
     * compiles but sends the wrong values.
     */
    public static void removeUpscalePhoto(String parentOrderId, String orderId, String photoUrl, String tag, RetrofitCallBack<BooleanResultResponse> retrofitCallBack) {
        Call<BooleanResultResponse> call = getDeliveryAPI().removeUpscalePhoto(new RemoveUpscalePhotoRequest(parentOrderId, orderId, photoUrl));
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }

    /**
     * This takes a single order id, not the parent id used by listUpscaleResult. The list
     * reference goes into the request as it is passed.
     */
    public static void deliveryOrder(String orderId, List<AIDrawOrderDeliveryItem> photoDeliveryItem, String tag, RetrofitCallBack<BooleanResultResponse> retrofitCallBack) {
        Call<BooleanResultResponse> call = getDeliveryAPI().deliveryOrder(new DeliveryOrderRequest(orderId, photoDeliveryItem));
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }

}
