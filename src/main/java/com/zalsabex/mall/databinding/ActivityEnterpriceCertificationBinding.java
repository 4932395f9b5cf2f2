/*
 * Typed holder for the activity_enterprice_certification layout. It keeps final references to its
 * buttons, edit fields, text labels, plain Views and an included title binding, plus one bindable
 * EnterpriseCertViewModel called cert. The inflate and bind overloads create or wrap a binding for
 * that fixed layout id. setCert is abstract, so the concrete binding decides how a new model marks
 * itself dirty and notifies observers, while getCert simply returns the stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityEnterpriceCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btAudit;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etLegalIdNum;

  @NonNull
  public final EditText etLegalName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etTaxCode;

  /**
   * Nested binding of the included normal_layout_title layout.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvLegalIdNum;

  @NonNull
  public final TextView tvLegalName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTaxCode;

  @NonNull
  public final View viewBank;

  @NonNull
  public final View viewCompanyAddress;

  @NonNull
  public final View viewLegalName;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPhoneNum;

  @NonNull
  public final View viewTax;

  @Bindable
  protected EnterpriseCertViewModel mCert;

  /**
   * Stores each reference in parameter order and leaves mCert null. _localFieldCount is passed to
   * the base class unchanged.
   */
  protected ActivityEnterpriceCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAudit, Button btSubmit, EditText etCompanyAddress,
      EditText etCompanyName, EditText etLegalIdNum, EditText etLegalName, EditText etPhoneNum,
      EditText etTaxCode, NormalLayoutTitleBinding include, ImageView ivFront,
      TextView tvCompanyAddress, TextView tvCompanyName, TextView tvIdTitle, TextView tvLegalIdNum,
      TextView tvLegalName, TextView tvPhoneNum, TextView tvTaxCode, View viewBank,
      View viewCompanyAddress, View viewLegalName, View viewName, View viewPhoneNum, View viewTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAudit = btAudit;
    this.btSubmit = btSubmit;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etLegalIdNum = etLegalIdNum;
    this.etLegalName = etLegalName;
    this.etPhoneNum = etPhoneNum;
    this.etTaxCode = etTaxCode;
    this.include = include;
    this.ivFront = ivFront;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvIdTitle = tvIdTitle;
    this.tvLegalIdNum = tvLegalIdNum;
    this.tvLegalName = tvLegalName;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTaxCode = tvTaxCode;
    this.viewBank = viewBank;
    this.viewCompanyAddress = viewCompanyAddress;
    this.viewLegalName = viewLegalName;
    this.viewName = viewName;
    this.viewPhoneNum = viewPhoneNum;
    this.viewTax = viewTax;
  }

  public abstract void setCert(@Nullable EnterpriseCertViewModel cert);

  @Nullable
  public EnterpriseCertViewModel getCert() {
    return mCert;
  }

  @NonNull
  public static ActivityEnterpriceCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new tree is added to root or
    // only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnterpriceCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here with the activity_enterprice_certification layout id.
    return ViewDataBinding.<ActivityEnterpriceCertificationBinding>inflateInternal(inflater, R.layout.activity_enterprice_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterpriceCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnterpriceCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityEnterpriceCertificationBinding>inflateInternal(inflater, R.layout.activity_enterprice_certification, null, false, component);
  }

  public static ActivityEnterpriceCertificationBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterpriceCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_enterprice_certification.
    return (ActivityEnterpriceCertificationBinding)bind(component, view, R.layout.activity_enterprice_certification);
  }
}
