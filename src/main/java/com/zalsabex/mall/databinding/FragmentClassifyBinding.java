/*
 * Gives typed handles on the fragment_classify layout: the nested title binding, two RecyclerViews
 * and two plain views. Static factories either inflate the layout or bind a view already inflated
 * from it. Factories without a component forward with DataBindingUtil.getDefaultComponent(), and
 * the component versions pass the fixed layout id to ViewDataBinding to create the concrete
 * subclass. No bindable variables are declared, so the binding only exposes views.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
  /**
   * A child binding object rather than a View, rebound by the subclass whenever this binding
   * executes.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final View tabbar;

  @NonNull
  public final View viewVLine;

  /**
   * rvLeft and rvRight share a type, as do tabbar and viewVLine, so the argument order must match
   * the subclass's casts or fields silently swap.
   */
  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RecyclerView rvLeft, RecyclerView rvRight, View tabbar,
      View viewVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tabbar = tabbar;
    this.viewVLine = viewVLine;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to fragment_classify whatever component is passed.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, null, false, component);
  }

  public static FragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassifyBinding)bind(component, view, R.layout.fragment_classify);
  }
}
