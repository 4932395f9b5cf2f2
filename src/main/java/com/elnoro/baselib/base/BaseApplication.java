package com.elnoro.baselib.base;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tencent.mmkv.MMKV;

/**
 * Application of the app; sets up the key-value store and toasts before any screen uses them.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context stays null until this line runs; getContext() called earlier returns null.
        context = getApplicationContext();
        // MMKV must be initialized before MMKVUtils, and with it the Authorization interceptor,
        // first reads or writes.
        MMKV.initialize(this);
        ToastUtils.init(this);
        // SmartRefreshLayout refreshes and loads more only through a header and a footer (without
        // them autoRefresh and pulling end with no load): plain ones for every list, the footer
        // taking the lists' setNoMoreData.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new RefreshHeaderWrapper(new View(c)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new RefreshFooterWrapper(new View(c)) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return true;
            }
        });
    }

    /**
     * This is the application context, so holding it statically outlives no activity.
     */
    public static Context getContext() {
        return context;
    }
}
