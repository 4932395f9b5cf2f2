/*
 * Base RxJava observer for requests: onSubscribe starts the ProgressHandler, and onComplete or
 * onError ends it. Each item reaches the subclass through onDataNext. onError also hides the
 * current activity's loading view and passes the error to the HttpErrorHandler when one is set.
 */
package com.elnoro.baselib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.handler.httperrorhandler.HttpErrorHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseDataObserver<T> implements Observer<T> {

    HttpErrorHandler httpErrorHandler;
    ProgressHandler progressHandler;

    public BaseDataObserver() {

    }

    /**
     * The no-argument constructor leaves httpErrorHandler null; onError then only ends the loading.
     */
    public BaseDataObserver(HttpErrorHandler<T> httpErrorHandler) {
        this.httpErrorHandler = httpErrorHandler;
    }
    public BaseDataObserver(HttpErrorHandler<T> httpErrorHandler, ProgressHandler progressHandler) {
        this.httpErrorHandler = httpErrorHandler;
        this.progressHandler = progressHandler;
    }
    @Override
    public void onComplete() {
        if(progressHandler!=null){
            progressHandler.loadingComplete();
        }
    }

    /**
     * Loading is ended through both progressHandler and LoadingUtil, on AppManager's current
     * activity, before the error is reported.
     */
    @Override
    public void onError(Throwable e) {
        if(progressHandler!=null){
            progressHandler.loadingComplete();
        }
        LoadingUtil.hideLoading(AppManager.getInstance().currentActivity());
        e.printStackTrace();
        if (httpErrorHandler != null) httpErrorHandler.onHttpException(e);
    }

    @Override
    public void onNext(T t) {
        // Results that are not Strings skip the JSON check and go straight to onDataNext.
        if(t instanceof String){
           // A String result must be a JSON object; a parse failure or a cast error is thrown
           // before onDataNext is called.
           JSONObject data = (JSONObject) JSON.parse(t.toString());
                onDataNext(t);

        }else{
            onDataNext(t);
        }

    }

    /**
     * Runs when the subscription starts, before any onNext, so loadingStart comes before every
     * other callback.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if(progressHandler!=null){
            progressHandler.loadingStart();
        }
    }
    //抽象方法，所以子Subscriber中不再是onNext这个具体方法
    public abstract void onDataNext(T t);
}
