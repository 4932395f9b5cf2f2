/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a loading popup, a spinning
 * android.widget.ProgressBar above its title on a dark rounded card.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    private final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(android.view.Gravity.CENTER);
        int pad = PopupViews.dp(context, 20);
        card.setPadding(pad, pad, pad, pad);
        card.setBackground(PopupViews.rounded(context, 0xCC000000, 8));
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        card.addView(progress);
        titleView = PopupViews.text(context, "", 14, Color.WHITE);
        titleView.setPadding(0, PopupViews.dp(context, 10), 0, 0);
        titleView.setVisibility(View.GONE);
        card.addView(titleView);
        addView(card);
    }

    /** Sets the text under the spinner (hidden when empty); may be called while showing. */
    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}
