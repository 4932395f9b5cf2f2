/*
 * Keeps the logged-in state in MMKV. saveUserData stores user fields and the token from a login
 * reply, and isLogin treats a non-empty stored token as logged in. Logout wipes the caches and
 * storage before opening the login screen.
 */
package com.zalsabex.mall.business.login.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.business.login.ui.LoginActivity;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.elnoro.baselib.base.BaseApplication;
import com.elnoro.baselib.common.utils.CacheUtil;
import com.elnoro.baselib.common.utils.MMKVUtils;

public class UserDataHelper {


    //保存登录信息
    public static boolean saveUserData(JSONObject jsonObject) {
        // A null reply saves nothing, yet the method returns true in every case; a non-null reply
        // needs both the user and the jwt objects.
        if (jsonObject!=null){
            JSONObject user = jsonObject.getJSONObject("user");
            JSONObject jwt = jsonObject.getJSONObject("jwt");
            MMKVUtils.save("CURRENT_PHONE_NUM",user.getString("userName"));
            MMKVUtils.save("useId",user.getString("id"));
            MMKVUtils.save("USER_NICK",user.getString("username"));
            //tokenType
            MMKVUtils.save("tokenType",jwt.getString("token_type"));
            MMKVUtils.save("token",jwt.getString("access_token"));

        }
        return true;
    }


    public static void logOut() {
        clearUserData();
    }

    public static void clearUserData() {
        CacheUtil.clearAllCache(BaseApplication.getContext());
        MMKVUtils.clear();
        // Written again right after the wipe so this flag survives logout, while the token is gone
        // and isLogin turns false.
        MMKVUtils.save("first_protocol", true);
        IntentUtils.startActivity(BaseApplication.getContext(), LoginActivity.class);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(MMKVUtils.getString("token"));
    }
}
