/*
 * Chooses an interstitial ad by source. When source 1's SDK is not integrated, control falls
 * through to the source 2 check.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.base.utils.ClassUtil;

public class InterstitialAdCreator implements InterstitialAdFactory{


    @Override
    public InterstitialAd createInterstitialAd(int adSource, String sId, Activity activity, InterstitialADListener listener) {
        // Every path that doesn't build GdtInterstitialAd2 ends in InterstitialExpressAd: source
        // 2, an unknown source, or source 1 without its SDK. This method never returns null.
        switch (adSource) {
            case 1:
                if (ClassUtil.integrateGdtAd()) {
                    return new GdtInterstitialAd2(sId, activity, listener);
                }
                // 未集成广点通时继续尝试穿山甲
            case 2:
                if (ClassUtil.integrateByteAd()) {
                    return new InterstitialExpressAd(sId, activity, listener);
                }
            default:
                return new InterstitialExpressAd(sId, activity, listener);
        }
    }
}
