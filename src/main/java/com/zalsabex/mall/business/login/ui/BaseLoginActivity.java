/*
 * Shared base for the login screens, with helpers that subclasses call from their own click
 * handlers. It offers a password show/hide toggle, a request for a phone verification code
 * followed by a 60-second resend countdown, a watcher that enables a button while one field has
 * text, and binding or unbinding the push registration id with the server. Each network call shows
 * the inherited progress dialog, binds the request to this activity's lifecycle through RxUtil,
 * and dismisses the dialog when data arrives. The countdown timer and the visibility flag belong
 * to each activity instance.
 */
package com.zalsabex.mall.business.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.Map;

public class BaseLoginActivity extends BaseMallActivity {


    /**
     * Set by countDown and cleared in onFinish, so it is null before any countdown and after one
     * completes; onDestroy cancels it only while it is non-null.
     */
    private CountDownTimer timer;
    /**
     * Starts false to match a field that begins masked, so the first is_visible call reveals the
     * text.
     */
    private boolean is_pas_visible; //密码是否可见


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected void startMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * 密码可视
     */
    protected void is_visible(EditText etVerificationCode, ImageView ivPasVisible) {
        // The flag, not the field's current transformation, picks the branch, so flag, field and
        // icon agree only while the field is toggled solely through this method.
        if (!is_pas_visible) {
            // A null transformation method displays the raw characters.
            etVerificationCode.setTransformationMethod(null);
            ivPasVisible.setImageResource(R.mipmap.pas_visible);
            is_pas_visible = true;
        } else {
            etVerificationCode.setTransformationMethod(new PasswordTransformationMethod());
            ivPasVisible.setImageResource(R.mipmap.pas_invisible);
            is_pas_visible = false;
        }
    }


    /**
     * Asks the server to send a code to the given phone and parses the reply as JSON with "code"
     * and "message". For example, {"code":0} starts the countdown on tvGainCode, while
     * {"code":1,"message":"m"} shows "m" in a toast and leaves the view enabled.
     */
    public void getPhoneCode(TextView tvGainCode, String phone) {
        dialogHandlerImp.showDialog();
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).mobileCode(phone)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))

                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("register", "register===" + t);
                        dialogHandlerImp.dismissDialog();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        Integer code = object.getInteger("code");
                        String message = object.getString("message");
                        if (code == 0) {
                            countDown(tvGainCode);

                        } else {
                            ToastUtils.show(message);
                        }

                    }
                });
    }

    /**
     * Shows the seconds left on tvGainCode and keeps it disabled until a full minute has passed,
     * then restores the original label.
     */
    public void countDown(TextView tvGainCode) {

        // The timer runs 60000 ms and ticks every 1000 ms, so the label changes about once a
        // second and the view is re-enabled only in onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 59500 ms gives 59.
                int seconds = (int) (millisUntilFinished / 1000);
                tvGainCode.setText(seconds + "s后重发");

                // The view is disabled again on every tick, so a tap cannot request another code
                // while the countdown is running.
                setGainCodeEnable(false, tvGainCode);

            }

            @Override
            public void onFinish() {
                timer.cancel();
                // Clearing the field means onDestroy has nothing to cancel once the countdown has
                // already finished.
                timer = null;
                tvGainCode.setText("获取验证码");
                setGainCodeEnable(true, tvGainCode);
            }
        }.start();

    }

    /**
     * A countdown still running stops with the screen, so it no longer ticks on its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void setGainCodeEnable(boolean enable, TextView tvGainCode) {
        tvGainCode.setEnabled(enable);  //获取验证码按钮可用
    }


    /**
     * Only the given field is watched, and the button's state is not set here. It keeps its layout
     * state until the first text change, and afterwards it is enabled exactly while that one field
     * is non-empty.
     */
    protected void editChangeListen(EditText editText, Button btn) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the base map from PhoneModelUtils with the user id, this device's push registration id
     * and the bind flag. The reply's content is not inspected, so any data reply counts as done:
     * true opens home and closes this screen, and false logs the user out.
     */
    public void bindJPush(boolean isBind) {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap();
        // userId is an inherited field and has to be set before this call, as LoginActivity does
        // in getUserInfo.
        map.put("userBo", userId);
        map.put("jPushId", JPushInterface.getRegistrationID(this));
        map.put("operaeType", isBind);
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).bindJPush(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("login", "bindjpush==" + t);
                        dialogHandlerImp.dismissDialog();
                        if (isBind) {
                            startMainActivity();
                        } else {
                            UserDataHelper.logOut();
                        }
                    }
                });
    }
}
