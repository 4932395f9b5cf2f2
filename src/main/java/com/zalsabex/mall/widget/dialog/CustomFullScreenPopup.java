/*
 * Full-screen login popup that reuses the login layout. It inflates that layout through data
 * binding, turns the code field into a password field of up to 30 characters, and routes every tap
 * through one onClick switch. Two text watchers keep the login button enabled only while both the
 * phone and password fields hold text. Login requires the protocol checkbox. On success the
 * activity's userId is reloaded from MMKV, a LOGIN_SUCCESS event is posted on EventBus, and the
 * popup dismisses. is_pas_visible carries the show/hide password state between taps.
 */
package com.zalsabex.mall.widget.dialog;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.login.ui.RegisterActivity;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityLoginBinding;
import com.zalsabex.mall.webview.utils.HttpGetDataUtils;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.TagEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomFullScreenPopup extends FullScreenPopupView implements View.OnClickListener {
    private BaseMallActivity activity;
    private ActivityLoginBinding binding;
    /**
     * False while the password is masked; is_visible flips it on each tap of the eye icon.
     */
    private boolean is_pas_visible;
    /**
     * Both fields are filled by login() from the inputs just before the request.
     */
    private String phone_num_str;
    private String password_str;

    public CustomFullScreenPopup(BaseMallActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        // Layout id given to XPopup; initView also inflates the same layout separately and adds it
        // as a child.
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // Null parent with attachToRoot false, so the addView call below attaches the view rather
        // than the inflater.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_login,
                null, false);
        addView(binding.getRoot());
        binding.etVerificationCode.setHint("请输入密码");
        // The code field serves as the password field here, with a hint, a password input type and
        // a 30-character cap.
        binding.etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.ivPasVisible.setOnClickListener(this);
        binding.tvLostPas.setOnClickListener(this);
        binding.tvPrivacyProtol.setOnClickListener(this);
        binding.tvRegisterProtol.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.close.setOnClickListener(this);

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher enables login only if the password field already has text, and
                // disables it whenever the phone field empties; e.g. typing a first digit while
                // the password is empty leaves the button disabled.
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
                // Same check from the password side: both fields must be non-empty, so clearing
                // either one disables login.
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
        switch (v.getId()) {
            case R.id.close:
                // The keyboard is hidden before the dismiss, so it does not stay open once the
                // popup is gone.
                KeyboardUtils.hideSoftInput(binding.etPhoneNum);
                dialog.dismiss();
                break;
            case R.id.iv_pas_visible:
                is_visible(binding.etVerificationCode, binding.ivPasVisible);
                break;
            case R.id.tv_lost_pas:
                IntentUtils.startLostPas(activity, "", 1);
                break;
            case R.id.btn_login:
                KeyboardUtils.hideSoftInput(binding.etPhoneNum);
                // An unchecked protocol box stops the request with a toast and leaves the fields
                // as typed.
                if (!binding.cbLoginProtocolTv.isChecked()) {
                    ToastUtils.show("请勾选协议");
                } else {
                    login();
                }
                break;
            case R.id.tv_register:
                Intent intent = new Intent(activity, RegisterActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_register_protol:
                IntentUtils.startWebView(activity, "https://static-files.shop.example/mall/agreement.html", "用户协议");
                break;
            case R.id.tv_privacy_protol:
                IntentUtils.startWebView(activity, "https://static-files.shop.example/mall/privacy.html", "隐私政策");
                break;
        }
    }

    protected void is_visible(EditText et_verification_code, ImageView iv_pas_visible) {
        if (!is_pas_visible) {
            // A null transformation shows the text as typed; the else branch restores masking.
            et_verification_code.setTransformationMethod(null);
            iv_pas_visible.setImageResource(R.mipmap.pas_visible);
            is_pas_visible = true;
        } else {
            et_verification_code.setTransformationMethod(new PasswordTransformationMethod());
            iv_pas_visible.setImageResource(R.mipmap.pas_invisible);
            is_pas_visible = false;
        }
    }

    private void login() {
        // The phone number is trimmed, but the password is sent as entered, so spaces in it count.
        phone_num_str = binding.etPhoneNum.getText().toString().trim();
        password_str = binding.etVerificationCode.getText().toString();
        HttpGetDataUtils.login(activity,
                phone_num_str,
                password_str, loginBean -> {
                    // Runs only on success. The activity's userId is read from MMKV under the key
                    // useId, not from loginBean, and the LOGIN_SUCCESS event is posted before the
                    // popup closes.
                    activity.userId = MMKVUtils.getString("useId");
                    EventBus.getDefault().post(new TagEvent(AppConstant.LOGIN_SUCCESS));
                    dialog.dismiss();
                });
    }

}
