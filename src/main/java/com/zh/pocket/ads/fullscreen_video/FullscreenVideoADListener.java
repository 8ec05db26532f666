/*
 * Fullscreen video ad callbacks: an error, preload, video cached, shown, clicked, closed, and the
 * video finished or skipped.
 */
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.base.bean.LEError;

public interface FullscreenVideoADListener {

    void onError(LEError error);

    void onPreload();

    void onVideoCached();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onVideoComplete();

    void onSkippedVideo();
}
