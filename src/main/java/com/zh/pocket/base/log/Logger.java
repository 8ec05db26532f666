/*
 * Writes info lines under the fixed tag LESdk, and error lines under a tag the caller chooses.
 */
package com.zh.pocket.base.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "LESdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
