/*
 * Tracks whether any activity of the app is started and tells listeners when the app moves between
 * foreground and background. Lifecycle callbacks registered on the Application update a
 * started-activity counter and a weak list of created activities. Each time the counter crosses
 * zero, the shared foreground flag flips and every listener is notified in registration order.
 * Nothing is tracked until registerLifecycle has been called.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {

    private static ForegroundMonitor instance;

    private final List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    private final List<ForegroundListener> listeners = new ArrayList<>();

    /**
     * Started minus stopped activities; e.g. two started then one stopped leaves 1, so the app
     * stays in the foreground, and stopping the second reaches 0 and reports background.
     */
    private int startedCount = 0;

    /**
     * Starts true, so the first onActivityStarted does not report a foreground change.
     */
    private boolean foreground = true;

    public static ForegroundMonitor getInstance() {
        if (instance == null) {
            synchronized (ForegroundMonitor.class) {
                if (instance == null) {
                    instance = new ForegroundMonitor();
                }
            }
        }
        return instance;
    }

    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activityRefs.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                if (!foreground && startedCount > 0) {
                    foreground = true;
                    dispatchForeground(true);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                if (startedCount <= 0 && foreground) {
                    foreground = false;
                    dispatchForeground(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Only the first matching reference is removed, and breaking right after remove
                // stops the enhanced for loop from going on over the list it just changed.
                for (WeakReference<Activity> ref : activityRefs) {
                    if (ref != null && ref.get() == activity) {
                        activityRefs.remove(ref);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Duplicates, compared by equals, are ignored, so a listener is called once per change.
     */
    public void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void dispatchForeground(boolean foreground) {
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(foreground);
        }
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }
}
