package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.search.view.CustomFloatLayout;

/**
 * Binding for activity_search: title, the search bar include with its search button, and the
 * recent keywords with their clear button.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Holds the recent keywords that tv_clear_history clears.
   */
  @NonNull
  public final CustomFloatLayout flHistory;

  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * The search bar binding belongs to this package, unlike the title binding from the base
   * library.
   */
  @NonNull
  public final NormalSearchLayoutBinding includeSearch;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvSearch;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFloatLayout flHistory, NormalLayoutTitleBinding include,
      NormalSearchLayoutBinding includeSearch, TextView tvClearHistory, TextView tvSearch) {
    // Every field is final and set once here from views found during mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHistory = flHistory;
    this.include = include;
    this.includeSearch = includeSearch;
    this.tvClearHistory = tvClearHistory;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component held by DataBindingUtil, so adapters installed there apply to this
    // layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one. The caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search, or the cast fails.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
