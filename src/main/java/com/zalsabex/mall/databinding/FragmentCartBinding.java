/*
 * Gives typed handles on the fragment_cart layout's views, including the nested title binding held
 * in include. It also holds a bindable ShopCartViewModel slot and provides static inflate and bind
 * factories. Factories without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking versions pass the fixed layout
 * id to ViewDataBinding to build the concrete subclass. The subclass implements setShopCart, which
 * stores the model in mShopCart and requests a rebind; getShopCart reads that field back. Views
 * are fixed at construction, while the model can be replaced at any time.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * A child binding object rather than a View; its own views are reached through its fields, and
   * the subclass rebinds it whenever this binding executes.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RelativeLayout rlLoginState;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final View tabbar;

  @NonNull
  public final TextView tvDeleteGoods;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewBottom;

  /**
   * Stays null until setShopCart is called. The subclass's click handlers skip the model while it
   * is null, so taps before then do nothing.
   */
  @Bindable
  protected ShopCartViewModel mShopCart;

  /**
   * The parameter order must match the subclass's casts. tabbar and viewBottom are both View, and
   * five TextViews sit in a row, so a swapped argument still compiles but binds the wrong view.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RelativeLayout rlLoginState, RecyclerView rvCart,
      SmartRefreshLayout smartLayout, View tabbar, TextView tvDeleteGoods, TextView tvEdit,
      TextView tvLogin, TextView tvSelectAll, TextView tvShop, TextView tvTotalPrice, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rlLoginState = rlLoginState;
    this.rvCart = rvCart;
    this.smartLayout = smartLayout;
    this.tabbar = tabbar;
    this.tvDeleteGoods = tvDeleteGoods;
    this.tvEdit = tvEdit;
    this.tvLogin = tvLogin;
    this.tvSelectAll = tvSelectAll;
    this.tvShop = tvShop;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBottom = viewBottom;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; the click handlers
   * read whatever value is stored at tap time.
   */
  public abstract void setShopCart(@Nullable ShopCartViewModel shopCart);

  @Nullable
  public ShopCartViewModel getShopCart() {
    return mShopCart;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the component only affects binding adapters, not which layout is
    // inflated.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_cart layout; the cast relies on
    // that.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
