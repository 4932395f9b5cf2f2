/*
 * Shows and hides a full-size loading overlay. For a ViewGroup, the overlay is found by
 * R.id.loading_id: the first show inflates and adds it, later shows only make it visible, and hide
 * sets it GONE while leaving it in place for reuse. The Context and Activity overloads use the
 * activity window's decor view, so a Context that is not an Activity does nothing. The
 * BaseFragment overloads hand the view to the fragment's addLoadingView and removeLoadingView
 * instead.
 */
package com.elnoro.baselib.common.widget.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnoro.baselib.R;
import com.elnoro.baselib.base.BaseApplication;
import com.elnoro.baselib.base.BaseFragment;

public class LoadingUtil {

    public static void showLoading(ViewGroup viewGroup) {
        if (viewGroup == null) { return; }
        // findViewById searches the whole subtree, so an overlay added deeper in the hierarchy
        // also counts and no second one is added.
        if (viewGroup.findViewById(R.id.loading_id) != null) {
            View loadingView = viewGroup.findViewById(R.id.loading_id);
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            View loadingView = View.inflate(BaseApplication.getContext(), R.layout.common_loading_bar_view, null);
            // This id is how every later show or hide call finds the same overlay.
            loadingView.setId(R.id.loading_id);
            // Added as the last child so it draws above the existing children; the MATCH_PARENT
            // parameters set next make it cover the whole container.
            viewGroup.addView(loadingView);
            loadingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void hideLoading(ViewGroup viewGroup) {
        if (viewGroup == null) { return; }
        if (viewGroup.findViewById(R.id.loading_id) != null) {
            View loadingView = viewGroup.findViewById(R.id.loading_id);
            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    public static void showLoading(Context context) {
        if (context != null && (context instanceof Activity)) {
            showLoading((Activity) context);
        }
    }

    public static void showLoading(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // The decor view covers the whole window, so the overlay covers the activity's content
            // as well.
            View view = activity.getWindow().getDecorView();
            if (!(view instanceof ViewGroup)) { return; }
            showLoading((ViewGroup) view);
        }
    }

    public static void hideLoading(Context context) {
        if (context != null && (context instanceof Activity)) {
            hideLoading((Activity) context);
        }
    }

    public static void hideLoading(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            View view = activity.getWindow().getDecorView();
            if (!(view instanceof ViewGroup)) { return; }
            hideLoading((ViewGroup) view);
        }
    }

    public static void showLoading(BaseFragment baseFragment) {
        if (baseFragment != null && baseFragment.getActivity() != null && baseFragment.getActivity().getApplicationContext() != null) {
            // One overlay per fragment: while getLoadingView() is non-null, a repeated show does
            // nothing, and there is no visibility toggling as on the ViewGroup path.
            if (baseFragment.getLoadingView() == null) {
                View loadingView = View.inflate(baseFragment.getActivity().getApplicationContext(), R.layout.common_loading_bar_view, null);
                baseFragment.addLoadingView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public static void hideLoading(BaseFragment baseFragment) {
        if (baseFragment == null) { return; }
        baseFragment.removeLoadingView();
    }

}
