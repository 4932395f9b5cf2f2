package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;
import com.youth.banner.Banner;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel;

/**
 * Binding for activity_goods_detail: banner and page counter, price, name and stock, the goods
 * facts include (goodsDetailContent), the detail images and the buying bar. mGoodsDetail receives
 * the clicks of the buying bar.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btAskPrice;

  @NonNull
  public final Button btShop;

  @NonNull
  public final Button btWholeShop;

  @NonNull
  public final TextView curPage;

  @NonNull
  public final TextView floatCart;

  @NonNull
  public final Banner goodsBanner;

  /**
   * Binding of the goods facts include, not a view. Its root sits inside the scrolled column.
   */
  @NonNull
  public final NormalGoodsDetailLayoutBinding goodsDetailContent;

  /**
   * Binding of the title include at the top of the screen.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvGoodsDetail;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsStock;

  /**
   * Read by the click callbacks when a click happens, so it may be null until setGoodsDetail is
   * called.
   */
  @Bindable
  protected GoodsDetailViewModel mGoodsDetail;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAskPrice, Button btShop, Button btWholeShop, TextView curPage, TextView floatCart,
      Banner goodsBanner, NormalGoodsDetailLayoutBinding goodsDetailContent,
      NormalLayoutTitleBinding include, RecyclerView rvGoodsDetail, TextView tvCart,
      TextView tvGoodsDesc, TextView tvGoodsPrice, TextView tvGoodsStock) {
    // The arguments arrive in field order. The subclass passes 2 local fields, one for each
    // include.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAskPrice = btAskPrice;
    this.btShop = btShop;
    this.btWholeShop = btWholeShop;
    this.curPage = curPage;
    this.floatCart = floatCart;
    this.goodsBanner = goodsBanner;
    this.goodsDetailContent = goodsDetailContent;
    this.include = include;
    this.rvGoodsDetail = rvGoodsDetail;
    this.tvCart = tvCart;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStock = tvGoodsStock;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. Passing null is allowed,
   * and clicks are then ignored.
   */
  public abstract void setGoodsDetail(@Nullable GoodsDetailViewModel goodsDetail);

  @Nullable
  public GoodsDetailViewModel getGoodsDetail() {
    // Returns the last value set, which is null before setGoodsDetail runs.
    return mGoodsDetail;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // The view must already be the inflated root of activity_goods_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_goods_detail, or the cast fails.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
