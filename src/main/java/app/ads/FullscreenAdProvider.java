package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * Picks a FullscreenAd implementation by channel. Elsewhere, channel 1 means GDT and channel 2
 * means Pangle.
 */
public interface FullscreenAdProvider {

    /**
     * Create instance of fullscreen ad
     *
     * @param channel  ad provider
     * @param adCode   code
     * @param activity context
     * @param listener fullscreen callback
     */
    FullscreenAd createAd(int channel, String adCode, Activity activity, FullscreenVideoADListener listener);
}
