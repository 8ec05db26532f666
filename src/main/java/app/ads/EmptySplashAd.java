/*
 * No-op splash ad: show and destroy do nothing, and the constructor keeps the activity only in a
 * local weak reference, so nothing is retained.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

import java.lang.ref.WeakReference;

public class EmptySplashAd implements SplashAd {

    public EmptySplashAd(Activity activity, SplashADListener listener) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // do nothing
    }

    @Override
    public void destroy() {
        // do nothing
    }

    @Override
    public void show(ViewGroup container) {
        // do nothing
    }
}
