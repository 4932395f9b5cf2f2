/*
 * Password login screen. The login button is enabled only while both the phone and password fields
 * contain text, and a tap also requires the protocol checkbox. login() hands the credentials to
 * HttpGetDataUtils.login, and its callback calls getUserInfo. On code "0" that method stores the
 * phone, user id and nickname in MMKV, sets the inherited userId and calls bindJPush(true), whose
 * reply opens home. The other taps toggle password visibility, open the lost-password flow, open
 * the two policy pages in a web view, or start RegisterActivity.
 */
package com.zalsabex.mall.business.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.databinding.ActivityLoginBinding;
import com.zalsabex.mall.webview.utils.HttpGetDataUtils;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

public class LoginActivity extends BaseLoginActivity {

    private ActivityLoginBinding binding;

    /**
     * Filled in login() so that getUserInfo saves the same phone that was submitted, even if the
     * field changes while the request is in flight.
     */
    private String phone_num_str;
    private String password_str;
    private String publicKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.etVerificationCode.setHint("请输入密码");
        // Combining the text class with the password variation masks the input, and is_visible
        // later swaps the transformation method on this field.
        binding.etVerificationCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.ivPasVisible.setOnClickListener(this);
        binding.tvLostPas.setOnClickListener(this);
        binding.tvPrivacyProtol.setOnClickListener(this);
        binding.tvRegisterProtol.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher can only enable the button when the password already has text, and
                // it disables the button whenever the phone field is emptied. For example, phone
                // "1" with an empty password leaves the button as it was.
                if (s.length() > 0) {
                    if (binding.etVerificationCode.getText().length() > 0) {
                        binding.btnLogin.setEnabled(true);
                    }

                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password watcher checks both fields, so whichever field the user edits last
                // decides the button's state.
                if (s.length() > 0 && binding.etPhoneNum.getText().toString().length() > 0) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                // The keyboard is hidden before the checkbox test, so it also closes when the
                // unchecked-box toast is shown.
                KeyboardUtils.hideSoftInput(activity);
                if (!binding.cbLoginProtocolTv.isChecked()) {
                    ToastUtils.show("请勾选协议");
                } else
                    login();
                break;
            case R.id.iv_pas_visible:
                is_visible(binding.etVerificationCode, binding.ivPasVisible);
                break;
            case R.id.tv_lost_pas:
                IntentUtils.startLostPas(this, "", 1);
                break;
            case R.id.tv_privacy_protol:
                IntentUtils.startWebView(this, "https://static-files.example/mall/privacy.html", "隐私政策");
                break;
            case R.id.tv_register_protol:
                IntentUtils.startWebView(this, "https://static-files.example/mall/agreement.html", "用户协议");
                break;
            case R.id.tv_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * The dialog is dismissed for any reply, but nothing is stored or bound unless the code is
     * "0", and other codes show no message.
     */
    private void getUserInfo(String tokenId) {
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).userInfo(tokenId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("person", "userinfo==" + t);
                        dialogHandlerImp.dismissDialog();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        // The code is compared as the string "0". getString turns a numeric 0 into
                        // "0", so this works whether the server sends a number or a string.
                        if (object.getString("code").equals("0")) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            MMKVUtils.save("CURRENT_PHONE_NUM", phone_num_str);
                            // The id is stored under "useId", the same key that the callback in
                            // login() reads back.
                            MMKVUtils.save("useId", jsonObject.getString("userId"));
                            MMKVUtils.save("USER_NICK", jsonObject.getString("username"));
                            // userId must be assigned before bindJPush, which copies it into the
                            // request map.
                            userId = jsonObject.getString("userId");
                            bindJPush(true);
                        }
                    }
                });
    }

    private void login() {
        // The phone is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        phone_num_str = binding.etPhoneNum.getText().toString().trim();
        password_str = binding.etVerificationCode.getText().toString();
        // The push id is bound for the member (getUserInfo, then bindJPush) before home opens.
        HttpGetDataUtils.login(this, phone_num_str, password_str, content ->
                getUserInfo(MMKVUtils.getString("useId")));
    }
}
