/*
 * Picks a banner implementation by channel code, preferring the Pangle express banner when that
 * SDK is integrated and otherwise building a GDT banner.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.base.utils.ClassUtil;

public class BannerAdProvider implements BannerAdFactory {


    @Override
    public BannerAd createBannerAd(int channel, String bannerCode, Activity activity, BannerADListener listener) {
        // channel 2: Pangle, 1: GDT; anything else falls back to GDT
        switch (channel) {
            // Without the Pangle SDK, case 2 falls through to the GDT check, and the final return
            // builds a GDT banner even if that check fails.
            case 2:
                if (ClassUtil.integrateByteAd()) {
                    return new BannerExpressAd(bannerCode, activity, listener);
                }
            case 1:
                if (ClassUtil.integrateGdtAd()) {
                    return new GdtBannerAd(bannerCode, activity, listener);
                }
        }
        return new GdtBannerAd(bannerCode, activity, listener);
    }
}
