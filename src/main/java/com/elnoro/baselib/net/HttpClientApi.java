/*
 * Declares the Retrofit endpoints, relative to the base URL set in HttpManager. Request bodies are
 * sent from maps, and most responses come back as String, while getPicCode returns the unconverted
 * ResponseBody.
 */
package com.elnoro.baselib.net;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * desc: retrofit 配置接口
 */
public interface HttpClientApi {

    @POST("user/login")
    Observable<String> login(@Body Map<String,Object> map);

    @POST("user/registered")
    Observable<String> register(@Body Map<String,Object> map);

    @GET("message/getCaptcha")
    Observable<ResponseBody> getPicCode(@Query("uuid") String uuid);

    @POST("message/validateCaptcha")
    Observable<String> validatePicCode(@Body Map<String,Object> map);

    @POST("message/getPhoneCaptcha")
    Observable<String> getPhoneCode(@Body Map<String,Object> map);

    /**
     * fileName is substituted into the path, so each call posts to file/ followed by that name.
     */
    @POST("file/{filename}")
    Observable<String> registKWenFile(@Path(value = "filename") String fileName, @Body Map<String,Object> map);

    @POST("user/newPassword")
    Observable<String> changePas(@Body Map<String,Object> map);

    @POST("logistics/getAll")
    Observable<String> getCityData(@Body Map<String,Object> map);
    /**
     * The query is fixed in the path, so this call takes no arguments.
     */
    @GET("weather_mini?citykey=101180101")
    Observable<String> getWeatherData();
}
