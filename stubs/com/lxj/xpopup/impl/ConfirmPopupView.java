/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a centred popup with a title, a
 * text and cancel/confirm buttons, calling back the button pressed and then closing. With a layout
 * id it inflates that layout instead and uses its views with the ids tv_title, tv_content,
 * tv_cancel, tv_confirm (and et_input for an input popup), looked up by name in the app's resources.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {

    TextView titleView;
    TextView contentView;
    TextView cancelView;
    TextView confirmView;
    EditText inputView;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        this(context, bindLayoutId, false, title, content, cancelText, confirmText, isHideCancel);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    ConfirmPopupView(Context context, int bindLayoutId, boolean withInput, CharSequence title,
                     CharSequence content, CharSequence cancelText, CharSequence confirmText,
                     boolean isHideCancel) {
        super(context);
        if (bindLayoutId != 0) {
            LayoutInflater.from(context).inflate(bindLayoutId, this, true);
            titleView = PopupViews.byName(this, "tv_title");
            contentView = PopupViews.byName(this, "tv_content");
            cancelView = PopupViews.byName(this, "tv_cancel");
            confirmView = PopupViews.byName(this, "tv_confirm");
            inputView = withInput ? PopupViews.byName(this, "et_input") : null;
        } else {
            buildDefaultViews(context, withInput);
        }
        setTextOrHide(titleView, title);
        setTextOrHide(contentView, content);
        if (cancelView != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelView.setText(cancelText);
            }
            cancelView.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (confirmView != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                confirmView.setText(confirmText);
            }
            confirmView.setOnClickListener(v -> {
                onConfirmClicked();
                dismiss();
            });
        }
    }

    void onConfirmClicked() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    protected void applyWindowLayout(Window window) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void buildDefaultViews(Context context, boolean withInput) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = PopupViews.dp(context, 20);
        card.setPadding(pad, pad, pad, PopupViews.dp(context, 8));
        card.setBackground(PopupViews.rounded(context, Color.WHITE, 10));
        titleView = PopupViews.text(context, "", 18, Color.BLACK);
        card.addView(titleView);
        contentView = PopupViews.text(context, "", 15, 0xFF666666);
        contentView.setPadding(0, PopupViews.dp(context, 12), 0, 0);
        card.addView(contentView);
        if (withInput) {
            inputView = new EditText(context);
            inputView.setSingleLine(true);
            card.addView(inputView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, PopupViews.dp(context, 16), 0, 0);
        cancelView = PopupViews.text(context, "取消", 16, 0xFF666666);
        confirmView = PopupViews.text(context, "确定", 16, 0xFF1E88E5);
        int height = PopupViews.dp(context, 44);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, height, 1));
        card.addView(buttons);
        addView(card);
    }
}
