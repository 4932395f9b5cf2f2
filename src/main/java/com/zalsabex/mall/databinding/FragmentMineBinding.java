package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.viewmodel.MineViewModel;

/**
 * Binding for fragment_mine: the member header (phone, certification state, settings), the order
 * entries and the list of the member's screens. mPerson receives every entry's click.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Every field except tvCertState carries a click listener to person.click(View).
   */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlContract;

  @NonNull
  public final RelativeLayout rlEnquiry;

  @NonNull
  public final RelativeLayout rlEnterpriseCert;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final TextView tvAllOrder;

  /**
   * tvCertState is the only view found by id (slot 13); no listener is attached to it.
   */
  @NonNull
  public final TextView tvCertState;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvWaitReceive;

  @NonNull
  public final TextView tvWaitSend;

  @NonNull
  public final TextView tvWaitSign;

  /**
   * Read by the click callbacks when a click happens, so it may be null until setPerson is
   * called.
   */
  @Bindable
  protected MineViewModel mPerson;

  /**
   * Field arguments follow the field order; the subclass casts each from its slot in the bindings
   * array.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, RelativeLayout rlAddress, RelativeLayout rlContract,
      RelativeLayout rlEnquiry, RelativeLayout rlEnterpriseCert, RelativeLayout rlFeedBack,
      TextView tvAllOrder, TextView tvCertState, TextView tvPersonPhone, TextView tvWaitPay,
      TextView tvWaitReceive, TextView tvWaitSend, TextView tvWaitSign) {
    // The subclass passes 0 for _localFieldCount; no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.rlAddress = rlAddress;
    this.rlContract = rlContract;
    this.rlEnquiry = rlEnquiry;
    this.rlEnterpriseCert = rlEnterpriseCert;
    this.rlFeedBack = rlFeedBack;
    this.tvAllOrder = tvAllOrder;
    this.tvCertState = tvCertState;
    this.tvPersonPhone = tvPersonPhone;
    this.tvWaitPay = tvWaitPay;
    this.tvWaitReceive = tvWaitReceive;
    this.tvWaitSend = tvWaitSend;
    this.tvWaitSign = tvWaitSign;
  }

  /**
   * Stores the model, marks it dirty and notifies BR.person. Nothing is rebound from it; clicks
   * read it when they happen.
   */
  public abstract void setPerson(@Nullable MineViewModel person);

  @Nullable
  public MineViewModel getPerson() {
    return mPerson;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_mine, or the cast fails.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
