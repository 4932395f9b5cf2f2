/*
 * Holds one process-wide OkHttp client and Retrofit instance, built lazily by getInstance, and
 * creates API proxies from them through getApi. Requests pass through the interceptors from
 * Interceptors and then the FastJson converter, and come back as RxJava 3 observables.
 */
package com.elnoro.baselib.net;

import android.util.Log;

import com.elnoro.baselib.net.constant.ApiConstant;
import com.elnoro.baselib.net.network.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * desc:    网络请求管理类
 */
public class HttpManager {
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private static volatile HttpManager httpService;
    private static Class<?> clientApi;

    public static HttpManager getInstance() {
        // Double-checked locking; the field is volatile, so no thread sees a partly built instance.
        if (httpService == null) {
            synchronized (HttpManager.class) {
                if (httpService == null) {
                    httpService = new HttpManager();
                }
            }
        }
        return httpService;
    }


    private HttpManager() {


        // Interceptors are added in list order, which is the order OkHttp runs them on each
        // request.
        Interceptors interceptors = new Interceptors();
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        for (Interceptor interceptor : interceptors.getInterceptors()) {
            httpClient.addInterceptor(interceptor);
        }

        // Connecting and reading each wait up to 60 seconds before failing.
        okHttpClient = httpClient
                .retryOnConnectionFailure(true)//无网络链接时，重试
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Every proxy from getApi shares this base URL, converter and client.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.BASE_URL)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 拦截log
     */
    private static void logOkHttpMessage(String message) {
        Log.e("OKHttp-----", "OKHttp-----" + message);
    }


    /**
     * @return okHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public <S> S getApi(Class<S> httpClientApi) {
        // Each call builds a new proxy for the given interface, for example HttpClientApi.class.
        return retrofit.create(httpClientApi);
    }

    public static HttpManager getHttpService() {
        // Returns null until getInstance has run once, since this method does not create the
        // instance.
        return httpService;
    }

}
