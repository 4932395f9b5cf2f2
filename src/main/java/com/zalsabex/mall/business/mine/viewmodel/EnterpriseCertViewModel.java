/*
 * Backs the enterprise certification form. The constructor prefills the fields from the
 * certification the Mine tab saved; click(View) opens the image picker or calls submit. submit
 * checks the six text fields, then the phone format, then the licence url, and stops at the first
 * failure with a toast. The licence url is state kept on the activity: it is set here when a saved
 * photo exists and also set by the activity after an upload. On code 0 the view model posts
 * LOGIN_SUCCESS on EventBus and closes the activity.
 */
package com.zalsabex.mall.business.mine.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.mine.bean.EnterpriseBean;
import com.zalsabex.mall.business.mine.ui.EnterpriseCertActivity;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityEnterpriceCertificationBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.gallery.ChooseImgDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RegexUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Enterprise certification form: iv_front picks the business licence (uploaded by the activity),
 * bt_submit certifies (shm/enterprise/{memberId}), bt_audit asks for a manual review
 * (shm/company/apply) with the same fields.
 */
public class EnterpriseCertViewModel {

    private EnterpriseCertActivity activity;

    public EnterpriseCertViewModel(EnterpriseCertActivity activity) {
        this.activity = activity;
        initData();
    }

    /**
     * Fills the form with the certification the Mine tab last loaded.
     */
    private void initData() {
        EnterpriseBean bean = MMKVUtils.getParcelable(AppConstant.ENTERPRISE, EnterpriseBean.class);
        // With no saved certification, every field and the licence url stay as they are.
        if (bean == null) {
            return;
        }
        ActivityEnterpriceCertificationBinding binding = activity.binding;
        binding.etCompanyName.setText(bean.companyName);
        binding.etCompanyAddress.setText(bean.companyAddress);
        binding.etTaxCode.setText(bean.unifiedSocialCreditCode);
        binding.etLegalName.setText(bean.legalName);
        binding.etLegalIdNum.setText(bean.legalIdNo);
        binding.etPhoneNum.setText(bean.legalMobile);
        // A saved photo url counts as already uploaded, so a resubmit passes the licence check
        // without a new image being picked.
        if (!TextUtils.isEmpty(bean.businessLicensePhoto)) {
            activity.legalLicensePicUrl = bean.businessLicensePhoto;
            Glide.with(activity).load(bean.businessLicensePhoto).into(binding.ivFront);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                ChooseImgDialog.show(activity);
                break;
            case R.id.bt_submit:
                submit(false);
                break;
            case R.id.bt_audit:
                submit(true);
                break;
            default:
                break;
        }
    }

    private void submit(boolean manual) {
        ActivityEnterpriceCertificationBinding binding = activity.binding;
        // The form's fields are added on top of whatever PhoneModelUtils.getMap() returns.
        Map<String, Object> map = PhoneModelUtils.getMap();
        // The || chain stops at the first empty field, so only that field's hint is shown and
        // later fields are not read. For example, an empty address shows "请输入企业地址" after
        // companyName has already been put.
        if (!put(map, "companyName", binding.etCompanyName, "请输入企业名称")
                || !put(map, "companyAddress", binding.etCompanyAddress, "请输入企业地址")
                || !put(map, "unifiedSocialCreditCode", binding.etTaxCode, "请输入统一社会信用代码")
                || !put(map, "legalName", binding.etLegalName, "请输入法人姓名")
                || !put(map, "legalIdNo", binding.etLegalIdNum, "请输入法人身份证号")
                || !put(map, "legalMobile", binding.etPhoneNum, "请输入法人手机号")) {
            return;
        }
        // The phone format is checked only once all fields are non-empty, using the trimmed text.
        if (!RegexUtils.isMobileSimple(binding.etPhoneNum.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(activity.legalLicensePicUrl)) {
            ToastUtils.show("请上传营业执照");
            return;
        }
        map.put("businessLicensePhoto", activity.legalLicensePicUrl.toString());

        HomeHttpClientApi api = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        Observable<String> request;
        // Manual review sends memberId in the body; direct certification sends the same userId as
        // the path segment instead, and its body has no memberId.
        if (manual) {
            map.put("memberId", activity.userId);
            request = api.manualApply(map);
        } else {
            request = api.certEnterprise(activity.userId, map);
        }
        // The loading dialog appears only after validation has passed, so an early return never
        // leaves it showing.
        activity.dialogHandlerImp.showDialog();
        request.compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("cert", "enterprise==" + t);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            ToastUtils.show(manual ? "已提交人工审核" : "认证信息已提交");
                            // LOGIN_SUCCESS makes the Mine tab reload its certification state.
                            EventBus.getDefault().post(new TagEvent(AppConstant.LOGIN_SUCCESS));
                            activity.finish();
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * Puts the trimmed text under key; an empty field shows hint instead and returns false.
     */
    private static boolean put(Map<String, Object> map, String key, EditText editText, String hint) {
        // Input made only of whitespace trims to empty and is rejected like an empty field.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show(hint);
            return false;
        }
        map.put(key, text);
        return true;
    }
}
