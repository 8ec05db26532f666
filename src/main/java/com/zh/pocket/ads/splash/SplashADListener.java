/*
 * Callbacks a splash ad gives its caller, including countdown ticks in milliseconds.
 */
package com.zh.pocket.ads.splash;

import com.zh.pocket.base.bean.LEError;

public interface SplashADListener {

    void onFailed(LEError error);

    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADTick(long millisUntilFinished);
}
