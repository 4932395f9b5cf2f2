/*
 * Second step of the password change: it takes the phone number and code that the first-step
 * screen passes as intent extras and asks the user for a new password of at most 30 characters.
 * The confirm button becomes enabled once the password field has text, and tapping it posts phone,
 * code and password together. If the server answers with code 0, the screen closes itself and also
 * asks AppManager to close the first-step screen, so the whole flow ends. Any other code shows the
 * server's message and leaves the screen open for another try.
 */
package com.zalsabex.mall.business.login.ui;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.databinding.ActivityChangePasswordBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.Map;

public class ChangePasswordActivity extends BaseLoginActivity {

    /**
     * phoneNum and phoneCode come only from the "phone_num" and "phone_code" extras and stay null
     * if the screen is started without them.
     */
    private ActivityChangePasswordBinding binding;
    private String password;
    private String phoneNum;
    private String phoneCode;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        ImmersionBar
                .with(this)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        // LengthFilter truncates anything beyond 30 characters, including pasted text.
        binding.etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editChangeListen(binding.etNewPassword, binding.btnSure);
        phoneNum = getIntent().getStringExtra("phone_num");
        phoneCode = getIntent().getStringExtra("phone_code");
        // This activity is the listener for both views, and onClick tells them apart by view id.
        binding.ivPasVisible.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_pas_visible:
                is_visible(binding.etNewPassword, binding.ivPasVisible);
                break;
            case R.id.btn_sure:
                // The password is read at tap time, so later edits are picked up on the next tap.
                password = binding.etNewPassword.getText().toString();
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        dialogHandlerImp.showDialog();
        // The request starts from the base entries that PhoneModelUtils.getMap supplies and adds
        // the three fields the server expects.
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("mobile", phoneNum);
        map.put("newPassword", password);
        map.put("code", phoneCode);

        HttpManager.getInstance().getApi(HomeHttpClientApi.class).changePas(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("change", "change===" + t);
                        dialogHandlerImp.dismissDialog();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        Integer code = object.getInteger("code");
                        String message = object.getString("message");
                        // Only an integer code of 0 counts as success.
                        if (code == 0) {
                            ToastUtils.show("操作成功~");
                            finish();
                            // The first-step screen is closed as well, so neither step of the flow
                            // is left behind this one.
                            AppManager.getInstance().finishActivity(ChangePasswordFirstStepActivity.class);
                        } else {
                            ToastUtils.show(message);

                        }
                    }
                });
    }

}
