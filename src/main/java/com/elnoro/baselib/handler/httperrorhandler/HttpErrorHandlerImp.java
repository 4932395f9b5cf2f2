/*
 * Turns a failed request into a toast by checking, in this order: no connection, a timeout, a
 * message mentioning 500, the message field of an HTTP error body, and otherwise the exception
 * message. The first case that matches wins, and the later checks are skipped.
 */
package com.elnoro.baselib.handler.httperrorhandler;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.NetworkUtils;

import retrofit2.HttpException;

public class HttpErrorHandlerImp<T> implements HttpErrorHandler<T> {
    private Context context;

    public HttpErrorHandlerImp(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpError(T t) {
    }

    @Override
    public void onHttpException(Throwable e) {
        e.printStackTrace();
        // Without a connection no other check runs, so a timeout while offline still shows the
        // network toast.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show("请检查网络连接并重试");
        } else  {
            Log.e("httpError", "onHttpException: "+e + " - "+e.getMessage() );
            // Matching is on the exception's text, so a SocketTimeoutException, whose lowercased
            // class name contains timeout, takes this branch.
            if (e.toString().toLowerCase().contains("timeout")) {
                ToastUtils.show( "请求超时");
            }else if (e.toString().contains("500")){
                ToastUtils.show("请求异常"+e.toString());
            }else if (e instanceof HttpException){
                HttpException he = (HttpException)e;
                String error = null;
                try {
                    // Expects a JSON error body with a "message" field; without one, the HTTP
                    // status text is shown.
                    error = JSON.parseObject(he.response().errorBody().string()).getString("message");
                    ToastUtils.show(error != null ? error : e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.show(e.getMessage());
                }
            } else{
                Log.e("httpError", "onHttpException: "+e + " - "+e.getMessage() );
                ToastUtils.show( e.getMessage());
            }
        }
    }
}
