/*
 * Gives typed access to the confirm-order screen's views and its single view-model variable, and
 * builds instances of the concrete binding from a layout or an existing view. The abstract class
 * holds references that a subclass finds in the view tree and passes up through the constructor.
 * It stores the bound ConfirmOrderViewModel in a protected field that only the subclass's
 * setConfirm fills. The static inflate and bind overloads are the entry points callers use. The
 * variants without a component argument pass the library's default component to the deprecated
 * overloads.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  /**
   * Binding object of the included address item layout, not a plain view, so its inner views and
   * variables are reached through it.
   */
  @NonNull
  public final ItemAddressListBinding addressLayout;

  /**
   * Binding of the shared title bar layout from the base library, reached the same way as the
   * address layout.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbInternetBanking;

  @NonNull
  public final RadioButton rbNeedContract;

  @NonNull
  public final RadioButton rbNeedInvoice;

  @NonNull
  public final RadioButton rbNoNeedContract;

  @NonNull
  public final RadioButton rbNoNeedInvoice;

  @NonNull
  public final RadioButton rbOfflinePay;

  @NonNull
  public final RadioGroup rgContract;

  @NonNull
  public final RadioGroup rgInvoice;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDeliveryWay;

  @NonNull
  public final TextView tvDeliveryWayLeft;

  @NonNull
  public final TextView tvFrightPrice;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewBottom;

  /**
   * Bound view model; it stays null until setConfirm is called, and the subclass reads it when a
   * click arrives.
   */
  @Bindable
  protected ConfirmOrderViewModel mConfirm;

  /**
   * Every view argument is already located and cast by the subclass, so the order of arguments
   * here must match the order the subclass passes them. _localFieldCount tells the base class how
   * many observed fields it tracks.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAddressListBinding addressLayout, NormalLayoutTitleBinding include,
      RadioButton rbAlipay, RadioButton rbInternetBanking, RadioButton rbNeedContract,
      RadioButton rbNeedInvoice, RadioButton rbNoNeedContract, RadioButton rbNoNeedInvoice,
      RadioButton rbOfflinePay, RadioGroup rgContract, RadioGroup rgInvoice, RadioGroup rgPay,
      RecyclerView rvGoods, TextView tvContract, TextView tvDeliveryWay,
      TextView tvDeliveryWayLeft, TextView tvFrightPrice, TextView tvInvoice, TextView tvPay,
      TextView tvShopName, TextView tvTotalPrice, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.include = include;
    this.rbAlipay = rbAlipay;
    this.rbInternetBanking = rbInternetBanking;
    this.rbNeedContract = rbNeedContract;
    this.rbNeedInvoice = rbNeedInvoice;
    this.rbNoNeedContract = rbNoNeedContract;
    this.rbNoNeedInvoice = rbNoNeedInvoice;
    this.rbOfflinePay = rbOfflinePay;
    this.rgContract = rgContract;
    this.rgInvoice = rgInvoice;
    this.rgPay = rgPay;
    this.rvGoods = rvGoods;
    this.tvContract = tvContract;
    this.tvDeliveryWay = tvDeliveryWay;
    this.tvDeliveryWayLeft = tvDeliveryWayLeft;
    this.tvFrightPrice = tvFrightPrice;
    this.tvInvoice = tvInvoice;
    this.tvPay = tvPay;
    this.tvShopName = tvShopName;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBottom = viewBottom;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind, not
   * only assigning the field.
   */
  public abstract void setConfirm(@Nullable ConfirmOrderViewModel Confirm);

  /**
   * Returns null if no view model has been set yet.
   */
  @Nullable
  public ConfirmOrderViewModel getConfirm() {
    return mConfirm;
  }

  /**
   * Uses the default binding component, so callers never pass one.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed confirm-order layout. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which calls the component overload below with a null root.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's own root layout parameters are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  /**
   * Wraps an already-inflated confirm-order view instead of inflating a new one.
   */
  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
