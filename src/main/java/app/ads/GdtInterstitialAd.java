/*
 * Adapts a GDT unified interstitial ad to the FullscreenAd contract. The constructor resolves the
 * GDT ad id and builds the SDK object at once, so a configuration error reaches the listener
 * before the caller has the instance. SDK callbacks are forwarded to the listener. Load and show
 * do nothing if construction failed or after destroy.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.base.bean.LEError;

public class GdtInterstitialAd implements FullscreenAd {

    private String codeId;

    private Activity activity;

    private FullscreenVideoADListener listener;

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(String codeId, Activity activity, FullscreenVideoADListener listener) {
        this.codeId = codeId;
        this.listener = listener;
        this.activity = activity;
        // Runs after the fields are assigned, because initAd reads codeId, activity and listener.
        this.initAd();
    }

    @Override
    public void loadAD() {
        if (interstitialAd != null) {
            interstitialAd.loadFullScreenAD();
        }
    }

    @Override
    public void showAD(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        // Clearing both turns later load and show calls into no-ops and silences any SDK callback
        // still pending.
        interstitialAd = null;
        listener = null;
    }

    private void initAd() {
        if (interstitialAd == null) {
            // channel 1: GDT
            String channelCode = AdConfigManager.getAdIdType2(1, codeId);
            // An unknown id is reported as GET_AD_INFO_ERR, while a null activity below returns
            // without any callback.
            if (TextUtils.isEmpty(channelCode)) {
                if (listener != null) {
                    listener.onError(AdErrorCode.GET_AD_INFO_ERR.toLEError());
                }
                return;
            }

            if (activity == null) {
                return;
            }
            interstitialAd = new UnifiedInterstitialAD(activity, channelCode, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    if (listener != null) {
                        listener.onPreload();
                    }
                }

                @Override
                public void onVideoCached() {
                    if (listener != null) {
                        listener.onVideoCached();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (listener != null) {
                        // SDK errors keep their code and message when converted to LEError.
                        listener.onError(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                    }
                }

                // Opened and left-application events have no listener counterpart and are dropped.
                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                @Override
                public void onADClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }
            });
        }

        // Reached only after the SDK object was built, because each failure path above returns
        // first.
        interstitialAd.setMaxVideoDuration(60);
    }
}
