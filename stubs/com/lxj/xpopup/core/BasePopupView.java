/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the base of every popup. A popup
 * is a FrameLayout shown as the content of an android.app.Dialog. On the first show() it inflates
 * getImplLayoutId() (when not 0) into itself, calls onCreate() and the callback's onCreated, then
 * shows the dialog (callback onShow); dismiss() closes it (callback onDismiss).
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    /** The dialog that shows this popup; null until the first show(). */
    public Dialog dialog;
    public PopupInfo popupInfo = new PopupInfo();

    public BasePopupView(Context context) {
        super(context);
    }

    /** A layout to inflate into the popup before onCreate(), or 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Size and place of the dialog's window: centred and wrapping the popup unless overridden. */
    protected void applyWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public BasePopupView show() {
        if (dialog == null) {
            createDialog();
        }
        if (!dialog.isShowing()) {
            // The dialog appears at once, with no animation, unlike XPopup, which animates a popup
            // in by default.
            dialog.show();
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onShow(this);
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    private void createDialog() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        onCreate();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onCreated(this);
        }
        dialog = new Dialog(getContext()) {
            @Override
            @SuppressWarnings("deprecation")
            public void onBackPressed() {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback == null || !callback.onBackPressed(BasePopupView.this)) {
                    super.onBackPressed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onDismiss(this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            applyWindowLayout(window);
            if (popupInfo.isLightStatusBar && Build.VERSION.SDK_INT >= 23) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
