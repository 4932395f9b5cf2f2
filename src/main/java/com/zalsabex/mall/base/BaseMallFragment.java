/*
 * Mall fragments build their view through initRootView: the base fragment's initView hook just
 * returns whatever root view each subclass builds there.
 */
package com.zalsabex.mall.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnoro.baselib.base.BaseFragment;

public abstract class BaseMallFragment extends BaseFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return initRootView(inflater, container);
    }

    protected abstract View initRootView(LayoutInflater inflater, ViewGroup container);

}
