/*
 * Declares Retrofit endpoints under shm for enquiries, orders, costs, payment, file upload,
 * contracts and enterprise info; it is obtained through HttpManager.getInstance().getApi, as
 * PayOfflineUtils does. Each call returns an Observable of the raw response body as a String. The
 * callers shown parse that body as JSON, branch on its code field and read message or data. Path
 * values fill the braces in the URL, QueryMap entries become query parameters, and Body maps or a
 * RequestBody are sent as the request body.
 */
package com.zalsabex.mall.business.pay;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Methods differ only in verb, URL and how their arguments are sent, and none transforms data. The
 * field names in each params map are therefore up to the caller, as payOffline does for orderId,
 * accountId, mobile, paymentVoucher and tenantId.
 */
public interface OrderHttpClientApi {
    /**
     * Lists the buyer enquiries for memberId, adding each params entry as a query parameter.
     */
    @GET("shm/enquiry/{memberId}/buyer")
    Observable<String> enquiryList(@Path("memberId") String memberId, @QueryMap Map<String, Object> params);

    /*
     * 询货单创建订单
     * */
    @POST("shm/enquiry/order")
    Observable<String> enquiryCreateOrder(@Body Map<String, Object> params);

    /*
     * 询货单详情
     * */
    @GET("shm/enquiry/{enquiryCode}/detail")
    Observable<String> enquiryDetail(@Path("enquiryCode") String enquiryCode);

    /*
     * 关闭询货单
     * */
    @POST("shm/enquiry/{enquiryCode}/close")
    Observable<String> closeEnquiry(@Path("enquiryCode") String enquiryCode);

    /*
     * 删除询货单
     * */
    @DELETE("shm/enquiry/{enquiryCode}/delete")
    Observable<String> deleteEnquiry(@Path("enquiryCode") String enquiryCode);

    /*
     * 创建订单
     * */
    @POST("shm/order")
    Observable<String> createOrder(@Body Map<String, Object> params);

    /*
     * 搜索订单
     * */
    @GET("shm/searchOrder")
    Observable<String> searchOrder(@QueryMap Map<String, Object> params);

    /*
     * 获取费用订单
     * */
    @POST("shm/order/cost/detail")
    Observable<String> costDetail(@Body Map<String, Object> params);

    /*
     * 获取订单列表
     * */
    @GET("shm/order")
    Observable<String> orderList(@QueryMap Map<String, Object> params);

    /*
     * 取消订单
     * */
    @POST("shm/order/{orderId}/cancel")
    Observable<String> cancel(@Path("orderId") String orderId);

    /*
     * 确认收货
     * */
    @POST("shm/order/{orderId}/receive")
    Observable<String> receive(@Path("orderId") String orderId, @QueryMap Map<String, Object> params);

    /*
     * 获取店铺支付信息
     * */
    @GET("shm/pay/{shopId}/shop")
    Observable<String> getBankAccount(@Path("shopId") String shopId);

    /*
     * 线下支付
     * */
    @POST("shm/pay/voucher")
    Observable<String> payOffline(@Body Map<String, Object> params);

    /*
     * 删除订单
     * */
    @DELETE("shm/order/{orderId}/delete")
    Observable<String> delete(@Path("orderId") String orderId);


    /*
     * 上传腾讯云
     * */
    @POST("shm/system/uploadTencentCloud")
    Observable<String> uploadTencentCloud(@Body RequestBody file, @QueryMap Map<String, String> params);


    /*
     * 合同列表
     * */
    @GET("shm/contract")
    Observable<String> contractList(@QueryMap Map<String, Object> params);

    /*
     * 创建合同
     * */
    @POST("shm/contract/file")
    Observable<String> createContract(@Body Map<String, Object> params);

    /*
     * 创建合同
     * */
    @POST("shm/contract/{bestsignContractId}")
    Observable<String> createContractSecond(@Path("bestsignContractId") String bestsignContractId, @Body Map<String, Object> params);

    /*
     * 获取信息
     * */
    @POST("shm/contract/{memberId}/sign")
    Observable<String> createContractSign(@Path("memberId") String memberId, @Body Map<String, Object> params);

    /*
     * 咨询客服
     * */
    @GET("shm/enterprise/{memberId}")
    Observable<String> enterprise(@Path("memberId") String memberId);

    /*
     * 线上支付
     * */
    @POST("shm/pay/online")
    Observable<String> payOnline(@Body Map<String, Object> params);
}
