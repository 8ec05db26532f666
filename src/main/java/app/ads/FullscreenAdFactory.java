/*
 * Picks a fullscreen ad by source. Source 1 builds a GdtInterstitialAd and source 2 a
 * TtFullscreenAd, each only when ClassUtil reports that SDK as integrated.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.base.utils.ClassUtil;

/**
 * 功能介绍：全屏视频广告提供类<br>
 */

public class FullscreenAdFactory implements FullscreenAdProvider {

    @Override
    public FullscreenAd createAd(int adSource, String sId, Activity activity, FullscreenVideoADListener listener) {
        switch (adSource) {
            case 1:
                if (!ClassUtil.integrateGdtAd()) {
                    return null;
                }
                return new GdtInterstitialAd(sId, activity, listener);
            case 2:
                if (!ClassUtil.integrateByteAd()) {
                    return null;
                }
                return new TtFullscreenAd(sId, activity, listener);
            // Unknown sources get a do-nothing NoopFullscreenAd. A known source whose SDK is
            // missing gets null, so callers must handle both outcomes.
            default:
                return new NoopFullscreenAd(activity, listener);
        }
    }
}
