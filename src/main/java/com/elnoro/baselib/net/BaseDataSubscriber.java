/*
 * Works like BaseDataObserver but is fixed to String results: the raw response text is logged,
 * checked as a JSON object and handed to onDataNext as a String, while T only types the error
 * handler. Loading starts on subscribe and ends on completion or error. On error, the current
 * activity's loading view and dialog are also closed before the error handler runs.
 */
package com.elnoro.baselib.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.handler.httperrorhandler.HttpErrorHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseDataSubscriber<T> implements Observer<String> {
    HttpErrorHandler httpErrorHandler;
    ProgressHandler progressHandler;

    public BaseDataSubscriber(HttpErrorHandler<T> httpErrorHandler) {
        this.httpErrorHandler = httpErrorHandler;
    }
    public BaseDataSubscriber(HttpErrorHandler<T> httpErrorHandler, ProgressHandler progressHandler) {
        this.httpErrorHandler = httpErrorHandler;
        this.progressHandler = progressHandler;
    }
    public BaseDataSubscriber() {

    }

    @Override
    public void onComplete() {
        if(progressHandler!=null){
            progressHandler.loadingComplete();
        }
    }
    @Override
    public void onSubscribe(Disposable d) {
        if(progressHandler!=null){
            progressHandler.loadingStart();
        }
    }

    @Override
    public void onNext(String t) {
        Log.e("StringT",t);
        // A null string requires httpErrorHandler to be set, since it is called here without a
        // null check.
        if(t==null){
            httpErrorHandler.onHttpException(new Exception(""));
        }else{
            // Parsing only validates the text; a string that is not JSON, or not a JSON object,
            // throws before onDataNext is called.
            JSONObject data = (JSONObject) JSON.parse(t.toString());
            onDataNext(t);

        }

    }

    @Override
    public void onError(Throwable e) {
        Log.e("error",e+"-" +e.getMessage());
        if(progressHandler!=null){
            progressHandler.loadingComplete();
        }
        // The current activity must be a BaseActivity with dialogHandlerImp set, or this cast or
        // the dismiss call throws.
        BaseActivity currActivity=(BaseActivity)AppManager.getInstance().currentActivity();
        LoadingUtil.hideLoading(AppManager.getInstance().currentActivity());
        currActivity.dialogHandlerImp.dismissDialog();
        e.printStackTrace();
        // Built without an error handler, the failure ends here.
        if (httpErrorHandler != null) httpErrorHandler.onHttpException(e);
    }

    public abstract void onDataNext(String data);
}
