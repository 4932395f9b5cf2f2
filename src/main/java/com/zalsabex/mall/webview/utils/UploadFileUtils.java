/*
 * Uploads one image file as a multipart form together with extra parameters and shows the
 * activity's loading dialog while the request runs. On response code 0, the "data" string goes to
 * OnSuccess; otherwise the server's "message" is shown as a toast. RxUtil binds the request to the
 * activity's lifecycle and schedulers, and request errors go to the activity's
 * httpErrorHandlerImp.
 */
package com.zalsabex.mall.webview.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.business.home.view.OnSuccess;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtils {

    public static void uploadFileOCR(BaseActivity activity, File photoFile, Map<String, String> paramsOCR, OnSuccess onSuccess) {
        activity.dialogHandlerImp.showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestBody;//构建请求体
        requestBody = RequestBody.create(MediaType.parse("image/*"), photoFile);
        // The form field is named "files", and the file's own name is sent as the filename.
        builder.addFormDataPart("files", photoFile.getName(), requestBody);
        MultipartBody body = builder.build();
        HttpManager.getInstance().getApi(OrderHttpClientApi.class).uploadTencentCloud(body, paramsOCR)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("sales", "upload==file" + t);
                        // The dialog is dismissed before the code check, so it closes for both
                        // outcomes.
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject)JSON.parse(t);
                        if(jsonObject.getInteger("code") == 0){
                            String data = jsonObject.getString("data");
                            onSuccess.onSuccess(data);
                        }else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }
}
