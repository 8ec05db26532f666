/*
 * Keeps one process-wide Application, set by init, and answers context questions with it:
 * resources, the debuggable flag, the package's versionCode and a process name by pid. getContext
 * and getString need init to have run first, while isDebug answers false until then.
 */
package com.example.fansonlib.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.StringRes;

import java.util.List;

/**
 * Holds the application context for code that has no context of its own. The Application calls
 * init first thing in onCreate.
 */
public final class AppContext {

    /**
     * Static, so it lives as long as the process; holding the Application rather than an activity
     * keeps no screen alive.
     */
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static String getString(@StringRes int resId) {
        return application.getString(resId);
    }

    /**
     * True when the app is built debuggable (android:debuggable, set for debug builds).
     */
    public static boolean isDebug() {
        // The null check lets isDebug run before init, in which case it answers false.
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The versionCode of the installed package, or 0 if the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package data, since only versionCode is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The name of the process with the given pid, or null when the system does not list it.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // The list can be null, so it is checked before the loop.
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        // The own process is always known, even where the list above is withheld.
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check.
            return Application.getProcessName();
        }
        return null;
    }
}
