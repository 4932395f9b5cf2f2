package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * Binding for item_common_center_list: the cell (llGroup), its icon, badge and label.
 */
public abstract class ItemCommonCenterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ItemCommonCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, LinearLayout llGroup, TextView tvMsg, TextView tvName) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0, as
    // nothing is bound.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set once from the subclass's casts, so each always refers to the same
    // view.
    this.ivPhoto = ivPhoto;
    this.llGroup = llGroup;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCommonCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemCommonCenterListBinding>inflateInternal(inflater, R.layout.item_common_center_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ItemCommonCenterListBinding>inflateInternal(inflater, R.layout.item_common_center_list, null, false, component);
  }

  public static ItemCommonCenterListBinding bind(@NonNull View view) {
    // Only a root inflated from item_common_center_list can be bound; another layout fails the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_common_center_list, or the cast fails.
    return (ItemCommonCenterListBinding)bind(component, view, R.layout.item_common_center_list);
  }
}
