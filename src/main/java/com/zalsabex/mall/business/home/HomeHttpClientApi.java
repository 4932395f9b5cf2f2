/*
 * Declares the Retrofit endpoints for accounts, addresses, categories, certification, uploads,
 * feedback and the version check. Every method returns an Observable of the raw response body as a
 * String, which callers parse themselves, as HomeActivity does with the version-check JSON.
 * Relative paths resolve against the Retrofit base URL; @Path values fill the braces, @QueryMap
 * entries become query parameters and @Body maps are encoded by the installed converter.
 */
package com.zalsabex.mall.business.home;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HomeHttpClientApi {

    /**
     * Registration data travels as query parameters rather than a body, like login and changePas.
     */
    @POST("shm/member")
    Observable<String> register(@QueryMap Map<String, Object> params);

    @POST("shm/sys/longin")
    Observable<String> login(@QueryMap Map<String, Object> params);

    @POST("shm/member/unregister")
    Observable<String> closeAccount();

    //shm/member/password
    @POST("shm/member/password")
    Observable<String> changePas(@QueryMap Map<String, Object> params);

    /**
     * The phone number becomes a path segment, which Retrofit URL-encodes.
     */
    @POST("shm/system/mobileCode/{phone}")
    Observable<String> mobileCode(@Path("phone") String phone);

    /**
     * Takes a full URL, so the base URL is not applied.
     */
    @GET
    Observable<String> getPriKey(@Url String url);

    /**
     * Called by HomeActivity.checkUpdate with device fields plus application and platform; the
     * reply is read for code, data.versionCode and data.forced.
     */
    @POST("shm/appVersion/last")
    Observable<String> checkUpdate(@Body Map<String, Object> params);

    /**
     * Overloaded with the RequestBody uploadFile below; the two differ in path and body type, so
     * the argument types choose the endpoint.
     */
    @POST("file/{filename}")
    Observable<String> uploadFile(@Path("filename") String filename, @Body Map<String, Object> params);

    /**
     * The file goes in the body while fileId and ocrType are sent as query parameters; Retrofit
     * omits a query parameter whose value is null.
     */
    @POST("common/uploadFile")
    Observable<String> uploadFileOCR(@Body RequestBody body, @Query(value = "fileId") String fileId, @Query(value = "ocrType") String ocrType);

    /**
     * 上传文件
     */
    @POST("api/project/common/upload")
    Observable<String> uploadFile(@Body RequestBody imgList);

    @POST("api/project/trajectory/jPushConfig")
    Observable<String> bindJPush(@Body Map<String, Object> params);

    //获取收货人地址列表
    @GET("shm/member/{memberId}/address")
    Observable<String> addressList(@Path("memberId") String memberId,@QueryMap Map<String, Object> params );
    //删除收货人地址
    @HTTP(method = "DELETE", path = "shm/member/{memberId}/address", hasBody = true)
    Observable<String> deleteAddress(@Path("memberId") String memberId, @Body Map<String, Object> params);

    //新增收货人地址
    @POST("shm/member/{memberId}/address")
    Observable<String> addAddress(@Path("memberId") String memberId,@Body Map<String, Object> params);

    //修改地址
    @PUT("shm/member/{memberId}/address")
    Observable<String> editAddress(@Path("memberId") String memberId,@Body Map<String, Object> params);


    @GET("shm/common/getLocation")
    Observable<String> getLocation();

    @POST("api/project/common/queryAccount")
    Observable<String> queryAccount(@Body Map<String, Object> params);

    @GET("shm/goods/salesStatistics")
    Observable<String> topQualityCategoryList();

    //获取分类
    @GET("shm/categoryList")
    Observable<String> subCategoryList(@QueryMap Map<String, Object> params);

    @GET("shm/member/{memberId}")
    Observable<String> userInfo(@Path("memberId") String memberId);
    @POST("shm/company/apply")
    Observable<String> manualApply(@Body Map<String, Object> params);
    //获取企业信息
    @GET("shm/enterprise/{memberId}")
        Observable<String> enterpriseInfo(@Path("memberId") String memberId);

    @POST("shm/member/{memberId}/certification")
    Observable<String> certPerson(@Path("memberId") String memberId, @Body Map<String, Object> params);

    /**
     * Shares the shm/enterprise/{memberId} path with the GET in enterpriseInfo; the HTTP method
     * decides between fetching and submitting.
     */
    @POST("shm/enterprise/{memberId}")
    Observable<String> certEnterprise(@Path("memberId")  String memberId,@Body Map<String, Object> params);

    //意见反馈
    @POST("shm/feedback")
    Observable<String> feedback(@Body Map<String, Object> params);

}
