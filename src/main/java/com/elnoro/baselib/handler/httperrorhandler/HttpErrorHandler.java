package com.elnoro.baselib.handler.httperrorhandler;

/**
 * desc: Http Error handler.
 */
public interface HttpErrorHandler<T> {
    /**
     * Takes a response body that the server marked as an error; T is the body type.
     */
    public void onHttpError(T t);
    public void onHttpException(Throwable e);
}
