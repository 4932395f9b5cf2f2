/*
 * Base activity for the mall screens: after the base setup it reads the stored user id under the
 * "useId" key, and clickJump gates navigation on login, showing a full-screen confirm dialog when
 * logged out.
 */
package com.zalsabex.mall.base;

import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.common.utils.MMKVUtils;

public class BaseMallActivity extends BaseActivity {

    public String userId;

    @Override
    public void initView() {
        super.initView();

        userId = MMKVUtils.getString("useId");
    }

    /**
     * 点击需要跳转之前验证是否登录，统一处理
     * @return false 未登录
     */
    public boolean clickJump() {
        if (!UserDataHelper.isLogin()) {
            CommonConfirmDialog.showFullScreenDialog(this);
        }

        return UserDataHelper.isLogin();
    }

}
