package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * Binding for activity_person_certification. The layout has no views with ids, so the binding has
 * no fields; no screen opens it yet.
 */
public abstract class ActivityPersonCertificationBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the table of watched fields. The Impl passes 0 since nothing in this
   * layout is observed.
   */
  protected ActivityPersonCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component held by DataBindingUtil, so adapters installed there apply to this
    // layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityPersonCertificationBinding>inflateInternal(inflater, R.layout.activity_person_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one. The caller attaches it and supplies
    // any it needs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityPersonCertificationBinding>inflateInternal(inflater, R.layout.activity_person_certification, null, false, component);
  }

  public static ActivityPersonCertificationBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_person_certification, or the cast fails.
    return (ActivityPersonCertificationBinding)bind(component, view, R.layout.activity_person_certification);
  }
}
