/*
 * Builds a GradientDrawable background with a fill colour, a stroke and a separate radius per
 * corner, and installs it on the view. Every dp size is converted to pixels with the view's own
 * Context.
 */
package com.zalsabex.mall.webview.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 通用圆角矩形 Shape 生成工具类
 */
public class ShapeCornerUtils {

    public static void setShapeColor(View view, double strokeWidth,
                                     float left_top, float right_top, float left_bottom, float right_bottom,
                                     int colorResId, int strokeColor) {
        Context context = view.getContext();
        float topLeft = UIUtil.dip2px(context, left_top);
        float topRight = UIUtil.dip2px(context, right_top);
        float bottomRight = UIUtil.dip2px(context, right_bottom);
        float bottomLeft = UIUtil.dip2px(context, left_bottom);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ContextCompat.getColor(context,colorResId));

        // setCornerRadii takes an x,y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left. Bottom-right is therefore filled before bottom-left, although
        // the parameters list left_bottom first.
        float[] radius = new float[8];
        radius[0] = radius[1] = topLeft;
        radius[2] = radius[3] = topRight;
        radius[4] = radius[5] = bottomRight;
        radius[6] = radius[7] = bottomLeft;
        gd.setCornerRadii(radius);
        // strokeColor is looked up as a colour resource id, the same way as colorResId, so it must
        // be a resource id and not an ARGB value.
        gd.setStroke(UIUtil.dip2px(context,strokeWidth), ContextCompat.getColor(context,strokeColor));

        view.setBackgroundDrawable(gd);
    }


}
