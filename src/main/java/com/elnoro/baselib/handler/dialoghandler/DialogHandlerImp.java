/*
 * Wraps an XPopup loading popup behind DialogHandler. showDialog creates the popup lazily, and
 * dismissDialog drops it, so each show after a dismiss builds a fresh popup.
 */
package com.elnoro.baselib.handler.dialoghandler;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.elnoro.baselib.common.widget.coustomview.MyProgressDialog;

public class DialogHandlerImp implements DialogHandler {

    private MyProgressDialog mDialog;
    private Context context;
    private String message;
    private LoadingPopupView loadingPopup;

    public DialogHandlerImp(Context context) {
        this.context = context;
    }

    @Override
    public void showDialog() {
        // The popup is built at most once per show/dismiss cycle, and touching outside it does not
        // close it.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中...")
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    // 设置提示文字
    public void setMessage(String msg) {
        // Call only after showDialog, since loadingPopup is null before the first show and after
        // each dismiss.
        loadingPopup.setTitle(msg);
    }

    @Override
    public void dismissDialog() {
        // Only a popup whose dialog is currently showing is dismissed; otherwise the existing
        // reference is kept for the next show.
        if (loadingPopup != null && loadingPopup.dialog.isShowing()) {
            try {
                loadingPopup.dismiss();
                loadingPopup = null;
            } catch (Exception e) {
                loadingPopup = null;
                e.printStackTrace();
            }
        }
    }
}
