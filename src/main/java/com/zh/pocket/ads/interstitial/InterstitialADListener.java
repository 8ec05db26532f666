/*
 * Callbacks an interstitial ad gives its caller, failures arriving as an LEError.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.base.bean.LEError;

public interface InterstitialADListener {

    /** The ad is on screen. */
    void onSuccess();

    void onADReceive();

    void onFailed(LEError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
