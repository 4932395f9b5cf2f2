/**
 * Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator), which no registry
 * serves: only the dp-to-px conversion the project calls.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** Converts dp to whole pixels with the display density of {@code context}, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
