/*
 * Contract for building a BannerAd from an ad source number, code id, activity and listener.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * BannerAd 的 factory
 */
public interface BannerAdFactory {

    BannerAd createBannerAd(int adSource, String adCodeId, Activity activity, BannerADListener listener);
}
