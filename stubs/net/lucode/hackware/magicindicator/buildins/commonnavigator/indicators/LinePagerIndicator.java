/**
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves: a line along the bottom under the selected title that slides and stretches to
 * the next title while the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a bar along its bottom edge at positions recorded for each title. onTitlesLaidOut stores
 * each title's left and right, narrowed in MODE_WRAP_CONTENT to the measured text width.
 * onPageScrolled stores the page and offset. onDraw then moves both edges and the colour from the
 * current title toward the next one by that offset. Nothing is drawn until titles have been laid
 * out.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's text only (by default it spans the whole title view). */
    public static final int MODE_WRAP_CONTENT = 1;

    private static final int MODE_MATCH_EDGE = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors = new ArrayList<>(Arrays.asList(Color.BLACK));
    /** left/right of the line for each title, in page order. */
    private float[] mLefts = new float[0];
    private float[] mRights = new float[0];
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        mMode = mode;
        requestLayout();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** Colour of the line under each page in turn (page i takes colour i modulo their number). */
    public void setColors(Integer... colors) {
        mColors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<View> titleViews) {
        int n = titleViews.size();
        mLefts = new float[n];
        mRights = new float[n];
        for (int i = 0; i < n; i++) {
            View v = titleViews.get(i);
            float left = v.getLeft();
            float right = v.getRight();
            if (mMode == MODE_WRAP_CONTENT) {
                float contentLeft = left + v.getPaddingLeft();
                float contentRight = right - v.getPaddingRight();
                float width = contentRight - contentLeft;
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    width = Math.min(width, tv.getPaint().measureText(tv.getText().toString()));
                }
                float center = (contentLeft + contentRight) / 2f;
                left = center - width / 2f;
                right = center + width / 2f;
            }
            mLefts[i] = left;
            mRights[i] = right;
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mLefts.length;
        if (n == 0 || mColors.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, n - 1));
        int next = Math.min(current + 1, n - 1);
        float left = mLefts[current] + (mLefts[next] - mLefts[current]) * mOffset;
        float right = mRights[current] + (mRights[next] - mRights[current]) * mOffset;
        int color = ColorUtils.blendARGB(colorOf(current), colorOf(next), mOffset);
        mPaint.setColor(color);
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    private int colorOf(int position) {
        return mColors.get(position % mColors.size());
    }
}
