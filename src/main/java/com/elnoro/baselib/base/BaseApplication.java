package com.elnoro.baselib.base;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

/**
 * Application of the app; sets up the key-value store and toasts before any screen uses them.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        ToastUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
