/*
 * Retrofit declarations of the cart endpoints. Each puts a member id into the path and returns the
 * response body as an Observable of String, so callers parse it themselves. Adding sends form
 * fields, listing sends query parameters, and editing sends a PUT body. Deleting uses a custom
 * DELETE that carries both query parameters and a body, which the plain DELETE annotation does not
 * allow.
 */
package com.zalsabex.mall.business.cart;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 购物车模块
 */
public interface ShopHttpClientApi {

    /**
     * Each map entry goes out as one form-encoded field; FieldMap only works on a FormUrlEncoded
     * method.
     */
    @FormUrlEncoded
    @POST("shm/shoppingCart/{memberId}")
    Observable<String> addShoppingCart(@Path("memberId") String memberId,
                                       @FieldMap  Map<String,Object> jsonObject);

    /**
     * 查询购物车列表
     */
    @GET("shm/shoppingCart/{memberId}/shop")
    Observable<String> queryShopList (@Path("memberId") String memberId,
                                      @QueryMap Map<String,Object> map);


    /**
     * 删除购物车商品
     */
    @HTTP(method = "DELETE",path = "shm/shoppingCart/{memberId}",hasBody = true)
    Observable<String> delShoppingCart(@Path("memberId") String memberId,
                                       @QueryMap Map<String,Object> map,
                                       @Body Map<String,Object> params);

    /**
     * 编辑购物车商品
     */
    @PUT("shm/shoppingCart/{memberId}")
    Observable<String> editShoppingCart(@Path("memberId") String memberId,
                                       @Body Map<String,Object> params);




}
