/*
 * Shows a confirm-style dialog built from the fixed dialog_normal_layout, holding a title, a
 * cancel text and a confirm text. The setters change those texts, and setOnClick() gives both
 * buttons the same listener. dismiss() hides the soft keyboard when a text view has focus, the
 * same way GeneralDialog does.
 */
package com.elnoro.baselib.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elnoro.baselib.R;

public class NormalDialog extends Dialog {
    TextView title_tv;
    TextView cancel_tv;
    TextView sure_tv;

    public NormalDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_layout, null);
        title_tv = view.findViewById(R.id.title_tv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        sure_tv = view.findViewById(R.id.sure_tv);
        setContentView(view);
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so it changes
     * the title_tv text in the layout rather than the window title.
     */
    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setCancelText(String text) {
        cancel_tv.setText(text);
    }


    public void setSureText(String text) {
        sure_tv.setText(text);
    }

    public TextView getTitle() {
        return title_tv;
    }

    /**
     * Both buttons share this one listener, so it has to tell them apart by the View it receives.
     */
    public void setOnClick(View.OnClickListener listener) {
        cancel_tv.setOnClickListener(listener);
        sure_tv.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss() so the focused view still has its window
        // token.
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
