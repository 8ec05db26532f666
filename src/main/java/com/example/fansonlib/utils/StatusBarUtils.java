/*
 * Sets the window's status bar colour directly. Both colour methods clear the translucent-status
 * flag and ask the window to draw the system bar background, which setStatusBarColor needs in
 * order to take effect. setTranslucent also extends the layout under the bar through the decor
 * view's system UI flags. darken and clamp turn an alpha value into the colour that is set.
 */
package com.example.fansonlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.example.fansonlib.R;

/**
 * Colours the status bar, or lays the content out behind it.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * A solid status bar colour.
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        setColor(activity, color, 0);
    }

    /**
     * A status bar colour darkened by alpha (0 keeps the colour, 255 makes it black).
     */
    public static void setColor(Activity activity, @ColorInt int color, int alpha) {
        Window window = activity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS set, the system draws its own translucent scrim and the
        // colour set below would not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * Lays the content out behind the status bar, which becomes black with this alpha (0 is
     * fully transparent). The offset view, if any, is moved down by the status bar height once.
     */
    public static void setTranslucent(Activity activity, int alpha, View offsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The flags are ORed into the current ones, so others already set, such as the light
        // status bar from setLightMode, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(clamp(alpha), 0, 0, 0));
        // The tag marks a view already pushed down, so repeated calls add the status bar height
        // only once. A view whose layout params have no margins is left where it is.
        if (offsetView != null && offsetView.getTag(R.id.fans_status_bar_offset) == null
                && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            params.topMargin += DensityUtils.getStatusBarHeight(activity);
            offsetView.setLayoutParams(params);
            offsetView.setTag(R.id.fans_status_bar_offset, true);
        }
    }

    /**
     * Dark status bar icons, for light status bar colours.
     */
    public static void setLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android 6, so older versions keep light
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static int darken(@ColorInt int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // Each channel is scaled by what is left and rounded. For alpha 64, keep is about 0.749,
        // so a red of 200 becomes 150; the colour's own alpha is kept.
        float keep = 1 - clamp(alpha) / 255f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f));
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
