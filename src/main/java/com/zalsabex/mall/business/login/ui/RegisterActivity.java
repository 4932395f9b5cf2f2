/*
 * Registration screen. Tapping the get-code view checks the number's format and calls
 * getPhoneCode, which runs the countdown on that view. Tapping register reads all four fields,
 * validates them in a fixed order and posts the password, code and phone. If the server answers
 * with code 0, the screen shows a toast and closes, returning to whichever screen opened it. Any
 * other code shows the server's message.
 */
package com.zalsabex.mall.business.login.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.databinding.ActivityRegisterBinding;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.RegexUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseLoginActivity {

    /**
     * binding is package-private, unlike the private bindings of the other screens.
     */
    ActivityRegisterBinding binding;
    private String phone_num_str;
    private String phone_code_str;
    private String confirmPassword;
    private String password;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Clears the included title bar's text.
        binding.include.normalTitle.setText("");
        binding.tvGainCode.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
    }

    private void register() {
        dialogHandlerImp.showDialog();
        KeyboardUtils.hideSoftInput(activity);
        // A plain HashMap is used, so only these three keys are sent. The other requests here
        // start from PhoneModelUtils.getMap instead.
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("code", phone_code_str);
        map.put("phone", phone_num_str);
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).register(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))

                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("login", "register==" + t);
                        dialogHandlerImp.dismissDialog();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        // The code is unboxed as an integer, and 0 means success.
                        if (object.getInteger("code") == 0) {
                            ToastUtils.show("注册成功,去登录吧~");
                            finish();
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gain_code:
                String s = binding.etPhoneNum.getText().toString();
                if (!RegexUtils.isMobileSimple(s)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                // v is the tapped get-code view, cast to TextView so the countdown writes its
                // label onto it.
                getPhoneCode((TextView) v, s);
                break;
            case R.id.btn_register:
                // Only the phone number is trimmed, so spaces in the password and confirmation are
                // compared as typed.
                phone_num_str = binding.etPhoneNum.getText().toString().trim();
                phone_code_str = binding.etCode.getText().toString();
                confirmPassword = binding.etConfirmPassword.getText().toString();
                password = binding.etPassword.getText().toString();
                // The checks run in order: phone, password, confirmation, match, then code, and
                // the first one that fails shows its toast and stops. For example, password "abc"
                // with confirmation "abd" stops at the match check without looking at the code. At
                // this point the phone only has to be non-empty, with no format check.
                if (TextUtils.isEmpty(phone_num_str)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                if (!confirmPassword.equals(password)) {
                    ToastUtils.show("两次密码不一致");
                    return;
                }

                if (TextUtils.isEmpty(phone_code_str)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // register() shows the dialog and hides the keyboard itself before sending.
                register();
                break;
            default:
                break;
        }
    }
}
