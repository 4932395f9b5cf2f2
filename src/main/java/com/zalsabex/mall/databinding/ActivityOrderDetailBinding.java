/*
 * Declares the typed handle for the activity_order_detail layout. It holds public final references
 * to three ConstraintLayout sections, a LinearLayout, a RecyclerView, a title include and 29
 * TextViews, with static factories that inflate or bind the layout. ViewDataBinding creates the
 * concrete subclass that fills the fields. No field here carries bound data, so callers read and
 * write the views through these references.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * A nested binding rather than a view; the views of the title layout are reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ConstraintLayout layoutMsg;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * No adapter is set anywhere in this class, so the list shows items only after a caller supplies
   * one.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddressMsg;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckContract;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLeft;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvDeliveryWay;

  @NonNull
  public final TextView tvDeliveryWayLeft;

  @NonNull
  public final TextView tvFright;

  @NonNull
  public final TextView tvFrightLeft;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetAddressLeft;

  @NonNull
  public final TextView tvGiveDate;

  @NonNull
  public final TextView tvGiveDateLeft;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderCreateTimeLeft;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeLeft;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayWayLeft;

  @NonNull
  public final TextView tvRealMoneyLeft;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxLeft;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyLeft;

  /**
   * Takes thirty-five arguments in alphabetical field order, and twenty-nine of them share the
   * type TextView. A subclass that passes two of them swapped still compiles but puts, for
   * example, the tvTax view into tvTaxLeft, so keep the order exactly in step with the field list.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressLayout, NormalLayoutTitleBinding include,
      ConstraintLayout layoutMsg, ConstraintLayout moneyLayout, LinearLayout rlBottom,
      RecyclerView rvGoods, TextView tvAddressMsg, TextView tvCancelOrder,
      TextView tvCheckContract, TextView tvCode, TextView tvCodeLeft, TextView tvConfirmReceipt,
      TextView tvDeleteOrder, TextView tvDeliveryWay, TextView tvDeliveryWayLeft,
      TextView tvFright, TextView tvFrightLeft, TextView tvGetAddress, TextView tvGetAddressLeft,
      TextView tvGiveDate, TextView tvGiveDateLeft, TextView tvGoPay, TextView tvOrderCreateTime,
      TextView tvOrderCreateTimeLeft, TextView tvPayTime, TextView tvPayTimeLeft,
      TextView tvPayWay, TextView tvPayWayLeft, TextView tvRealMoneyLeft, TextView tvRealPrice,
      TextView tvShopName, TextView tvTax, TextView tvTaxLeft, TextView tvTotalMoney,
      TextView tvTotalMoneyLeft) {
    // _localFieldCount goes to ViewDataBinding to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.include = include;
    this.layoutMsg = layoutMsg;
    this.moneyLayout = moneyLayout;
    this.rlBottom = rlBottom;
    this.rvGoods = rvGoods;
    this.tvAddressMsg = tvAddressMsg;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckContract = tvCheckContract;
    this.tvCode = tvCode;
    this.tvCodeLeft = tvCodeLeft;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvDeliveryWay = tvDeliveryWay;
    this.tvDeliveryWayLeft = tvDeliveryWayLeft;
    this.tvFright = tvFright;
    this.tvFrightLeft = tvFrightLeft;
    this.tvGetAddress = tvGetAddress;
    this.tvGetAddressLeft = tvGetAddressLeft;
    this.tvGiveDate = tvGiveDate;
    this.tvGiveDateLeft = tvGiveDateLeft;
    this.tvGoPay = tvGoPay;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderCreateTimeLeft = tvOrderCreateTimeLeft;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLeft = tvPayTimeLeft;
    this.tvPayWay = tvPayWay;
    this.tvPayWayLeft = tvPayWayLeft;
    this.tvRealMoneyLeft = tvRealMoneyLeft;
    this.tvRealPrice = tvRealPrice;
    this.tvShopName = tvShopName;
    this.tvTax = tvTax;
    this.tvTaxLeft = tvTaxLeft;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyLeft = tvTotalMoneyLeft;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once. With false, root is used only for
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree whose root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, for example through setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching concrete class, and the cast takes the
    // result as this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
