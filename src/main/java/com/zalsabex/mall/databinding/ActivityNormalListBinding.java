/*
 * Declares the typed handle for the activity_normal_list layout. It exposes a button, a date
 * TextView, a title include and a nested list layout binding as public final fields, with static
 * factories that inflate or bind the layout. Every factory ends in ViewDataBinding, which builds
 * the concrete subclass that fills these fields.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityNormalListBinding extends ViewDataBinding {
  @NonNull
  public final Button btSure;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final LayoutNormalListBinding listLayout;

  @NonNull
  public final TextView tvDate;

  /**
   * Parameters follow alphabetical field order. Button extends TextView, so a subclass that
   * swapped the btSure and tvDate arguments could still compile for tvDate; keep this exact order.
   */
  protected ActivityNormalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSure, NormalLayoutTitleBinding include, LayoutNormalListBinding listLayout,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.include = include;
    this.listLayout = listLayout;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalListBinding>inflateInternal(inflater, R.layout.activity_normal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the detached tree without resolving layout parameters against
    // a parent.
    return ViewDataBinding.<ActivityNormalListBinding>inflateInternal(inflater, R.layout.activity_normal_list, null, false, component);
  }

  public static ActivityNormalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view inflated from activity_normal_list; the layout id lets the library pick
    // the concrete class behind the cast.
    return (ActivityNormalListBinding)bind(component, view, R.layout.activity_normal_list);
  }
}
