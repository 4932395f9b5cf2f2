/*
 * Shows a dialog whose content is a caller-chosen layout, inflated once in the constructor and
 * returned by getView() so callers can find and fill its child views. setLocation() widens the
 * window to full width, insets it by a horizontal margin and places it by gravity. dismiss() hides
 * the soft keyboard before the window closes.
 */
package com.elnoro.baselib.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elnoro.baselib.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GeneralDialog extends Dialog {
    private final View mView;

    public GeneralDialog(Context context, int themeId, int layout) {
        super(context, themeId);
        // The layout is inflated with no parent, so layout_ attributes on its root view are not
        // applied.
        mView = LayoutInflater.from(context).inflate(layout, null);
        getWindow().setWindowAnimations(R.style.PopupWindow);
        setContentView(mView);
    }

    public View getView() {
        return mView;
    }

    /**
     * @param horizontalMargin 水平边距
     * @param gravity  窗口位置 (Gravity)
     */
    public void setLocation(int horizontalMargin, int gravity) {
        Window window = getWindow();
        // The same converted margin is used as left and right padding of the decor view, so with
        // the MATCH_PARENT width below it leaves an equal gap on each side.
        window.getDecorView().setPadding(UIUtil.dip2px(getContext(), horizontalMargin), 0, UIUtil.dip2px(getContext(), horizontalMargin), 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // A null focus fails the instanceof test and skips this step; the keyboard is hidden
        // before super.dismiss() while the focused view is still attached to the dialog window.
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
