/*
 * Typed access to the normal_layout_title view tree: the root RelativeLayout (the field named
 * include), a back image, a title text, a right-hand text and a right-hand image, each held as a
 * final public field. The static inflate and bind factories pass DataBindingUtil's default
 * component to the component-taking overloads, which create the binding for
 * R.layout.normal_layout_title. Which view goes into which field is decided by the concrete
 * subclass's constructor.
 */
package com.elnoro.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnoro.baselib.R;

public abstract class NormalLayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final ImageView normalRight;

  @NonNull
  public final TextView normalRightText;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final ImageView normalTitleBack;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields this binding
   * tracks.
   */
  protected NormalLayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout include, ImageView normalRight, TextView normalRightText,
      TextView normalTitle, ImageView normalTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.normalRight = normalRight;
    this.normalRightText = normalRightText;
    this.normalTitle = normalTitle;
    this.normalTitleBack = normalTitleBack;
  }

  @NonNull
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalLayoutTitleBinding>inflateInternal(inflater, R.layout.normal_layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<NormalLayoutTitleBinding>inflateInternal(inflater, R.layout.normal_layout_title, null, false, component);
  }

  public static NormalLayoutTitleBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalLayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the normal_layout_title layout
    // id.
    return (NormalLayoutTitleBinding)bind(component, view, R.layout.normal_layout_title);
  }
}
