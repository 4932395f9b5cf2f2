/*
 * Arranges the visible children in rows that wrap. onMeasure runs a row-breaking pass to size the
 * view, and onLayout runs the same pass again with the measured child sizes to place them. The two
 * loops must stay in step, because onLayout relies on the sizes and row breaks that onMeasure
 * worked out. Gone children take no space and no gap. The gap is 10dp, converted to pixels once in
 * the constructor and used by both passes.
 */
package com.zalsabex.mall.business.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Flow layout: children are placed left to right at their own size and wrap onto a new row when
 * the row is full, with a fixed gap between them.
 */
public class CustomFloatLayout extends ViewGroup {

    /**
     * Spacing in pixels, used both between neighbouring children and between rows, but never at
     * the outer edges.
     */
    private final int gap;

    public CustomFloatLayout(Context context) {
        this(context, null);
    }

    public CustomFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // When the width is unspecified, maxRight is so large that no row ever wraps, so every
        // child stays on one row.
        int maxRight = unbounded ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        // x is the left edge for the next child, and usedWidth holds the right edge of the widest
        // row so far.
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild sizes the child against the whole content width, with padding removed,
            // and not against the room left in the current row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A child that does not fit starts the next row, unless it is the first of its row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of the row just closed.
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            // Subtracting gap removes the trailing gap that was just added. Example: with padding
            // 0, a gap of 30 px and children 100 and 80 px wide, x is 240 after the second child
            // and usedWidth is 210.
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        // Under UNSPECIFIED the content width is reported as it is; otherwise resolveSize caps it
        // at an AT_MOST limit or takes the EXACTLY size.
        int width = unbounded ? usedWidth + getPaddingRight() : resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break against the width chosen in onMeasure, which covers every measured row, so
        // the breaks land where the measure pass put them.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Children are aligned to the top of their row; a shorter child is not centred
            // vertically.
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without layout params wraps its content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
