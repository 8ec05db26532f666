/*
 * Stand-in for Pangle's ad loader (see TTAdSdk): each load answers on the main thread, with an
 * error before TTAdSdk.init.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int NOT_READY = 40000;
    private static final String NOT_READY_MSG = "SDK未初始化";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "广告");
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "横幅广告");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "插屏广告");
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final String label) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.ready()) {
                    listener.onError(NOT_READY, NOT_READY_MSG);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Every load here gives exactly the requested count of ads; Pangle may return
                // fewer, or an error, when its network has none to fill.
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(context, label));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        }, 0);
    }

    /**
     * The timeout is ignored here and onTimeout never fires, whereas Pangle calls onTimeout when
     * the splash ad doesn't load within it.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.ready()) {
                    listener.onError(NOT_READY, NOT_READY_MSG);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        }, 0);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.ready()) {
                    listener.onError(NOT_READY, NOT_READY_MSG);
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        }, 0);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.ready()) {
                    listener.onError(NOT_READY, NOT_READY_MSG);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        }, 0);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
