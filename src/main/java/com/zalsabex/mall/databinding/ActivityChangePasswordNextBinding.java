package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * Binding for activity_change_password_next: title, phone, SMS code with its request button, and
 * the next button.
 */
public abstract class ActivityChangePasswordNextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvChangeTitle;

  /**
   * Tapped to request the SMS code that goes into etVerificationCode.
   */
  @NonNull
  public final TextView tvGainCode;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivityChangePasswordNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etPhoneNum, EditText etVerificationCode, TextView tvChangeTitle,
      TextView tvGainCode) {
    // The local field count sizes the observed-field table. This class does not fix it; the
    // subclass decides.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.tvChangeTitle = tvChangeTitle;
    this.tvGainCode = tvGainCode;
  }

  @NonNull
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. The root only lends layout params unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityChangePasswordNextBinding>inflateInternal(inflater, R.layout.activity_change_password_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityChangePasswordNextBinding>inflateInternal(inflater, R.layout.activity_change_password_next, null, false, component);
  }

  public static ActivityChangePasswordNextBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_change_password_next, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_change_password_next, or the cast fails.
    return (ActivityChangePasswordNextBinding)bind(component, view, R.layout.activity_change_password_next);
  }
}
