/*
 * Chooses a splash ad by source number, checking source 2 before source 1, with EmptySplashAd as
 * the final fallback.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.base.utils.ClassUtil;

/**
 * 开屏广告SplashAdFactory接口的实现
 */

public class SplashAdFactoryImpl implements SplashAdFactory {

    @Override
    public SplashAd createSplashAd(int adSource, String adId, Activity activity, SplashADListener listener) {
        // 2: 穿山甲, 1: 广点通；未集成时依次回退
        switch (adSource) {
            // There is no break here: source 2 without integrateByteAd falls into the case 1
            // check. Source 1 without integrateGdtAd, or any other source, gets EmptySplashAd.
            case 2:
                if (ClassUtil.integrateByteAd()) {
                    return new PangleSplashAd(adId, activity, listener);
                }
            case 1:
                if (ClassUtil.integrateGdtAd()) {
                    return new GdtSplashAd(adId, activity, listener);
                }
        }
        return new EmptySplashAd(activity, listener);
    }
}
