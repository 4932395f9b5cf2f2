/*
 * Binds the normal_enquiry_layout form: it holds final references to its input fields, labels and
 * spacer views, plus two bindable variables, an AskPriceViewModel and a click listener. The
 * setters for those variables are abstract, so a concrete subclass stores the values and decides
 * how they reach the views, while the getters here just return the stored fields. Static inflate
 * and bind overloads resolve the layout through ViewDataBinding with
 * R.layout.normal_enquiry_layout, the component-less ones supplying DataBindingUtil's default
 * component.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel;

public abstract class NormalEnquiryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCount;

  /**
   * Typed as TextView while the other et-prefixed fields are EditText, so it offers no
   * editable-text API without a cast.
   */
  @NonNull
  public final TextView etGoodsCate;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsSpec;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final ConstraintLayout includeEnquiryLayout;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLeft;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLeft;

  @NonNull
  public final TextView tvDeliveryWay;

  @NonNull
  public final TextView tvDeliveryWayLeft;

  @NonNull
  public final TextView tvGoodsCateLeft;

  @NonNull
  public final TextView tvGoodsNameLeft;

  @NonNull
  public final TextView tvGoodsPic;

  @NonNull
  public final TextView tvGoodsSpecLeft;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceLeft;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopNameLeft;

  @NonNull
  public final TextView tvUnit;

  /**
   * The view-prefixed fields are plain View references, so only generic View methods such as
   * visibility changes are available on them.
   */
  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCount;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewDeliveryWay;

  @NonNull
  public final View viewGoodsCate;

  @NonNull
  public final View viewGoodsName;

  @NonNull
  public final View viewGoodsSpec;

  @NonNull
  public final View viewShopName;

  @NonNull
  public final View viewTop;

  @Bindable
  protected AskPriceViewModel mEnquiry;

  /**
   * Stored by the subclass setter and read back by getOnTemClick; holds null when no listener has
   * been stored.
   */
  @Bindable
  protected View.OnClickListener mOnTemClick;

  /**
   * Thirty-four views arrive by position in the same order as the fields; many share a type, so a
   * misordered argument compiles but swaps views.
   */
  protected NormalEnquiryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCount, TextView etGoodsCate, EditText etGoodsName, EditText etGoodsSpec,
      EditText etRemark, EditText etShopName, ConstraintLayout includeEnquiryLayout,
      ImageView ivGoodsPic, TextView tvAddress, TextView tvAddressLeft, TextView tvCountLeft,
      TextView tvDate, TextView tvDateLeft, TextView tvDeliveryWay, TextView tvDeliveryWayLeft,
      TextView tvGoodsCateLeft, TextView tvGoodsNameLeft, TextView tvGoodsPic,
      TextView tvGoodsSpecLeft, TextView tvInvoice, TextView tvInvoiceLeft, TextView tvRemark,
      TextView tvShopNameLeft, TextView tvUnit, View viewAddress, View viewCenter, View viewCount,
      View viewDate, View viewDeliveryWay, View viewGoodsCate, View viewGoodsName,
      View viewGoodsSpec, View viewShopName, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.etGoodsCate = etGoodsCate;
    this.etGoodsName = etGoodsName;
    this.etGoodsSpec = etGoodsSpec;
    this.etRemark = etRemark;
    this.etShopName = etShopName;
    this.includeEnquiryLayout = includeEnquiryLayout;
    this.ivGoodsPic = ivGoodsPic;
    this.tvAddress = tvAddress;
    this.tvAddressLeft = tvAddressLeft;
    this.tvCountLeft = tvCountLeft;
    this.tvDate = tvDate;
    this.tvDateLeft = tvDateLeft;
    this.tvDeliveryWay = tvDeliveryWay;
    this.tvDeliveryWayLeft = tvDeliveryWayLeft;
    this.tvGoodsCateLeft = tvGoodsCateLeft;
    this.tvGoodsNameLeft = tvGoodsNameLeft;
    this.tvGoodsPic = tvGoodsPic;
    this.tvGoodsSpecLeft = tvGoodsSpecLeft;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceLeft = tvInvoiceLeft;
    this.tvRemark = tvRemark;
    this.tvShopNameLeft = tvShopNameLeft;
    this.tvUnit = tvUnit;
    this.viewAddress = viewAddress;
    this.viewCenter = viewCenter;
    this.viewCount = viewCount;
    this.viewDate = viewDate;
    this.viewDeliveryWay = viewDeliveryWay;
    this.viewGoodsCate = viewGoodsCate;
    this.viewGoodsName = viewGoodsName;
    this.viewGoodsSpec = viewGoodsSpec;
    this.viewShopName = viewShopName;
    this.viewTop = viewTop;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when views are refreshed;
   * the annotation allows null.
   */
  public abstract void setEnquiry(@Nullable AskPriceViewModel enquiry);

  @Nullable
  public AskPriceViewModel getEnquiry() {
    // Returns the stored field directly, or null when nothing has been stored.
    return mEnquiry;
  }

  /**
   * Abstract like setEnquiry; its annotation accepts null.
   */
  public abstract void setOnTemClick(@Nullable View.OnClickListener onTemClick);

  @Nullable
  public View.OnClickListener getOnTemClick() {
    return mOnTemClick;
  }

  @NonNull
  public static NormalEnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless the app registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalEnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated form
    // is added to root.
    return ViewDataBinding.<NormalEnquiryLayoutBinding>inflateInternal(inflater, R.layout.normal_enquiry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NormalEnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalEnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root stands alone without parent layout
    // parameters.
    return ViewDataBinding.<NormalEnquiryLayoutBinding>inflateInternal(inflater, R.layout.normal_enquiry_layout, null, false, component);
  }

  public static NormalEnquiryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalEnquiryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from normal_enquiry_layout; the cast result exposes the same fields
    // and variables as an inflated binding.
    return (NormalEnquiryLayoutBinding)bind(component, view, R.layout.normal_enquiry_layout);
  }
}
