/*
 * Gives typed access to the enquiry screen's submit button, its container, two included layouts
 * and an AskPriceViewModel variable. It also provides the inflate and bind factories for the
 * enquiry layout. A subclass finds the views and passes them to the constructor, then fills
 * mEnquiry through setEnquiry.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityEnquiryBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ConstraintLayout consSubmit;

  /**
   * Binding of the shared title bar layout, not a plain view.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Binding of the included enquiry form layout, which receives a click listener from the
   * subclass.
   */
  @NonNull
  public final NormalEnquiryLayoutBinding includeEnquiryLayout;

  /**
   * Stays null until setEnquiry is called.
   */
  @Bindable
  protected AskPriceViewModel mEnquiry;

  /**
   * Views arrive already cast, in the order the subclass supplies them.
   */
  protected ActivityEnquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, ConstraintLayout consSubmit, NormalLayoutTitleBinding include,
      NormalEnquiryLayoutBinding includeEnquiryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.consSubmit = consSubmit;
    this.include = include;
    this.includeEnquiryLayout = includeEnquiryLayout;
  }

  public abstract void setEnquiry(@Nullable AskPriceViewModel Enquiry);

  @Nullable
  public AskPriceViewModel getEnquiry() {
    return mEnquiry;
  }

  @NonNull
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityEnquiryBinding>inflateInternal(inflater, R.layout.activity_enquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the layout's root layout parameters unapplied.
    return ViewDataBinding.<ActivityEnquiryBinding>inflateInternal(inflater, R.layout.activity_enquiry, null, false, component);
  }

  public static ActivityEnquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id on an existing view.
    return (ActivityEnquiryBinding)bind(component, view, R.layout.activity_enquiry);
  }
}
