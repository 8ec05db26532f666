/*
 * Converts between dp and px and reads screen size. px2dp and dp2px use the system Resources'
 * density, while the others use the given Context's resources. At density 3.0, dp2px(16) gives 48
 * and px2dp(100) gives round(33.33) = 33.
 */
package com.zh.pocket.base.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int px2dp(int px) {
        return Math.round(px / density());
    }

    public static int dp2px(float dp) {
        return Math.round(dp * density());
    }

    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDisplayWidthDp(Context context) {
        // Width in px divided by density and rounded, e.g. 1080 / 2.75 = 392.7, which gives 393.
        return Math.round(getDisplayWidthInPx(context) / getDensity(context));
    }
}
