/*
 * Stand-in for Umeng's push service (com.umeng.umsdk common + push), which can't be had here:
 * init, then PushAgent registers the device and hands its token back. Messages reach the app only
 * when a test delivers one (PushAgent.deliverCustomMessage).
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    /**
     * Ignored here; Umeng's SDK prints its debug logs when enabled.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
