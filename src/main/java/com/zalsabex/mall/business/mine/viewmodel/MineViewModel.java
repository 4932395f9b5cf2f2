/*
 * Drives the Mine tab through the fragment's binding. The constructor shows the saved phone number
 * and loads the certification. That certification is saved in MMKV under AppConstant.ENTERPRISE,
 * where EnterpriseCertViewModel reads it to prefill its form; getEnterpriseInfo is public, so it
 * can run again later. click(View) lets settings and feedback through at once and sends every
 * other id through the host activity's login check first.
 */
package com.zalsabex.mall.business.mine.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.business.mine.bean.EnterpriseBean;
import com.zalsabex.mall.business.mine.ui.AccountSettingActivity;
import com.zalsabex.mall.business.mine.ui.EnterpriseCertActivity;
import com.zalsabex.mall.business.mine.ui.FeedBackActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;
import com.zalsabex.mall.business.order.ui.ContractListActivity;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

/**
 * The Mine tab: the member's phone and certification state, and the entries to orders, enquiries,
 * contracts, addresses, certification, feedback and settings.
 * fragment_mine: texts tv_person_phone and tv_cert_state; the binding (variable person) routes
 * the clicks of tv_person_phone, iv_setting, tv_all_order, tv_wait_sign, tv_wait_pay,
 * tv_wait_send, tv_wait_receive, rl_enquiry, rl_contract, rl_address, rl_enterprise_cert and
 * rl_feed_back to click(View).
 */
public class MineViewModel {

    private MineFragment fragment;
    private Context mContext;

    public MineViewModel(MineFragment fragment) {
        this.fragment = fragment;
        // The context is read once, at construction; the fragment must already be attached, or
        // this is null and every startActivity below throws.
        mContext = fragment.getContext();
        initUi();
        getEnterpriseInfo();
    }

    private void initUi() {
        String phone = MMKVUtils.getString(AppConstant.CURRENT_PHONE_NUM);
        // With no saved number the text is "去登录"; a tap on it goes to the login check in click.
        fragment.binding.tvPersonPhone.setText(phone == null ? "去登录" : phone);
    }

    /**
     * Loads the member's certification (shm/enterprise/{memberId}), keeps it under
     * AppConstant.ENTERPRISE for the certification form and shows its state.
     */
    public void getEnterpriseInfo() {
        // When logged out, the state is set locally and no request is made; the saved
        // certification is left as it was.
        if (!UserDataHelper.isLogin()) {
            fragment.binding.tvCertState.setText("未认证");
            return;
        }
        HomeHttpClientApi api = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        // The path segment is the id saved under AppConstant.useId.
        api.enterpriseInfo(MMKVUtils.getString(AppConstant.useId))
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("mine", "enterpriseInfo==" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // A successful response whose data is null still saves an empty bean,
                            // which replaces any older certification the form would otherwise
                            // prefill.
                            EnterpriseBean bean = data == null ? new EnterpriseBean() : data.toJavaObject(EnterpriseBean.class);
                            MMKVUtils.save(AppConstant.ENTERPRISE, bean);
                            // Enterprise certification takes precedence: with both flags set the
                            // text is "企业已认证", and with neither it is "未认证".
                            fragment.binding.tvCertState.setText(bean.enterpriseCertificate ? "企业已认证"
                                    : bean.personCertificate ? "个人已认证" : "未认证");
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                mContext.startActivity(new Intent(mContext, AccountSettingActivity.class));
                // Settings and feedback return here, before the login check, so they open while
                // logged out.
                return;
            case R.id.rl_feed_back:
                mContext.startActivity(new Intent(mContext, FeedBackActivity.class));
                return;
            default:
                break;
        }
        // Every other entry needs a member; when logged out this shows the login popup instead.
        if (!((BaseMallActivity) fragment.getActivity()).clickJump()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_all_order:
                // Each order entry passes its own index straight to IntentUtils.startOrderList;
                // the five values used are 0, 1, 2, 4 and 5.
                IntentUtils.startOrderList(mContext, 0);
                break;
            case R.id.tv_wait_sign:
                IntentUtils.startOrderList(mContext, 1);
                break;
            case R.id.tv_wait_pay:
                IntentUtils.startOrderList(mContext, 2);
                break;
            case R.id.tv_wait_send:
                IntentUtils.startOrderList(mContext, 4);
                break;
            case R.id.tv_wait_receive:
                IntentUtils.startOrderList(mContext, 5);
                break;
            case R.id.rl_enquiry:
                IntentUtils.startEnquiryList(mContext);
                break;
            case R.id.rl_contract:
                mContext.startActivity(new Intent(mContext, ContractListActivity.class));
                break;
            case R.id.rl_address:
                // Starts the address list from the host activity rather than from mContext.
                IntentUtils.startAddressList(fragment.getActivity());
                break;
            case R.id.rl_enterprise_cert:
                mContext.startActivity(new Intent(mContext, EnterpriseCertActivity.class));
                break;
            default:
                // tv_person_phone: only the login above.
                break;
        }
    }
}
