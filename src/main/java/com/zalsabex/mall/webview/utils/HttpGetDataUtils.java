/*
 * Runs three backend requests for a BaseMallActivity: login, the first page of delivery addresses,
 * and the order cost details. Each one shows the activity's loading dialog, gets an API interface
 * from HttpManager, applies RxUtil's lifecycle and scheduler binding, and subscribes with a
 * BaseDataSubscriber that sends request errors to the activity's httpErrorHandlerImp. In
 * onDataNext the dialog is dismissed and the body is parsed as JSON. When "code" is 0, the "data"
 * part goes to the caller's OnSuccess.
 */
package com.zalsabex.mall.webview.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.home.view.OnSuccess;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpGetDataUtils {

    //登录接口
    public static void login(BaseMallActivity activity, String phone, String password, OnSuccess onSuccess) {
        // On success, the returned data is saved through UserDataHelper before onSuccess runs, so
        // the callback always follows the save. Any other code shows the server's "message" as a
        // toast.
        activity.dialogHandlerImp.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        // The account type is fixed to "member", and the phone number is sent as the username.
        map.put("type", "member");
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).login(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("login", "login==" + t);
                        activity.dialogHandlerImp.dismissDialog();

                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        if (jsonObject.getInteger("code") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            UserDataHelper.saveUserData(data);
                            onSuccess.onSuccess(data);
                        }else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }

    //查询地址列表
    public static void queryAddress(BaseMallActivity activity, OnSuccess onSuccess) {
        // Only the first page of AppConstant.PAGE_SIZE addresses is fetched, so a user with more
        // than that sees only those.
        Map<String, Object> params = PhoneModelUtils.getMap();
        params.put("pageIndex", 1);
        params.put("pageSize", AppConstant.PAGE_SIZE);
        activity.dialogHandlerImp.showDialog();
        // The list is requested for activity.userId, so that field must be set before this method
        // is called.
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).addressList(activity.userId, params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("address", "addressList==" + t);
                        activity.dialogHandlerImp.dismissDialog();

                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        // With a non-zero code the dialog is already closed, but onSuccess is not
                        // called and no message is shown.
                        if (jsonObject.getInteger("code") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The "rows" array is written back to a JSON string and parsed into a
                            // typed AddressBean list, which is what onSuccess receives. An empty
                            // rows array gives an empty list.
                            List<AddressBean> addressBeans = JSON.parseArray(data.getJSONArray("rows").toString(), AddressBean.class);
                            onSuccess.onSuccess(addressBeans);
                        }
                    }
                });
    }

    //获取订单费用明细
    public static void getOrderPrice(BaseMallActivity activity, OnSuccess onSuccess) {
        // Starts from the map that PhoneModelUtils.getMap returns and adds only pageIndex. Unlike
        // queryAddress, it sends no pageSize.
        Map<String, Object> params = PhoneModelUtils.getMap();
        params.put("pageIndex", 1);
        activity.dialogHandlerImp.showDialog();
        HttpManager.getInstance().getApi(OrderHttpClientApi.class).costDetail(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("address", "addressList==" + t);
                        activity.dialogHandlerImp.dismissDialog();

                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        if (jsonObject.getInteger("code") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The whole "data" object is passed on unparsed, so the caller reads
                            // the cost fields from the JSONObject itself.
                            onSuccess.onSuccess(data);
                        }
                    }
                });
    }

}
