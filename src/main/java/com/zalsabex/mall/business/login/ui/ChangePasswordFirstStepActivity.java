/*
 * First step of the password change or reset. It collects a phone number and a verification code
 * and passes both to ChangePasswordActivity. The "type" extra picks the title, and the get-code
 * tap checks the number's format before calling getPhoneCode, which starts the resend countdown.
 * The Next tap checks the number again and requires a non-empty code. The code is not checked with
 * the server here, only forwarded, so it is checked when the next step submits it.
 */
package com.zalsabex.mall.business.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.ActivityChangePasswordNextBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.RegexUtils;

public class ChangePasswordFirstStepActivity extends BaseLoginActivity {

    private ActivityChangePasswordNextBinding binding;

    private String phoneNum, phoneCode;
    private int type;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password_next);
        ImmersionBar
                .with(this)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        phoneNum = getIntent().getStringExtra("phone_num");
        // If the extra is missing the value defaults to 1, and any value other than 1 selects the
        // second title.
        type = getIntent().getIntExtra("type", 1);
        binding.tvChangeTitle.setText(type == 1 ? "找回密码" : "修改密码");
        // Pre-fills the number from the extra, and a null extra leaves the field empty.
        binding.etPhoneNum.setText(phoneNum);
        editChangeListen(binding.etVerificationCode, binding.btnNext);
        binding.tvGainCode.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gain_code:
                // The number is re-read on each tap because the user may have edited the
                // pre-filled value.
                phoneNum = binding.etPhoneNum.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNum)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                getPhoneCode(binding.tvGainCode, phoneNum);
                break;
            case R.id.btn_next:
                // Next checks the number's format before the code, so a bad number shows its toast
                // even when the code is also empty.
                phoneCode = binding.etVerificationCode.getText().toString();
                phoneNum = binding.etPhoneNum.getText().toString();
                if (!RegexUtils.isMobileSimple(phoneNum)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // activity is the inherited context field.
                Intent intent = new Intent(activity, ChangePasswordActivity.class);
                intent.putExtra("phone_num", phoneNum);
                intent.putExtra("phone_code", phoneCode);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
