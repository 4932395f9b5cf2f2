/*
 * Drives the account settings screen through the activity's binding. The constructor fills in the
 * title, service number, cache size and version, and wires the change-password and close-account
 * rows; every other row reaches click(View), which switches on the view id. Closing the account
 * runs only after its confirm dialog, and it logs the member out only when the server returns code
 * 0. The cache size is measured from the cache folders each time it is shown.
 */
package com.zalsabex.mall.business.mine.viewmodel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.business.mine.ui.AccountSettingActivity;
import com.zalsabex.mall.business.mine.ui.FeedBackActivity;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.CacheUtil;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.io.File;
import java.util.Locale;

/**
 * Account settings rows. The binding routes the rows' clicks to click(View); the two rows inside
 * the safety section (change password, close account) are wired here.
 */
public class AccountSettingViewModel extends BaseObservable {

    /**
     * Source of the binding, the loading dialog and the HTTP error handler that every method below
     * reads.
     */
    private AccountSettingActivity activity;

    public AccountSettingViewModel(AccountSettingActivity activity) {
        this.activity = activity;
        initUi();
    }

    private void initUi() {
        activity.binding.include.normalTitle.setText("设置");
        activity.binding.tvServiceCall.setText(AppConstant.serviceCall);
        activity.binding.tvClearCatch.setText(cacheSizeText());
        try {
            // The version label is the installed package's versionName with a "V" prefix; if the
            // lookup throws NameNotFoundException, the error is logged and the label keeps its
            // layout text.
            activity.binding.tvVersion.setText("V" + activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("setting", "version", e);
        }
        // Opens the lost-password flow with the phone number saved under CURRENT_PHONE_NUM and the
        // value 2.
        activity.binding.rlLostPas.setOnClickListener(v ->
                IntentUtils.startLostPas(activity, MMKVUtils.getString(AppConstant.CURRENT_PHONE_NUM), 2));
        // closeAccount runs only from the dialog's confirm callback, so a single tap on the button
        // sends nothing.
        activity.binding.btLogoutAccount.setOnClickListener(v ->
                CommonConfirmDialog.showConfirmDialog(activity, "注销账号", "注销后账号信息将无法找回，确定注销吗？", o -> closeAccount()));
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_safe_center:
                // Toggles the safety section: a hidden section (GONE or INVISIBLE) becomes VISIBLE
                // and its arrow turns 180 degrees; a visible one becomes GONE and its arrow goes
                // back to 0.
                boolean open = activity.binding.llSafeCenter.getVisibility() != View.VISIBLE;
                activity.binding.llSafeCenter.setVisibility(open ? View.VISIBLE : View.GONE);
                activity.binding.ivSafeCenter.setRotation(open ? 180 : 0);
                break;
            case R.id.rl_user_protocol:
                IntentUtils.startWebView(activity, AppConstant.REGISTER_AGREEMENT, "用户协议");
                break;
            case R.id.rl_user_privacy:
                IntentUtils.startWebView(activity, AppConstant.PRIVACY_AGREEMENT, "隐私政策");
                break;
            case R.id.rl_clear_catch:
                CacheUtil.clearAllCache(activity);
                // Measured again after clearing, so the label shows what is left, e.g. "0K" when
                // both cache folders are now empty.
                activity.binding.tvClearCatch.setText(cacheSizeText());
                ToastUtils.show("缓存已清除");
                break;
            case R.id.rl_current_version:
                ToastUtils.show("当前版本" + activity.binding.tvVersion.getText());
                break;
            case R.id.rl_feed_back:
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                break;
            case R.id.rl_service_call:
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstant.serviceCall)));
                break;
            case R.id.bt_logout:
                // Unbinding the push id ends in UserDataHelper.logOut, which opens the login page.
                CommonConfirmDialog.showConfirmDialog(activity, "退出登录", "确定退出当前账号吗？", o -> activity.bindJPush(false));
                break;
            default:
                break;
        }
    }

    /**
     * Closes the account on the server (shm/member/unregister), then logs out.
     */
    private void closeAccount() {
        // The loading dialog is shown before the request and dismissed at the top of onDataNext,
        // before the code is checked.
        activity.dialogHandlerImp.showDialog();
        HomeHttpClientApi api = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        api.closeAccount()
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("setting", "closeAccount==" + t);
                        activity.dialogHandlerImp.dismissDialog();
                        // The body is a JSON object. Code 0 means the account is closed; any other
                        // code shows the server's message and leaves the member logged in.
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            ToastUtils.show("账号已注销");
                            UserDataHelper.logOut();
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * Size of what CacheUtil.clearAllCache deletes, e.g. "0K" or "1.5M".
     */
    private String cacheSizeText() {
        // Adds the internal and external cache folders. Below 1 MiB the result is whole kilobytes
        // rounded down (500000 bytes gives "488K"); otherwise it is megabytes to one decimal place
        // (1572864 bytes gives "1.5M"). Locale.US keeps the decimal point a dot.
        long size = size(activity.getCacheDir()) + size(activity.getExternalCacheDir());
        return size < 1024 * 1024 ? (size / 1024) + "K" : String.format(Locale.US, "%.1fM", size / 1048576f);
    }

    private static long size(File file) {
        // A null folder (getExternalCacheDir returns null when external storage is unavailable) or
        // a path that does not exist counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // A directory adds up its children recursively; when listFiles returns null, such as on an
        // I/O error, the folder is treated as empty.
        for (File child : children == null ? new File[0] : children) {
            size += size(child);
        }
        return size;
    }
}
