package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.viewmodel.HomeViewModel;

/**
 * Binding for fragment_home: location, search entry, banner, the refresh layout and the goods list.
 * mHome receives the clicks of tv_goods_more and tv_search.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Views without a binding expression are found by id (slots 3 to 6); the two clickable texts use
   * slots 1 and 2.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvGoodsMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Read by the click callbacks when a click happens, so it may be null until setHome is
   * called.
   */
  @Bindable
  protected HomeViewModel mHome;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView rvGoods, SmartRefreshLayout smartLayout, TextView tvGoodsMore,
      TextView tvName, TextView tvSearch) {
    // The subclass passes 0 for _localFieldCount; no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvGoods = rvGoods;
    this.smartLayout = smartLayout;
    this.tvGoodsMore = tvGoodsMore;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
  }

  /**
   * Stores the model, marks it dirty and notifies BR.home. Nothing is rebound from it; clicks read
   * it when they happen.
   */
  public abstract void setHome(@Nullable HomeViewModel home);

  @Nullable
  public HomeViewModel getHome() {
    return mHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home, or the cast fails.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
