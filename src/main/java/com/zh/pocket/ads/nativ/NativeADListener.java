/*
 * Native ad callbacks: failure with an LEError, shown, closed, clicked.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.base.bean.LEError;

public interface NativeADListener {

    void onFailed(LEError error);

    void onADExposure();

    void onADClosed();

    void onADClicked();
}
