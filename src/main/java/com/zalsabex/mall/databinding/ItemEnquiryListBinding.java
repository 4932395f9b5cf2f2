/*
 * Gives typed access to the views of the item_enquiry_list layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory overload ends
 * in a ViewDataBinding helper called with R.layout.item_enquiry_list, and the overloads without a
 * component argument supply DataBindingUtil's default component. The twelve view fields are final
 * and set once by the protected constructor, which a concrete subclass calls after finding the
 * views in the tree. No bindable variables are declared, so callers work with the view fields
 * directly.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.view.TagTextView;

public abstract class ItemEnquiryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TagTextView tvGoodsTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  /**
   * Views arrive by position in this order; since most parameters share the TextView type,
   * swapping two arguments would still compile but point fields at the wrong views.
   */
  protected ItemEnquiryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivGoods, LinearLayout rlBottom,
      TextView tvCheckOrder, TextView tvClose, TextView tvCount, TextView tvDeleteOrder,
      TextView tvGoPay, TagTextView tvGoodsTitle, TextView tvMoney, TextView tvShopName,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivGoods = ivGoods;
    this.rlBottom = rlBottom;
    this.tvCheckOrder = tvCheckOrder;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoPay = tvGoPay;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvMoney = tvMoney;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemEnquiryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnquiryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemEnquiryListBinding>inflateInternal(inflater, R.layout.item_enquiry_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnquiryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnquiryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemEnquiryListBinding>inflateInternal(inflater, R.layout.item_enquiry_list, null, false, component);
  }

  public static ItemEnquiryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnquiryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from item_enquiry_list; the library's result is
    // cast to this type.
    return (ItemEnquiryListBinding)bind(component, view, R.layout.item_enquiry_list);
  }
}
