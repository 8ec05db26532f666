/*
 * Contract for building a SplashAd from an ad source number, ad id, activity and listener.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * 开屏广告接口SplashAdFactory
 */

public interface SplashAdFactory {

    SplashAd createSplashAd(int adSource, String adId, Activity activity, SplashADListener listener);

}
