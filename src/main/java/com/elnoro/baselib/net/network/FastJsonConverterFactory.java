/*
 * A Retrofit converter factory. Every request body is serialized with fastjson to UTF-8 JSON, and
 * only String responses are converted, as the body text.
 */
package com.elnoro.baselib.net.network;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies (the APIs pass maps) are written as JSON; String responses are the raw body
 * text, which callers parse themselves.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // No check is made on the type, so any request body value is written as JSON.
        return value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        // Null tells Retrofit to ask the next converter factory for the type. If no factory
        // handles it, creating the call fails.
        return null;
    }
}
