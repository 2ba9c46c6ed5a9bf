/*
 * Gives a static front for the distributor order endpoints. Each method turns its arguments into
 * the request object, path values or query values that DistributorOrderAPI expects. It asks a
 * single lazily created proxy for a fresh Call and passes that call, with the callback and tag, to
 * RetrofitService.startUpCall. No method validates its input or returns a value, so results and
 * errors reach the caller only through the callback. The tag is passed through untouched.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonVo;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoDisplayView;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoSeq;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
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

public class DistributorOrderAPIManager {

    /**
     * Shared across every method here and built only once. It is volatile so that the proxy
     * published inside the synchronized block is visible to threads that read it without locking.
     */
    private static volatile DistributorOrderAPI orderAPI;

    /**
     * Returns the cached proxy, creating it on the first call.
     */
    private static DistributorOrderAPI getOrderAPI(){
        if(orderAPI==null){
            synchronized (DistributorOrderAPIManager.class){
                // The repeated null check under the class lock keeps two racing first callers from
                // each creating a proxy; after that, the unlocked check alone returns it.
                if(orderAPI==null){
                    // Built from whatever Retrofit instance RetrofitService returns at that moment
                    // and never rebuilt, so later changes to that instance do not reach this
                    // proxy.
                    orderAPI = RetrofitService.getInstance()
                            .getRetrofit().create(DistributorOrderAPI.class);
                }
            }
        }
        return orderAPI;
    }

    public static void orderList(List<Integer> parentOrderStates,
                                 String parentOrderId,
                                 String mobile,
                                 int page,
                                 int size,
                                 String tag,
                                 RetrofitCallBack<OrderListResponse> callback){
        // The arguments become query parameters, not a body. A null or empty parentOrderStates
        // list, a null parentOrderId or a null mobile simply drops that parameter, so passing all
        // three as null sends only page and size.
        Call<OrderListResponse> call =
                getOrderAPI().orderList(parentOrderStates, parentOrderId, mobile, page, size);

        // Every method here ends with this same hand-off of call, callback and tag to
        // RetrofitService.startUpCall, and returns nothing itself.
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void voucherList(String mobile,
                                 int page,
                                 int size,
                                 String tag,
                                 RetrofitCallBack<VoucherListResponse> callback){
        // Maps to the voucher endpoint. mobile may be null to leave it out of the query, while
        // page and size are always sent as given.
        Call<VoucherListResponse> call =
                getOrderAPI().voucher(mobile, page, size);

        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void orderStatistics(String tag,
                                       RetrofitCallBack<OrderStatisticsResponse> callback){
        // Takes only a tag and callback because the endpoint is a parameterless GET.
        Call<OrderStatisticsResponse> call =
                getOrderAPI().orderStatistics();
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 获取审核失败原因
     */
    public static void failedReason(String tag,
                                    RetrofitCallBack<List<FailedReasonVo>> callback){
        // The callback is typed on the bare List<FailedReasonVo>, matching the interface, so there
        // is no response wrapper to unpack.
        Call<List<FailedReasonVo>> call =
                getOrderAPI().failedReason();
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void auditPhoto(int photoId,
                                  int status,
                                  Integer reason,
                                  String tag,
                                  RetrofitCallBack<VoidResponse> callback){
        // photoId and status are primitives and always set. reason is boxed, may be null, and is
        // stored in AuditPhotoRequest unchanged.
        Call<VoidResponse> call =
                getOrderAPI().auditPhoto(new AuditPhotoRequest(photoId, status, reason));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);

    }

    /**
     * auditStatus is an int, not a boolean, and is passed into AuditBabyInfoRequest unchanged.
     */
    public static void auditBabyInfo(int babyInfoId,
                                  int auditStatus,
                                  String tag,
                                  RetrofitCallBack<VoidResponse> callback){
        // babyInfoId and auditStatus go into the POST body, not the URL.
        Call<VoidResponse> call =
                getOrderAPI().auditBabyInfo(new AuditBabyInfoRequest(babyInfoId, auditStatus));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);

    }

    public static void deliveredPhoto(String orderId,
                                      String tag,
                                      RetrofitCallBack<List<PhotoDisplayView>> callback){
        // orderId fills the path segment of the v2 delivered photo URL, so it must be non-null or
        // Retrofit rejects the request when building it.
        Call<List<PhotoDisplayView>> call =
                getOrderAPI().deliveredPhoto(orderId);
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void transferPermission(String orderId,
                                          String tag,
                                          RetrofitCallBack<VoidResponse> callback){
        // The order id is wrapped in StringOrderIdRequest and posted;
        // grantUserOrderDeliveryPermission builds the same request for a different endpoint.
        Call<VoidResponse> call =
                getOrderAPI().transferPermission(new StringOrderIdRequest(orderId));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void waitingAuditOrderCount(String tag,
                                          RetrofitCallBack<IntCountResponse> callback){
        // A parameterless GET; the count arrives wrapped in IntCountResponse.
        Call<IntCountResponse> call =
                getOrderAPI().waitingAuditOrderCount();
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void orderBabyInfo(String orderId,
                                     String tag,
                                     RetrofitCallBack<OrderBabyInfoResponse> callback){
        // orderId is placed in the URL path rather than in a body, so a null id is rejected when
        // the request is built.
        Call<OrderBabyInfoResponse> call =
                getOrderAPI().orderBabyInfo(orderId);
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * The age, height and weight are passed as separate ints with no range check here. The
     * four photo lists go into the request as given.
     */
    public static void addBabyInfo(String orderId,
                                   int gender,
                                   int age,
                                   int height,
                                   int weight,
                                   List<PhotoSeq> frontalBust,
                                   List<PhotoSeq> frontalFull,
                                   List<PhotoSeq> leftBust,
                                   List<PhotoSeq> rightBust,
                                   String tag,
                                   RetrofitCallBack<VoidResponse> callback){
        // All nine values, including the order id, go into one AddBabyInfoRequest body in this
        // order. gender, age, height and weight are all ints, so an argument order that does not
        // match the AddBabyInfoRequest constructor would swap fields silently.
        Call<VoidResponse> call =
                getOrderAPI().addBabyInfo(new AddBabyInfoRequest(orderId, gender,
                        age, height, weight, frontalBust,
                        frontalFull, leftBust, rightBust));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void updateBabyInfo(Integer babyId,
                                   List<PhotoSeq> frontalBust,
                                   List<PhotoSeq> frontalFull,
                                   List<PhotoSeq> leftBust,
                                   List<PhotoSeq> rightBust,
                                   String tag,
                                   RetrofitCallBack<VoidResponse> callback){
        // Unlike addBabyInfo, only the four photo lists are sent in the PUT body. babyId goes into
        // the path, so a null babyId is rejected when Retrofit builds the request. gender, age,
        // height and weight cannot be changed through this call.
        Call<VoidResponse> call =
                getOrderAPI().updateBabyInfo(babyId,
                        new UpdateBabyInfoRequest(frontalBust,
                        frontalFull, leftBust, rightBust));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void orderDetail(String orderId,
                                     String tag,
                                     RetrofitCallBack<OrderDetailResponse> callback){
        // orderId becomes a path segment of the detail URL.
        Call<OrderDetailResponse> call =
                getOrderAPI().orderDetail(orderId);
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void payOrder(String parentOrderId,
                                Integer payType,
                                     String tag,
                                     RetrofitCallBack<StringOrderIdResponse> callback){
        // payType is boxed and may be null; it is stored beside parentOrderId in PayOrderRequest
        // without a check.
        Call<StringOrderIdResponse> call =
                getOrderAPI().payOrder(new PayOrderRequest(parentOrderId,payType));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    public static void babyInfoList(Integer distributorVoucherRecordId,
                                 String tag,
                                 RetrofitCallBack<BabyInfoListResponse> callback){
        // Sends the same VoucherIdRequest body as listAppendableDistributorVoucher; only the
        // endpoint and the response type differ.
        Call<BabyInfoListResponse> call =
                getOrderAPI().babyInfoList(new VoucherIdRequest(distributorVoucherRecordId));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 查询可追加的授权方授权
     * @param distributorVoucherRecordId 授权方授权id
     * @param tag 取消标识
     * @param callback 回调函数
     */
    public static void listAppendableDistributorVoucher(Integer distributorVoucherRecordId,
                                                        String tag,
                                                        RetrofitCallBack<ListDistributorVoucherRecordResponse> callback){
        // A null record id is not caught here and goes into VoucherIdRequest as given.
        Call<ListDistributorVoucherRecordResponse> call =
                getOrderAPI().listAppendableDistributorVoucher(new VoucherIdRequest(distributorVoucherRecordId));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 创建订单
     * @param distributorVoucherRecordIdList 授权方授权id列表
     * @param babyInfoId 宝贝资料id
     * @param goodsItemList 商品项目列表
     * @param tag 取消tag
     * @param callback 回调接口
     */
    public static void createOrder(List<Integer> distributorVoucherRecordIdList,
                                   Integer babyInfoId,
                                   List<AIDrawOrderGoodsItem> goodsItemList,
                                   String tag,
                                   RetrofitCallBack<CreateOrderResponse> callback){
        // The three arguments go into one CreateOrderRequest body. The list contents and a null
        // babyInfoId are passed on as given, and the new order's data comes back in
        // CreateOrderResponse.
        Call<CreateOrderResponse> call =
                getOrderAPI().createOrder(new CreateOrderRequest(distributorVoucherRecordIdList, babyInfoId, goodsItemList));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 取消订单
     * @param parentOrderId 父订单id
     * @param tag 取消标记
     * @param callback 回调函数
     */
    public static void cancelOrder(String parentOrderId,
                                   String tag,
                                   RetrofitCallBack<BooleanResultResponse> callback){
        // The parent order id is posted inside ParentOrderIdRequest, and the outcome arrives as a
        // BooleanResultResponse through the callback.
        Call<BooleanResultResponse> call =
                getOrderAPI().cancelOrder(new ParentOrderIdRequest(parentOrderId));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 订单售后
     * @param parentOrderId 父订单id
     * @param reason 售后原因
     * @param tag 取消标记
     * @param callback 回调接口
     */
    public static void createRefund(String parentOrderId,
                                    String reason,
                                    String tag,
                                    RetrofitCallBack<BooleanResultResponse> callback){
        // parentOrderId and reason are posted together in CreateRefundRequest; an empty or null
        // reason is not checked here.
        Call<BooleanResultResponse> call =
                getOrderAPI().createRefund(new CreateRefundRequest(parentOrderId, reason));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }

    /**
     * 获取宝贝资料的下载链接
     * @param babyId 宝贝id
     * @param tag 取消标记
     * @param callback 回调函数
     */
    public static void generateBabyInfoFileLink(int babyId,
                                                String tag,
                                                RetrofitCallBack<StringResultResponse> callback){
        // babyId is an int here and is sent in the POST body through BabyIdRequest, not in the URL
        // as in updateBabyInfo.
        Call<StringResultResponse> call=
                getOrderAPI().generateBabyInfoFileLink(new BabyIdRequest(babyId));
        RetrofitService.getInstance()
                .startUpCall(call,callback, tag);
    }

    /**
     * 授予用户订单交付权限
     * @param parentOrderId 订单id
     * @param tag 取消标记
     * @param callback 回调接口
     */
    public static void grantUserOrderDeliveryPermission(String parentOrderId,
                                                        String tag,
                                                        RetrofitCallBack<VoidResponse> callback){
        // Builds the same StringOrderIdRequest as transferPermission, but posts it to the grant
        // endpoint and expects a VoidResponse.
        Call<VoidResponse> call =
                getOrderAPI().grantUserOrderDeliveryPermission(new StringOrderIdRequest(parentOrderId));
        RetrofitService.getInstance()
                .startUpCall(call,callback,tag);
    }
}
