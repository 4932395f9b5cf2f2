/*
 * Retrofit service interface for the goods area: each method maps to an endpoint path relative to
 * the client's base URL and returns an RxJava Observable typed as String, so callers parse the
 * response JSON themselves.
 */
package com.zalsabex.mall.business.goods;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodsHttpClientApi {

    @GET("shm/member/{memberId}/address")
    Observable<String> queryAddress(@Path("memberId") String memberId, @QueryMap Map<String, Object> map);

    @GET("shm/goods")
    Observable<String> queryGoods(@QueryMap Map<String, Object> map);


    /**
     * The same goods id goes both into the path and into a goodsId query parameter.
     */
    @GET("shm/goods/{goodsId}/detail")
    Observable<String> queryGoodsDetail(@Path("goodsId") String goodsId, @Query("goodsId") String query);


    @POST("shm/enquiry")
    Observable<String> enquiry(@Body Map<String, Object> object);

}
