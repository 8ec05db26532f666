/*
 * Load, show-in-activity and release operations for a full-screen ad.
 */
package app.ads;

import android.app.Activity;

public interface FullscreenAd {

    void loadAD();

    void showAD(Activity activity);

    void destroy();
}
