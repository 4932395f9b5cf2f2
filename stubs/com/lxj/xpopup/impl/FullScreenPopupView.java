/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose window fills the
 * screen (white unless its layout sets a background). Subclasses give getImplLayoutId() and
 * onCreate() and may add views of their own; the dialog is the public field dialog.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void applyWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
