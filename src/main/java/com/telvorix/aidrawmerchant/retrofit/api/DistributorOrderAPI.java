/*
 * Declares the distributor order endpoints as a Retrofit interface: order, voucher and statistics
 * reads, photo and baby info audits, baby info create and update, order creation, payment,
 * cancellation and refund. Reads use GET with query or path values. Writes mostly POST a request
 * object as the body, and one update uses PUT with both a path value and a body.
 * DistributorOrderAPIManager creates the proxy and starts each call.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonVo;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.request.AddBabyInfoRequest;
import com.telvorix.aidrawmerchant.retrofit.request.AuditBabyInfoRequest;
import com.telvorix.aidrawmerchant.retrofit.request.AuditPhotoRequest;
import com.telvorix.aidrawmerchant.retrofit.request.BabyIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.CreateOrderRequest;
import com.telvorix.aidrawmerchant.retrofit.request.CreateRefundRequest;
import com.telvorix.aidrawmerchant.retrofit.request.ParentOrderIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.PayOrderRequest;
import com.telvorix.aidrawmerchant.retrofit.request.StringOrderIdRequest;
import com.telvorix.aidrawmerchant.retrofit.request.UpdateBabyInfoRequest;
import com.telvorix.aidrawmerchant.retrofit.request.VoucherIdRequest;
import com.telvorix.aidrawmerchant.retrofit.response.BabyInfoListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.CreateOrderResponse;
import com.telvorix.aidrawmerchant.retrofit.response.IntCountResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderDetailResponse;
import com.telvorix.aidrawmerchant.retrofit.response.OrderListResponse;
import com.telvorix.aidrawmerchant.retrofit.response.StringOrderIdResponse;
import com.telvorix.aidrawmerchant.retrofit.response.StringResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;
import com.telvorix.aidrawmerchant.retrofit.response.VoucherListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DistributorOrderAPI {

    @GET("distributor/order/orderList")
    Call<OrderListResponse> orderList(@Query("parentOrderStates") List<Integer> parentOrderStates,
                                      @Query("parentOrderId") String parentOrderId,
                                      @Query("mobile") String mobile,
                                      @Query("page") int page,
                                      @Query("size") int size );

    /**
     * A null mobile is left out of the query, while page and size are always sent.
     */
    @GET("distributor/order/voucher")
    Call<VoucherListResponse> voucher(@Query("mobile") String mobile,
                                      @Query("page") int page,
                                      @Query("size") int size);

    /**
     * Takes no parameters, so the request is a bare GET of the path.
     */
    @GET("distributor/order/orderStatistics")
    Call<OrderStatisticsResponse> orderStatistics();

    /**
     * The reply type is a bare list rather than a response wrapper, so the configured converter
     * must turn the body straight into FailedReasonVo items.
     */
    @GET("distributor/order/photo/failedReason")
    Call<List<FailedReasonVo>> failedReason();

    @POST("distributor/order/photo/audit")
    Call<VoidResponse> auditPhoto(@Body AuditPhotoRequest request);

    @POST("distributor/order/babyInfo/audit")
    Call<VoidResponse> auditBabyInfo(@Body AuditBabyInfoRequest request);

    /**
     * The order id is URL-encoded into the path; Retrofit rejects a null path value when it builds
     * the request.
     */
    @GET("distributor/order/deliveredPhoto/v2/{orderId}")
    Call<List<PhotoDisplayView>> deliveredPhoto(@Path("orderId") String orderId);

    @POST("distributor/order/transferPermission")
    Call<VoidResponse> transferPermission(@Body StringOrderIdRequest request);

    @GET("distributor/order/waitingAuditOrderCount")
    Call<IntCountResponse> waitingAuditOrderCount();

    @GET("distributor/order/orderBabyInfo/{orderId}")
    Call<OrderBabyInfoResponse> orderBabyInfo(@Path("orderId") String orderId);

    @POST("distributor/order/babyInfo")
    Call<VoidResponse> addBabyInfo(@Body AddBabyInfoRequest request);

    /**
     * The baby id travels in the path and the photo data in the PUT body; a null babyId is
     * rejected like any null path value.
     */
    @PUT("distributor/order/babyInfo/{babyId}")
    Call<VoidResponse> updateBabyInfo(@Path("babyId") Integer babyId,
                                      @Body UpdateBabyInfoRequest request);

    @GET("distributor/order/orderDetail/{orderId}")
    Call<OrderDetailResponse> orderDetail(@Path("orderId") String orderId);

    @POST("distributor/order/payOrder")
    Call<StringOrderIdResponse> payOrder(@Body PayOrderRequest request);

    /**
     * This endpoint and listAppendableDistributorVoucher take the same VoucherIdRequest body but
     * return different data.
     */
    @POST("distributor/order/babyInfoList")
    Call<BabyInfoListResponse> babyInfoList(@Body VoucherIdRequest request);

    @POST("distributor/order/listAppendableDistributorVoucher")
    Call<ListDistributorVoucherRecordResponse> listAppendableDistributorVoucher(@Body VoucherIdRequest request);

    @POST("distributor/order/createOrder")
    Call<CreateOrderResponse> createOrder(@Body CreateOrderRequest request);

    @POST("distributor/order/cancelOrder")
    Call<BooleanResultResponse> cancelOrder(@Body ParentOrderIdRequest request);

    @POST("distributor/order/createRefund")
    Call<BooleanResultResponse> createRefund(@Body CreateRefundRequest request);

    @POST("distributor/order/generateBabyInfoFileLink")
    Call<StringResultResponse> generateBabyInfoFileLink(@Body BabyIdRequest request);

    /**
     * Takes the same StringOrderIdRequest as transferPermission; only the path tells the two
     * apart.
     */
    @POST("distributor/order/grantUserOrderDeliveryPermission")
    Call<VoidResponse> grantUserOrderDeliveryPermission(@Body StringOrderIdRequest request);
}
