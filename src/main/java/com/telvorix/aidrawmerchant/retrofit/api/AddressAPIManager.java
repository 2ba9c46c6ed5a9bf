/*
 * Gives static entry points for the region lookup endpoints. Each method wraps its id in a request
 * object, calls the shared AddressAPI proxy, and hands the resulting Call to
 * RetrofitService.startUpCall with the caller's tag and callback. Results reach the caller only
 * through that callback, never as return values.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoidRequest;
import com.telvorix.aidrawmerchant.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListProvinceResponse;

import retrofit2.Call;

public class AddressAPIManager {

    /**
     * volatile is needed for the double-checked locking below, so other threads see the proxy only
     * once it is fully assigned.
     */
    private static volatile AddressAPI addressAPI;

    /**
     * The first null check skips the lock once the proxy exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a proxy.
     */
    private static AddressAPI getAddressAPI() {
        if (addressAPI == null) {
            synchronized (AddressAPIManager.class) {
                if (addressAPI == null) {

                    // RetrofitService must already be able to supply a Retrofit instance on first
                    // use. The proxy is then cached, so later calls reuse it even if
                    // RetrofitService later hands out a different Retrofit.
                    addressAPI = RetrofitService.getInstance().getRetrofit().create(AddressAPI.class);
                }
            }
        }
        return addressAPI;
    }

    public static void listProvince(String tag, RetrofitCallBack<ListProvinceResponse> retrofitCallBack) {
        // A fresh VoidRequest is built per call because the endpoint declares a body.
        Call<ListProvinceResponse> call = getAddressAPI().listProvince(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }

    public static void listCityByProvinceId(int provinceId, String tag, RetrofitCallBack<ListCityByProvinceIdResponse> retrofitCallBack) {
        // The int id is boxed into the request body. Nothing here checks its range.
        Call<ListCityByProvinceIdResponse> call = getAddressAPI().listCityByProvinceId(new ListCityByProvinceIdRequest(provinceId));
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }

    public static void listDistrictByCityId(int cityId, String tag, RetrofitCallBack<ListDistrictByCityIdResponse> retrofitCallBack) {
        Call<ListDistrictByCityIdResponse> call = getAddressAPI().listDistrictByCityId(new ListDistrictByCityIdRequest(cityId));
        RetrofitService.getInstance().startUpCall(call, retrofitCallBack, tag);
    }
}
