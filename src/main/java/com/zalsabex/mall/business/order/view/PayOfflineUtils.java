/*
 * Runs the payment steps for one order on behalf of an activity. pay either fetches the shop's
 * bank account at once or first shows a one-option bottom sheet, and the choice there depends on
 * whether payMethod contains offlinePay; otherwise it opens payGatewayUrl in a web view. The
 * account dialog will not submit until a voucher is set, which noticeVoucher does and setImage
 * undoes. Submit posts payOffline with orderId, shopId, the account's accountId and reservedMobile
 * and the voucher, then calls onSuccess on code 0. The static payOnline uses no instance state: it
 * sends the bill code and the amount in cents, then opens the returned url.
 */
package com.zalsabex.mall.business.order.view;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.view.OnSuccess;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.zalsabex.mall.widget.dialog.gallery.ChooseImgDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.Map;

public class PayOfflineUtils {
    BaseMallActivity activity;
    OnSuccess onSuccess;
    /**
     * Set only when the account dialog is built, so it is null before showBankAccountDialog runs
     * and setImage has no view to load into.
     */
    public ImageView iv_pz;

    /**
     * shopId is both the key for the bank account lookup and the tenantId in the offline payment
     * request.
     */
    public PayOfflineUtils(BaseMallActivity activity, String orderId, String shopId, OnSuccess onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.orderId = orderId;
        this.shopId = shopId;
    }

    /**
     * When isPay is true it goes straight to the bank account; otherwise the user first picks from
     * a one-entry sheet.
     */
    public void pay(boolean isPay, OrderListBean bean) {
        if (isPay) {
            getAccount();
        } else {
            String[] strings;
            if (bean.payMethod.contains("offlinePay")) {
                strings = new String[]{"线下支付"};
            } else {
                strings = new String[]{"企业网银支付"};
            }

            CommonConfirmDialog.bottomDialog(activity, strings, new OnSuccess() {
                @Override
                public void onSuccess(Object content) {
                    int payIndex = (int) content;
                    // The action uses the same payMethod test as the sheet's label, so the picked
                    // index does not change the path; a null payMethod throws here and at the
                    // label test.
                    if (bean.payMethod.contains("offlinePay")) {
                        getAccount();
                    } else {
                        IntentUtils.startWebView(activity, bean.payGatewayUrl, "支付");
                    }
                }
            });
        }
    }

    /**
     * Loads the shop's receiving account by shopId. A response code of 0 opens the account dialog
     * with the data object; any other code shows the server message as a toast.
     */
    private void getAccount() {
        OrderHttpClientApi payHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        payHttpClientApi.getBankAccount(shopId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber() {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "payOfflineAccount==" + data);
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
                        // getInteger returns a boxed value, so a response without code throws when
                        // it is unboxed to int.
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                            showBankAccountDialog(dataJSONObject);
                        } else {
                            String msg = jsonObject.getString("message");
                            ToastUtils.show(msg);
                        }
                    }
                });
    }


    /**
     * Null means no uploaded voucher is known. The submit button reads it on each tap, and
     * payOffline sends it as paymentVoucher.
     */
    private String voucher;

    /**
     * Receives the uploaded voucher from outside; submit is blocked until this is non-null, and
     * again from each new image until its own upload is in.
     */
    public void noticeVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * Depends on iv_pz, which exists only after showBankAccountDialog has built its layout.
     */
    public void setImage(String image) {
        voucher = null;
        Glide.with(activity).load(image).into(iv_pz);
    }

    /**
     * The same data object fills the labels and is later passed to payOffline, which reads
     * accountId and reservedMobile from it. Outside taps don't close the dialog, so only the later
     * and submit buttons end it.
     */
    private void showBankAccountDialog(JSONObject data) {
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_account).setConvertListener((holder, dialog) -> {
            TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
            TextView tv_bank_name = holder.getView(R.id.tv_bank_name);
            TextView tv_open_bank_name = holder.getView(R.id.tv_open_bank_name);
            TextView tv_bank_num = holder.getView(R.id.tv_bank_num);

            TextView tv_later = holder.getView(R.id.tv_later);
            TextView tv_submit = holder.getView(R.id.tv_submit);
            // Kept in the field so setImage can load a picked image into this view after the
            // dialog is shown.
            iv_pz = holder.getView(R.id.iv_pz);
            tv_shop_name.setText("店铺：" + data.getString("shopName"));
            tv_bank_name.setText("银行：" + data.getString("bankName"));
            tv_open_bank_name.setText("开户行：" + data.getString("openBank"));
            tv_bank_num.setText("银行卡号：" + data.getString("account"));
            iv_pz.setOnClickListener(v -> {
                ChooseImgDialog.show(activity);
            });
            tv_submit.setOnClickListener(v -> {
                if (voucher == null) {
                    ToastUtils.show("请上传凭证~");
                } else {
                    // The dialog closes before the request is made; voucher is read when
                    // payOffline builds its params.
                    dialog.dismiss();
                    payOffline(data);
                }
            });
            tv_later.setOnClickListener(v -> dialog.dismiss());

        }).setDimAmount(0.3f).setAnimStyle(R.style.PopupWindow).setMargin(30).setShowBottom(false).setOutCancel(false)
                .show(activity.getSupportFragmentManager());
    }

    /*
     * 线下支付
     * */
    public void payOffline(JSONObject jsonObject) {
        // The loading dialog is dismissed in onDataNext, once a response body arrives.
        activity.dialogHandlerImp.showDialog();
        OrderHttpClientApi payHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> params = PhoneModelUtils.getMap();
        params.put("orderId", orderId);
        params.put("accountId", jsonObject.getString("accountId"));
        params.put("mobile", jsonObject.getString("reservedMobile"));
        params.put("paymentVoucher", voucher);
        params.put("tenantId", shopId);
        payHttpClientApi.payOffline(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "payOffline==" + data);
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
                        int code = jsonObject.getInteger("code");
                        // Dismissed before code is checked, so the loading dialog closes for both
                        // success and error codes.
                        activity.dialogHandlerImp.dismissDialog();
                        if (code == 0) {
                            ToastUtils.show("支付成功,请等待审核~");
                            // Reached only for code 0, and always with an empty string.
                            onSuccess.onSuccess("");
                        } else {
                            String msg = jsonObject.getString("message");
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    private String orderId, shopId;

    /*
     * 线上支付
     * */
    public static void payOnline(BaseMallActivity activity, JSONObject orderDetailJsonObject, String remark) {
        activity.dialogHandlerImp.showDialog();
        OrderHttpClientApi payHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> params = PhoneModelUtils.getMap();
        params.put("billCode", orderDetailJsonObject.getString("paymentBillCode"));
        // The amount is sent in whole cents, e.g. 34.51 gives 3451; a missing totalPrice throws on
        // unboxing.
        params.put("amount", Math.round(orderDetailJsonObject.getDouble("totalPrice") * 100));
        params.put("remark", remark);
        payHttpClientApi.payOnline(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "payOnline==" + data);
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
                        int code = jsonObject.getInteger("code");
                        activity.dialogHandlerImp.dismissDialog();
                        if (code == 0) {
                            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                            IntentUtils.startWebView(activity, dataJSONObject.getString("url"), "支付");
                            // ConfirmOrderActivity is finished through AppManager after the
                            // payment page starts. On a nonzero code it stays open and the message
                            // is shown as a toast.
                            AppManager.getInstance().finishActivity(ConfirmOrderActivity.class);
                        } else {
                            String msg = jsonObject.getString("message");
                            ToastUtils.show(msg);
                        }
                    }
                });
    }
}
