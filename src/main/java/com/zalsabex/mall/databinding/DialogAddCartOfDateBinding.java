/*
 * Gives typed handles on the views of the dialog_add_cart_of_date layout, plus static methods that
 * inflate that layout or attach to a view already inflated from it. Each inflate and bind overload
 * without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts pass the fixed layout id to
 * ViewDataBinding, which builds the concrete subclass. The constructor is protected, so instances
 * come only through these factory paths, and each view field is set once there and never
 * reassigned.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.search.view.CustomAddCountView;

public abstract class DialogAddCartOfDateBinding extends ViewDataBinding {
  @NonNull
  public final CustomAddCountView addView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivGoodsRightArrow;

  @NonNull
  public final RecyclerView rvChooseDate;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvIncludeFright;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views it has already cast from the layout's slot array, and all twelve are
   * positional. Several share a type, so a swapped argument would still compile but point a field
   * at the wrong view; the order must match the subclass's casts.
   */
  protected DialogAddCartOfDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAddCountView addView, Button btSure, ConstraintLayout consLayout, ImageView ivGoods,
      ImageView ivGoodsRightArrow, RecyclerView rvChooseDate, TextView tvCountLeft,
      TextView tvCurrentPrice, TextView tvIncludeFright, TextView tvOldPrice, TextView tvSku,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.btSure = btSure;
    this.consLayout = consLayout;
    this.ivGoods = ivGoods;
    this.ivGoodsRightArrow = ivGoodsRightArrow;
    this.rvChooseDate = rvChooseDate;
    this.tvCountLeft = tvCountLeft;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvIncludeFright = tvIncludeFright;
    this.tvOldPrice = tvOldPrice;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAddCartOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCartOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always this layout's binding, whatever component is
    // passed.
    return ViewDataBinding.<DialogAddCartOfDateBinding>inflateInternal(inflater, R.layout.dialog_add_cart_of_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCartOfDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddCartOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogAddCartOfDateBinding>inflateInternal(inflater, R.layout.dialog_add_cart_of_date, null, false, component);
  }

  public static DialogAddCartOfDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCartOfDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_add_cart_of_date layout; the cast
    // relies on ViewDataBinding.bind returning this binding type for that layout id.
    return (DialogAddCartOfDateBinding)bind(component, view, R.layout.dialog_add_cart_of_date);
  }
}
