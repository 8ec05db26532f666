/*
 * Adjusts an Activity's window. setStatusBar sets the bar colour and the decor view's system UI
 * flags, and setStatusBarVisibility turns the window's FLAG_FULLSCREEN on or off. Both change only
 * the bits they name and keep the others.
 */
package com.zh.pocket.base.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * The status bar in this colour; darkText for dark icons on a light bar; translucent lets the
     * page draw under it.
     */
    public static void setStatusBar(Activity activity, boolean darkText, int color, boolean translucent) {
        activity.getWindow().setStatusBarColor(color);
        // The current flags are read first so that bits set elsewhere survive the update.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Clearing the light-bar bit gives light icons, for dark bar colours.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (translucent) {
            // Only added, never removed: a later call with translucent false leaves the page
            // drawing under the bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** hide: the page goes full screen (a game), false brings the status bar back. */
    public static void setStatusBarVisibility(Activity activity, boolean hide) {
        if (activity == null) {
            return;
        }
        if (hide) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
