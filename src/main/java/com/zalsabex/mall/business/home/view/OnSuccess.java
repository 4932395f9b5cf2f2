/*
 * Callback with one untyped result, which callers must cast themselves.
 */
package com.zalsabex.mall.business.home.view;

public interface OnSuccess {
    public void onSuccess(Object object);
}
