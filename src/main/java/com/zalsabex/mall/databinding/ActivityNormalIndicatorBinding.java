/*
 * Declares the typed handle for the activity_normal_indicator layout. It holds public final
 * references to a title include, a search include, a MagicIndicator and a ViewPager, and offers
 * static factories that inflate the layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding, which creates the concrete subclass that fills these fields,
 * and callers then read the fields directly instead of looking views up by id.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNormalIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final NormalSearchLayoutBinding includeSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in alphabetical field order and are stored once. The two include arguments
   * are nested bindings, not views, so the views inside them are reached through those bindings.
   */
  protected ActivityNormalIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalLayoutTitleBinding include,
      NormalSearchLayoutBinding includeSearch, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeSearch = includeSearch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so any binding adapters it supplies
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNormalIndicatorBinding>inflateInternal(inflater, R.layout.activity_normal_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree whose root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityNormalIndicatorBinding>inflateInternal(inflater, R.layout.activity_normal_indicator, null, false, component);
  }

  public static ActivityNormalIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNormalIndicatorBinding)bind(component, view, R.layout.activity_normal_indicator);
  }
}
