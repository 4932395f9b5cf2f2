package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.search.view.SalesPriceFiltrateRankView;

/**
 * Binding for activity_search_goods_result_list: title, search bar, sort bar (rankView) and the
 * refreshable list include (listLayout).
 */
public abstract class ActivitySearchGoodsResultListBinding extends ViewDataBinding {
  /**
   * The title include is bound by its own binding class; this one only holds it and triggers its
   * rebinds.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final NormalSearchLayoutBinding includeSearch;

  @NonNull
  public final LayoutNormalListBinding listLayout;

  /**
   * rankView is a plain view, not a binding, so it is not a contained binding and is never
   * invalidated or rebound here.
   */
  @NonNull
  public final SalesPriceFiltrateRankView rankView;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivitySearchGoodsResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, NormalSearchLayoutBinding includeSearch,
      LayoutNormalListBinding listLayout, SalesPriceFiltrateRankView rankView) {
    // The subclass passes 3 for _localFieldCount, one observed field per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeSearch = includeSearch;
    this.listLayout = listLayout;
    this.rankView = rankView;
  }

  @NonNull
  public static ActivitySearchGoodsResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, and passes root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivitySearchGoodsResultListBinding>inflateInternal(inflater, R.layout.activity_search_goods_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchGoodsResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivitySearchGoodsResultListBinding>inflateInternal(inflater, R.layout.activity_search_goods_result_list, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  public static ActivitySearchGoodsResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search_goods_result_list, or the cast fails.
    return (ActivitySearchGoodsResultListBinding)bind(component, view, R.layout.activity_search_goods_result_list);
  }
}
