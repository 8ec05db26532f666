/*
 * Stand-in for Tencent Tinker's DefaultApplicationLike (com.tencent.tinker:tinker-android-lib), the
 * base of lib_common's BaseAppLike. Tinker is a hot-patch service: this plain stand-in keeps the
 * members BaseAppLike uses and loads no patch. Nothing in the app runs through it (App is the
 * Application).
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class DefaultApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    /**
     * Tinker hands the application's resources through here so a patch may replace them; without
     * a patch they are returned as they are.
     */
    public Resources getResources(Resources resources) {
        return resources;
    }
}
