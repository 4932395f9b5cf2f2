/*
 * Callbacks the base observers call when a request starts and when it ends.
 */
package com.elnoro.baselib.net;

public interface ProgressHandler {
    void loadingStart();

    void loadingComplete();

}
