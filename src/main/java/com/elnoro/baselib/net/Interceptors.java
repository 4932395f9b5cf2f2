/*
 * Builds the list of OkHttp interceptors for the client, which holds the one that adds the
 * Authorization header from the token stored in MMKV.
 */
package com.elnoro.baselib.net;

import android.text.TextUtils;

import com.elnoro.baselib.common.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The interceptors HttpManager adds to its client.
 */
public class Interceptors {

    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(authorization());
        return interceptors;
    }

    /**
     * Once logged in, sends the stored login as "Authorization: <tokenType> <token>".
     */
    private Interceptor authorization() {
        return chain -> {
            Request request = chain.request();
            // The token is read on every request, so logging in or out takes effect without
            // rebuilding the client.
            String token = MMKVUtils.getString("token");
            // With no stored token, the request goes out unchanged. The header call replaces any
            // Authorization value already set.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder()
                        .header("Authorization", MMKVUtils.getString("tokenType") + " " + token)
                        .build();
            }
            return chain.proceed(request);
        };
    }
}
