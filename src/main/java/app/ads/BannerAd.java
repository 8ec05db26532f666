/*
 * Banner ad contract: loadAD fills a container, and destroy releases the ad.
 */
package app.ads;

import android.view.ViewGroup;

/**
 * 广告Banner接口，定义统一的接口
 */

public interface BannerAd {
    void loadAD(ViewGroup container);

    void destroy();
}
