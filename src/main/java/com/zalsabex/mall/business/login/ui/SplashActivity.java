/*
 * Entry screen. If the "first_protocol" flag is not set in MMKV, it shows a privacy dialog that
 * the user cannot cancel. Agreeing saves the flag and moves on, while refusing finishes every
 * activity through AppManager and then this one. When the flag is already set, the screen moves on
 * at once. openNextPage starts HomeActivity whatever UserDataHelper.isLogin returns, and then
 * closes the splash.
 */
package com.zalsabex.mall.business.login.ui;

import android.content.Intent;
import android.widget.TextView;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.elnoro.baselib.common.widget.dialogfragment.ViewHolder;

public class SplashActivity extends BaseLoginActivity {

    /**
     * Holds the dialog once it has been created, so the guard in showProtocolDialog can tell that
     * it already exists.
     */
    private CommonDialog mDialog;

    @Override
    public void initView() {
        super.initView();
        if (!MMKVUtils.getBool("first_protocol")) {
            showProtocolDialog();
        } else {
            openNextPage();
        }
    }


    private void showProtocolDialog() {
        // Returns early if a dialog already exists, so repeated calls never stack a second one.
        if (mDialog != null) {
            return;
        }
        mDialog = CommonDialog.newInstance();
        mDialog.setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((ViewHolder holder, BaseDialogFragment dialog) -> {
                    TextView tv_no = holder.getView(R.id.tv_left);
                    TextView title = holder.getView(R.id.tv_title);
                    TextView content = holder.getView(R.id.tv_content);
                    TextView tv_yes = holder.getView(R.id.tv_right);
                    tv_no.setText("不同意");
                    tv_yes.setText("我同意");
                    title.setText("隐私政策");
                    content.setText(getString(R.string.protocol_msg));
                    // Styles the message text, using the full message and the two agreement
                    // strings.
                    PhoneModelUtils.urlChangeColor(activity, content, getString(R.string.protocol_msg), getString(R.string.user_agreement), getString(R.string.privatezc));
                    tv_yes.setOnClickListener(v -> {
                        dialog.dismiss();
                        // The flag is saved before moving on, so later launches go straight to
                        // openNextPage.
                        MMKVUtils.save("first_protocol", true);
                        openNextPage();
                    });
                    tv_no.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Refusing closes every activity that AppManager tracks, and then this one
                        // explicitly.
                        AppManager.getInstance().finishAllActivity();
                        SplashActivity.this.finish();
                    });
                })
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    private void openNextPage() {
        if (UserDataHelper.isLogin()) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Finishing the splash removes it from the back stack, so back from home does not return
        // here.
        finish();
    }

}
