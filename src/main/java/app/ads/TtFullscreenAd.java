/*
 * Loads a fullscreen video ad through the openadsdk TTAdNative API, shows it once its video is
 * cached, and forwards interaction events to a FullscreenVideoADListener. The constructor only
 * stores its arguments. loadAD resolves the id for source 2 and type 2 from AdConfigManager, using
 * posId as the service type, then requests the ad. The SDK then calls onFullScreenVideoAdLoad,
 * which stores the ad and attaches listeners, and onFullScreenVideoCached, which schedules the
 * show. showAD does nothing, so the cache callback alone drives display.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.executor.ThreadExecutor;

/**
 * 功能介绍：穿山甲 全屏视频广告<br>
 */

public class TtFullscreenAd implements FullscreenAd {

    public FullscreenVideoADListener listener;

    public Activity activity;

    /**
     * Set when the SDK delivers the ad and cleared after it is shown or on destroy. The scheduled
     * show checks it, so each loaded ad is shown at most once.
     */
    public TTFullScreenVideoAd ttFullscreenAd;

    /**
     * Used by loadAD as the service type for the config lookup, not as an ad id.
     */
    public final String posId;

    public TtFullscreenAd(String sId, Activity activity, FullscreenVideoADListener listener) {
        this.posId = sId;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void showAD(Activity activity) {

    }

    /**
     * Drops the ad and the listener. A show already posted to the UI thread then finds no ad and
     * returns without doing anything.
     */
    @Override
    public void destroy() {
        if (ttFullscreenAd != null) {
            ttFullscreenAd = null;
        }
        listener = null;
    }

    @Override
    public void loadAD() {
        String adId = AdConfigManager.getAdIdType2(2, posId);
        // An id missing from the config is reported as GET_AD_INFO_ERR, and no SDK request is
        // made.
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onError(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }

        if (activity == null) {
            return;
        }
        // Every request uses the same fixed slot: express size 500 by 500, deep links allowed,
        // vertical orientation.
        TTAdNative vadNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //请求广告
        vadNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    LEError error = new LEError(code, msg);
                    listener.onError(error);
                }
            }

            /**
             * 视频广告素材加载到本地回调，在此回调后进行广告展示
             */
            @Override
            public void onFullScreenVideoCached() {
                // A cached callback that arrives without a stored ad has nothing to show.
                if (ttFullscreenAd != null) {
                    // A worker thread sleeps 50 ms and then posts the show to the activity's UI
                    // thread, so this SDK callback returns before the ad is displayed.
                    ThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The field is copied to a local and rechecked on the UI
                                    // thread. A destroy during the 50 ms wait therefore leaves
                                    // nothing to show.
                                    TTFullScreenVideoAd ad = ttFullscreenAd;
                                    if (ad == null) {
                                        return;
                                    }
                                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                                    // Clearing the reference after showing stops a repeated cached
                                    // callback from showing the same ad again.
                                    ttFullscreenAd = null;
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored here so the later cached callback, which checks this field, can find the
                // ad.
                ttFullscreenAd = ad;
                ttFullscreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Each forwarding callback rechecks listener because destroy may have cleared
                    // it. The SDK's onAdShow is reported to the app as exposure.
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                });
            }
        });
    }
}
