package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

public interface InterstitialAdFactory {

    /**
     * GdtInterstitialAd2 resolves its id at construction, InterstitialExpressAd at load.
     */
    InterstitialAd createInterstitialAd(int adSource, String adCodeId, Activity activity, InterstitialADListener listener);
}
