/*
 * One static slot for the Application, null until setApplication; SharedPreferencesHelper checks
 * it and falls back while it is null.
 */
package com.zh.pocket.base.utils;

import android.app.Application;

/**
 * The Application that LESdk.initSDK was given.
 */
public class AppGlobals {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
