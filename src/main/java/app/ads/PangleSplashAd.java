/*
 * Loads a Pangle splash ad and places its view in the given container. show checks the activity
 * and the configured Pangle id, reporting PARAM_NULL or GET_AD_INFO_ERR to the listener, then
 * requests the ad with a load timeout. Errors and timeouts are both reported through onFailed.
 * Once the ad has loaded, clicks, exposure, skip and natural end are forwarded, and skip and
 * time-over are both reported as dismissal.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.base.bean.LEError;

import java.lang.ref.WeakReference;

public class PangleSplashAd implements SplashAd {

    private String codeId;

    private WeakReference<Activity> activityRef;

    private SplashADListener listener;

    private ViewGroup container;

    public PangleSplashAd(String codeId, Activity activity, SplashADListener listener) {
        this.codeId = codeId;
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void show(ViewGroup container) {
        // Stored so the load callback adds the splash view to the latest container passed to show.
        this.container = container;

        Activity activity = activityRef.get();
        if (activity == null) {
            if (this.listener != null) {
                listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }

        // channel 2: Pangle
        String channelCode = AdConfigManager.getAdIdType1(2, codeId);
        if (TextUtils.isEmpty(channelCode)) {
            if (this.listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }

        // A new loader is created from the container's context on each show call.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(container.getContext());

        // The accepted express size is fixed at 1080 by 1920 rather than taken from the container.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(channelCode)
                .setExpressViewAcceptedSize(1080, 1920)
                .build();
        // The final argument, 3000, is the load timeout handed to the SDK; running out of it lands
        // in onTimeout and is reported as REQUEST_AD_TIMEOUT.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailed(new LEError(errorCode, errorMsg));
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                if (listener != null) {
                    listener.onFailed(AdErrorCode.REQUEST_AD_TIMEOUT.toLEError());
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad ends the flow without any listener call.
                if (ad == null) {
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    // Skipping and running out of time both map to onADDismissed, so callers see a
                    // single end event.
                    @Override
                    public void onAdSkip() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }
                });
                View view = ad.getSplashView();
                // If the container is null or the activity is finishing, the view is not attached
                // and dismissal is reported instead.
                if (container != null && !activity.isFinishing()) {
                    container.removeAllViews();
                    container.addView(view);
                } else {
                    if (listener != null) {
                        listener.onADDismissed();
                    }
                }
            }
        }, 3000);
    }

    @Override
    public void destroy() {

    }


}
