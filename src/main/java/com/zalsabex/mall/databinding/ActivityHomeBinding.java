package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsabex.mall.R;

/**
 * Binding for activity_home: the pager of the four tabs and the radio group that switches them.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbBarCart;

  @NonNull
  public final RadioButton rbBarClassify;

  @NonNull
  public final RadioButton rbBarHome;

  @NonNull
  public final RadioButton rbBarMine;

  @NonNull
  public final RadioGroup rgBottomBar;

  /**
   * The pager sits in slot 1, and the four radio buttons sit inside the group in slot 2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbBarCart, RadioButton rbBarClassify, RadioButton rbBarHome,
      RadioButton rbBarMine, RadioGroup rgBottomBar, ViewPager viewPager) {
    // The arguments come in alphabetical field order, not layout order. The subclass therefore
    // passes the cart button from slot 5 and the pager from slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbBarCart = rbBarCart;
    this.rbBarClassify = rbBarClassify;
    this.rbBarHome = rbBarHome;
    this.rbBarMine = rbBarMine;
    this.rgBottomBar = rgBottomBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // The view must be the inflated root of activity_home, or the cast in the other bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_home, or the cast fails.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
