/*
 * Splash ad contract: show draws into a root view group, and destroy releases the ad.
 */
package app.ads;

import android.view.ViewGroup;

/**
 * 开屏广告接口
 */

public interface SplashAd {

    void show(ViewGroup root);

    void destroy();

}
