/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a confirm popup with a text
 * field, prefilled with inputContent (hint when empty); confirm calls back the text entered. A
 * bindLayoutId layout must hold tv_title, tv_content, et_input, tv_cancel and tv_confirm.
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private final OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        super(context, bindLayoutId, true, title, content, null, null, false);
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        if (inputView != null) {
            inputView.setText(inputContent);
            inputView.setHint(hint);
            if (inputContent != null) {
                inputView.setSelection(inputView.getText().length());
            }
        }
    }

    @Override
    void onConfirmClicked() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(inputView == null ? "" : inputView.getText().toString());
        }
    }
}
