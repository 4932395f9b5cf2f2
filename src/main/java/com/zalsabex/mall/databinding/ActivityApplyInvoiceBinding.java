/*
 * Declares a typed field for each view with an id in the invoice form, plus its title include, and
 * offers static ways to build the binding. The inflate overloads inflate activity_apply_invoice
 * and return the binding created for it. bind wraps a view that was already inflated from that
 * layout. The fields are assigned only in the constructor, with values the implementing subclass
 * resolves from the mapped view tree. The overloads without a component call the component-taking
 * ones with the default component.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;
import com.zalsabex.mall.R;

/**
 * Binding for activity_apply_invoice: the title include and the invoice form. et_type and
 * et_invoice_content are picked from lists, so they are plain TextViews.
 */
public abstract class ActivityApplyInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView etInvoiceContent;

  @NonNull
  public final EditText etInvoiceEmail;

  @NonNull
  public final EditText etInvoicePhone;

  @NonNull
  public final EditText etInvoiceTaxNum;

  @NonNull
  public final EditText etInvoiceTitle;

  @NonNull
  public final TextView etType;

  /**
   * A binding for the shared title bar rather than a view; its views are reached through its own
   * fields or its root.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RadioButton rbEnterprise;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvInvoiceTaxNumLeft;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivityApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, TextView etInvoiceContent, EditText etInvoiceEmail, EditText etInvoicePhone,
      EditText etInvoiceTaxNum, EditText etInvoiceTitle, TextView etType,
      NormalLayoutTitleBinding include, RadioButton rbEnterprise, RadioButton rbPersonal,
      RadioGroup rgType, TextView tvInvoiceTaxNumLeft) {
    // _localFieldCount sizes the base class's table of observed fields; the implementing subclass
    // passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etInvoiceContent = etInvoiceContent;
    this.etInvoiceEmail = etInvoiceEmail;
    this.etInvoicePhone = etInvoicePhone;
    this.etInvoiceTaxNum = etInvoiceTaxNum;
    this.etInvoiceTitle = etInvoiceTitle;
    this.etType = etType;
    this.include = include;
    this.rbEnterprise = rbEnterprise;
    this.rbPersonal = rbPersonal;
    this.rgType = rgType;
    this.tvInvoiceTaxNumLeft = tvInvoiceTaxNumLeft;
  }

  /**
   * For use when a parent is known: it supplies layout params for the root, and attachToRoot true
   * also adds the root view to it.
   */
  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root view keeps no parent layout params until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityApplyInvoiceBinding>inflateInternal(inflater, R.layout.activity_apply_invoice, null, false, component);
  }

  public static ActivityApplyInvoiceBinding bind(@NonNull View view) {
    // Wraps a view inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_apply_invoice, or the cast fails.
    return (ActivityApplyInvoiceBinding)bind(component, view, R.layout.activity_apply_invoice);
  }
}
