/*
 * Unwraps a weak activity reference and treats a null reference the same as one already cleared.
 */
package app.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    /** The activity, or null when the reference (or the activity) is gone. */
    public static Activity getActivity(WeakReference<Activity> reference) {
        return reference == null ? null : reference.get();
    }
}
