/*
 * Writes one error line under the fixed tag LESdk, the same tag Logger uses.
 */
package com.zh.pocket.base.utils;

import android.util.Log;

public class LoggerUtil {

    public static void e(String msg) {
        Log.e("LESdk", msg);
    }
}
