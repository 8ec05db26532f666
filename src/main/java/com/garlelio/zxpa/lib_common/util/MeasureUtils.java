package com.garlelio.zxpa.lib_common.util;

import android.view.View;

/**
 * Measuring helpers for custom views.
 */
public class MeasureUtils {

    private MeasureUtils() {
    }

    /**
     * The size a view takes along one axis: the size the parent offers (an exact size or an upper
     * bound), or defaultSize when the parent leaves it open.
     */
    public static int getMeasureSize(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                return size;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                return defaultSize;
        }
    }
}
