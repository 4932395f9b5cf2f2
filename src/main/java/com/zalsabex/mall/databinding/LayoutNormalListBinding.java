/*
 * Binds the layout_normal_list layout, exposing its ConstraintLayout container, a RecyclerView and
 * a SmartRefreshLayout as final fields. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.layout_normal_list, and those without a component argument first
 * look up DataBindingUtil's default component. No variables are declared, so the binding only
 * carries view references.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutNormalListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The three views are passed by position and stored once; being final, they are never
   * reassigned.
   */
  protected LayoutNormalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout listLayout, RecyclerView rvList, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.rvList = rvList;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the returned root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, null, false, component);
  }

  public static LayoutNormalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_normal_list and casts the result to this type.
    return (LayoutNormalListBinding)bind(component, view, R.layout.layout_normal_list);
  }
}
