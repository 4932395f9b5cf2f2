/*
 * Account settings screen. It inflates its layout through data binding and hands the binding a
 * view model built around this activity.
 */
package com.zalsabex.mall.business.mine.ui;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.login.ui.BaseLoginActivity;
import com.zalsabex.mall.business.mine.viewmodel.AccountSettingViewModel;
import com.zalsabex.mall.databinding.ActivityAccountSettingBinding;

public class AccountSettingActivity extends BaseLoginActivity {

    public ActivityAccountSettingBinding binding;

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before the view model is attached to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting);
        binding.setAccountSet(new AccountSettingViewModel(this));
    }
}
