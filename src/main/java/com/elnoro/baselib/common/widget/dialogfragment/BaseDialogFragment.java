/*
 * A dialog fragment whose content comes from the layout the subclass names in setUpLayoutId,
 * filled in through convertView with a ViewHolder over the inflated view. The chained setters only
 * store window settings, and onStart applies them once the dialog's window exists, so they should
 * be called before show. The window background is made transparent so the layout's own background
 * gives the dialog its look.
 */
package com.elnoro.baselib.common.widget.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment built from a layout: the subclass names the layout and fills in its views.
 * Dim, animation, side margin (dp), bottom placement and cancelling are set by chained setters
 * and applied to the window when it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected int mLayoutResId;
    private float dimAmount = 0.5f;
    private int animStyle;
    private int margin;
    private boolean showBottom;
    private boolean outCancel = true;

    public abstract int setUpLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme but drops the title area, so
        // the layout fills the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        float density = getResources().getDisplayMetrics().density;
        // The width is the screen width less the dp margin on each side, rounded to pixels. For
        // example, margin 15 at density 3.0 on a 1080 px screen gives 1080 - 2 x 45 = 990 px, and
        // margin 0 fills the screen width.
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * (int) (margin * density + 0.5f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(params);
        // When false, the dialog stays open on back presses and on touches outside it.
        setCancelable(outCancel);
    }

    public BaseDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialogFragment show(FragmentManager manager) {
        // The current time in milliseconds serves as the fragment tag, so two shows in a row get
        // different tags.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
