package com.elnoro.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnoro.baselib.handler.httperrorhandler.HttpErrorHandlerImp;

/**
 * Base of every page. initView runs once per fragment and its view is kept in a FrameLayout that
 * is reused when the pager creates the view again; the FrameLayout also holds the loading view.
 * onFirstUserVisible runs once, the first time the page is shown with its view in place.
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;
    public HttpErrorHandlerImp<String> httpErrorHandlerImp;

    private FrameLayout rootView;
    private View loadingView;
    private boolean isFirstVisible = true;

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected void onFirstUserVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity throws ClassCastException here.
        activity = (BaseActivity) context;
        httpErrorHandlerImp = new HttpErrorHandlerImp<>(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only for the first view. Later calls reuse the same FrameLayout, with its
        // loading view still inside.
        if (rootView == null) {
            rootView = new FrameLayout(inflater.getContext());
            rootView.addView(initView(inflater, rootView));
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // The old parent is dropped first because a view with a parent cannot be added to a new
        // container; adding it would throw IllegalStateException.
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkFirstVisible();
    }

    /**
     * A pager may report the page visible before its view exists; the first call then waits for
     * onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    /**
     * isFirstVisible is cleared before the callback, so onFirstUserVisible runs once even if it
     * triggers another visibility change.
     */
    private void checkFirstVisible() {
        if (isFirstVisible && rootView != null && getUserVisibleHint()) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * This needs the view to have been created, or rootView is null. It is added last, so it draws
     * above the page. Only the last view added is tracked.
     */
    public void addLoadingView(View view, FrameLayout.LayoutParams params) {
        loadingView = view;
        rootView.addView(view, params);
    }

    public void removeLoadingView() {
        if (loadingView != null) {
            rootView.removeView(loadingView);
            loadingView = null;
        }
    }
}
