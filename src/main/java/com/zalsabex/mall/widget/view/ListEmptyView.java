/*
 * Builds the view shown when a list has no items: a full-size, centred grey text with vertical
 * padding.
 */
package com.zalsabex.mall.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Empty state for lists (BaseQuickAdapter.setEmptyView).
 */
public class ListEmptyView {

    /**
     * A new centred hint each call; an empty message shows "暂无数据".
     */
    public static View EmptyView(Context context, String message) {
        TextView textView = new TextView(context);
        // MATCH_PARENT on both sides fills the list's empty area, so Gravity.CENTER puts the text
        // in its middle.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        // 40 dp converted to pixels for this screen, applied above and below only.
        int padding = UIUtil.dip2px(context, 40);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#999999"));
        // TextUtils.isEmpty also treats null as empty, so a null message shows the fallback too.
        textView.setText(TextUtils.isEmpty(message) ? "暂无数据" : message);
        return textView;
    }
}
