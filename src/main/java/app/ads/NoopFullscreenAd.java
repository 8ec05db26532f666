/*
 * Fullscreen ad that does nothing on load, show or destroy. FullscreenAdFactory returns it for
 * sources it doesn't recognise, so its listener never receives callbacks.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

import java.lang.ref.WeakReference;

public class NoopFullscreenAd implements FullscreenAd {

    public NoopFullscreenAd(Activity activity, FullscreenVideoADListener listener) {
        WeakReference<Activity> mActivity = new WeakReference<>(activity);
    }

    @Override
    public void showAD(Activity activity) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAD() {
    }
}
