/*
 * Abstract data-binding base for the add-address screen: it holds final references to the name,
 * phone and detail inputs, their labels, the default-address image, divider views and the included
 * title binding. No bindable variable is declared, so the class only exposes views, and the
 * inflate and bind overloads create or wrap the tree for R.layout.activity_add_address.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etLocationDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * A binding of the included title layout rather than a plain view, so title widgets are reached
   * through this object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetDefault;

  /**
   * Typed as plain View because only position and visibility are available on it here, not text or
   * images.
   */
  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewTop;

  /**
   * The views arrive already located and in this fixed order; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etLocationDetail, EditText etName, EditText etPhone,
      NormalLayoutTitleBinding include, ImageView ivDefault, TextView tvLocation,
      TextView tvLocationDetail, TextView tvLocationLeft, TextView tvName, TextView tvPhone,
      TextView tvSetDefault, View viewDefault, View viewLocation, View viewName, View viewPhone,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etLocationDetail = etLocationDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.include = include;
    this.ivDefault = ivDefault;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationLeft = tvLocationLeft;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSetDefault = tvSetDefault;
    this.viewDefault = viewDefault;
    this.viewLocation = viewLocation;
    this.viewName = viewName;
    this.viewPhone = viewPhone;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityAddAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated earlier; the layout id tells the base class which layout that
    // view came from.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
