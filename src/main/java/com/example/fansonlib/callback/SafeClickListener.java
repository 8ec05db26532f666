/*
 * Throttles clicks by uptime, so only the first click of a quick burst reaches onSafeClick.
 */
package com.example.fansonlib.callback;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within MIN_INTERVAL ms of the last one it passed on,
 * so a double tap does not run an action twice.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    /**
     * Uptime of the last click passed on; below zero until the first one.
     */
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms pass, drop and pass, because a dropped click
        // does not move lastClickTime and 1600 is measured from 1000. The start value lets a click
        // at uptime 0 pass.
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View view);
}
