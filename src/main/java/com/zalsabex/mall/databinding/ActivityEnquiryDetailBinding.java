/*
 * Typed view holder for the activity_enquiry_detail layout. It holds one final reference per view
 * that has an id, plus two nested bindings for included layouts. The inflate overloads build the
 * view tree for that fixed layout id through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that is already inflated. Both return a concrete subclass, since this
 * class is abstract. The constructor only stores references, so every field is assigned once and
 * never changes.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityEnquiryDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included item_enquiry_list layout, not a ConstraintLayout view. Its
   * own views and pending work are reached through that binding.
   */
  @NonNull
  public final ItemEnquiryListBinding constraintLayout;

  /**
   * Binding of the included normal_layout_title layout, whose type comes from the baselib package.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ConstraintLayout layoutMsg;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvAskDate;

  @NonNull
  public final TextView tvAskDateLeft;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLeft;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvFright;

  @NonNull
  public final TextView tvFrightLeft;

  @NonNull
  public final TextView tvGiveDate;

  @NonNull
  public final TextView tvGiveDateLeft;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvOfferDate;

  @NonNull
  public final TextView tvOfferDateLeft;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecLeft;

  /**
   * _localFieldCount tells the base class how many observed local fields it tracks. Each view
   * argument is stored as given, so callers must pass the views in exactly this parameter order.
   */
  protected ActivityEnquiryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEnquiryListBinding constraintLayout, NormalLayoutTitleBinding include,
      ConstraintLayout layoutMsg, LinearLayout rlBottom, TextView tvAskDate, TextView tvAskDateLeft,
      TextView tvClose, TextView tvCode, TextView tvCodeLeft, TextView tvCount, TextView tvCountLeft,
      TextView tvDeleteOrder, TextView tvFright, TextView tvFrightLeft, TextView tvGiveDate,
      TextView tvGiveDateLeft, TextView tvGoPay, TextView tvMoney, TextView tvMoneyLeft,
      TextView tvName, TextView tvNameLeft, TextView tvOfferDate, TextView tvOfferDateLeft,
      TextView tvSpec, TextView tvSpecLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.include = include;
    this.layoutMsg = layoutMsg;
    this.rlBottom = rlBottom;
    this.tvAskDate = tvAskDate;
    this.tvAskDateLeft = tvAskDateLeft;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvCodeLeft = tvCodeLeft;
    this.tvCount = tvCount;
    this.tvCountLeft = tvCountLeft;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvFright = tvFright;
    this.tvFrightLeft = tvFrightLeft;
    this.tvGiveDate = tvGiveDate;
    this.tvGiveDateLeft = tvGiveDateLeft;
    this.tvGoPay = tvGoPay;
    this.tvMoney = tvMoney;
    this.tvMoneyLeft = tvMoneyLeft;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
    this.tvOfferDate = tvOfferDate;
    this.tvOfferDateLeft = tvOfferDateLeft;
    this.tvSpec = tvSpec;
    this.tvSpecLeft = tvSpecLeft;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true the new
   * tree is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here with the fixed layout id, and inflateInternal returns the
    // binding type registered for that layout.
    return ViewDataBinding.<ActivityEnquiryDetailBinding>inflateInternal(inflater, R.layout.activity_enquiry_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, delegating to the component overload below.
   */
  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityEnquiryDetailBinding>inflateInternal(inflater, R.layout.activity_enquiry_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_enquiry_detail, using the default
   * component.
   */
  public static ActivityEnquiryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnquiryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id. The cast assumes the view really
    // came from activity_enquiry_detail.
    return (ActivityEnquiryDetailBinding)bind(component, view, R.layout.activity_enquiry_detail);
  }
}
