package com.elnoro.baselib.common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Schedulers and lifecycle binding for requests.
 */
public class RxUtil {

    /**
     * Subscribes on io and observes on the main thread; the stream ends (upstream disposed) when
     * the owner, an activity or fragment, is destroyed. Subscribe on the main thread.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycleAndApplySchedulers(LifecycleOwner owner) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed(owner));
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        // This emits ON_DESTROY once, which ends the stream in takeUntil. If the owner is already
        // destroyed it emits at once, so nothing is delivered at all.
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            // LifecycleRegistry accepts observers only on the main thread.
            lifecycle.addObserver(observer);
            // The observer is removed when takeUntil disposes this source, whether the stream
            // ended or was disposed.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }
}
