/*
 * Banner ad callbacks: loaded or failed with an LEError, shown, clicked, closed.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.base.bean.LEError;

public interface BannerADListener {

    void onSuccess();

    void onFailed(LEError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
