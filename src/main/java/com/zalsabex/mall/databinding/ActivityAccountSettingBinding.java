/*
 * Abstract data-binding base for the account settings screen: it holds final references to the
 * views of R.layout.activity_account_setting, the binding of an included title layout, and one
 * bindable AccountSettingViewModel slot. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated; each casts the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Storing the
 * model is left to a subclass through the abstract setAccountSet.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.viewmodel.AccountSettingViewModel;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  @NonNull
  public final Button btLogoutAccount;

  /**
   * A binding of the included title layout rather than a plain view, so title widgets are reached
   * through it; the subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivProtocolArrow;

  @NonNull
  public final ImageView ivSafeCenter;

  @NonNull
  public final LinearLayout llSafeCenter;

  @NonNull
  public final RelativeLayout rlClearCatch;

  @NonNull
  public final RelativeLayout rlCurrentVersion;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlLostPas;

  @NonNull
  public final RelativeLayout rlSafeCenter;

  @NonNull
  public final RelativeLayout rlServiceCall;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RelativeLayout rlUserPrivacy;

  @NonNull
  public final RelativeLayout rlUserProtocol;

  @NonNull
  public final TextView tvCatchLeftName;

  @NonNull
  public final TextView tvClearCatch;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvLostPas;

  @NonNull
  public final TextView tvLostPasArrow;

  @NonNull
  public final TextView tvPrivacyLeftName;

  @NonNull
  public final TextView tvProtocolLeftName;

  @NonNull
  public final TextView tvSafeCenter;

  @NonNull
  public final TextView tvServiceCall;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the model given to setAccountSet; the constructor never sets it, so it stays null until
   * that call, and the getter returns it unchanged.
   */
  @Bindable
  protected AccountSettingViewModel mAccountSet;

  /**
   * The views arrive already located and in this fixed order, so the constructor only stores them;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, Button btLogoutAccount, NormalLayoutTitleBinding include,
      ImageView ivProtocolArrow, ImageView ivSafeCenter, LinearLayout llSafeCenter,
      RelativeLayout rlClearCatch, RelativeLayout rlCurrentVersion, RelativeLayout rlFeedBack,
      RelativeLayout rlLostPas, RelativeLayout rlSafeCenter, RelativeLayout rlServiceCall,
      RelativeLayout rlSet, RelativeLayout rlUserPrivacy, RelativeLayout rlUserProtocol,
      TextView tvCatchLeftName, TextView tvClearCatch, TextView tvFeedBack, TextView tvLostPas,
      TextView tvLostPasArrow, TextView tvPrivacyLeftName, TextView tvProtocolLeftName,
      TextView tvSafeCenter, TextView tvServiceCall, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.btLogoutAccount = btLogoutAccount;
    this.include = include;
    this.ivProtocolArrow = ivProtocolArrow;
    this.ivSafeCenter = ivSafeCenter;
    this.llSafeCenter = llSafeCenter;
    this.rlClearCatch = rlClearCatch;
    this.rlCurrentVersion = rlCurrentVersion;
    this.rlFeedBack = rlFeedBack;
    this.rlLostPas = rlLostPas;
    this.rlSafeCenter = rlSafeCenter;
    this.rlServiceCall = rlServiceCall;
    this.rlSet = rlSet;
    this.rlUserPrivacy = rlUserPrivacy;
    this.rlUserProtocol = rlUserProtocol;
    this.tvCatchLeftName = tvCatchLeftName;
    this.tvClearCatch = tvClearCatch;
    this.tvFeedBack = tvFeedBack;
    this.tvLostPas = tvLostPas;
    this.tvLostPasArrow = tvLostPasArrow;
    this.tvPrivacyLeftName = tvPrivacyLeftName;
    this.tvProtocolLeftName = tvProtocolLeftName;
    this.tvSafeCenter = tvSafeCenter;
    this.tvServiceCall = tvServiceCall;
    this.tvVersion = tvVersion;
  }

  /**
   * Left abstract so the subclass can register the model for change events, store it in
   * mAccountSet and request a rebind.
   */
  public abstract void setAccountSet(@Nullable AccountSettingViewModel accountSet);

  @Nullable
  public AccountSettingViewModel getAccountSet() {
    return mAccountSet;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new view tree is added
    // to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityAccountSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated earlier instead of inflating a new one; the layout id tells
    // the base class which layout the view came from.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
