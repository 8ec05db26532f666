/*
 * Does nothing below Android M. From M on, it sets the decor view's system UI flags and paints the
 * status bar with a transparent colour.
 */
package com.garlelio.zxpa.lib_common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar transparent, with the layout drawn behind it and dark status bar icons.
 */
public class StatusBarUtils {

    public static void setTransparentStatusBar(Activity activity) {
        final int statusBarColor = Color.TRANSPARENT;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
		Window window = activity.getWindow();
		// setSystemUiVisibility replaces all earlier flags. LIGHT_STATUS_BAR exists only from M,
		// which the early return guards.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// setStatusBarColor takes effect only while the window draws the system bar backgrounds.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(statusBarColor);
    }

}
