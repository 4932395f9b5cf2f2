/*
 * Gives typed access to the twelve views of the item_order_list layout, including a
 * NoTouchRecyclerView held as rvSubOrder, and provides static factories that inflate the layout or
 * wrap an existing root view. The component-less overloads pass DataBindingUtil's default
 * component to the overloads that take one, which call into ViewDataBinding with
 * R.layout.item_order_list. Fields are final and assigned once in the protected constructor by a
 * subclass that has already found the views. There are no bindable variables, so callers use the
 * view fields directly.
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
import com.zalsabex.mall.business.order.view.NoTouchRecyclerView;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final NoTouchRecyclerView rvSubOrder;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckContract;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLeft;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  /**
   * Argument order must match the field list exactly; nine of the twelve parameters are TextView,
   * so a misordered call still compiles but wires the wrong views.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout rlBottom, NoTouchRecyclerView rvSubOrder,
      TextView tvCancelOrder, TextView tvCheckContract, TextView tvConfirmReceipt,
      TextView tvDeleteOrder, TextView tvGoPay, TextView tvMoney, TextView tvMoneyLeft,
      TextView tvShopName, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.rlBottom = rlBottom;
    this.rvSubOrder = rvSubOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckContract = tvCheckContract;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoPay = tvGoPay;
    this.tvMoney = tvMoney;
    this.tvMoneyLeft = tvMoneyLeft;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one, and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent, if given, only supplies layout parameters and the
    // caller is left to attach the row itself.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_order_list inflation and casts the library's binding to this
    // type.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
