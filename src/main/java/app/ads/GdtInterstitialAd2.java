/*
 * Wraps one unified interstitial ad from the com.qq.e SDK and maps its callbacks onto an
 * InterstitialADListener. The constructor builds the ad at once through initAd, using source 1 for
 * the ad id lookup. loadAD, show and close only forward to that ad and do nothing if building it
 * failed.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.base.bean.LEError;

/**
 * 广点通 插屏2.0广告
 */
public class GdtInterstitialAd2 implements InterstitialAd {

    public final String codeId;
    public UnifiedInterstitialAD gdtAd;
    public InterstitialADListener listener;

    /**
     * Because initAd runs here, a null activity or a missing ad id reaches listener.onFailed
     * during construction.
     */
    public GdtInterstitialAd2(String adCodeId, Activity activity, InterstitialADListener listener) {
        this.codeId = adCodeId;
        this.listener = listener;
        this.initAd(activity);
    }

    private void initAd(Activity activity) {
        if (activity == null) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }
        if (gdtAd == null) {
            // An empty id from the type-6 lookup ends with GET_AD_INFO_ERR (4002), and gdtAd stays
            // null.
            String adId = AdConfigManager.getAdIdOfType6(1, codeId);
            if (TextUtils.isEmpty(adId)) {
                if (listener != null) {
                    listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
                }
                return;
            }
            gdtAd = new UnifiedInterstitialAD(activity, adId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    if (listener != null) {
                        listener.onADReceive();
                    }


                }

                @Override
                public void onVideoCached() {

                }

                // No-ad errors keep the SDK's own code and message.
                @Override
                public void onNoAD(AdError adError) {
                    if (listener != null) {
                        listener.onFailed(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                    }
                }

                // The listener sees the ad opening, not the ad being received, as onSuccess;
                // onADReceive is forwarded separately.
                @Override
                public void onADOpened() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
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
            // 设置视频最大时长
            gdtAd.setMaxVideoDuration(30);
        }
    }

    /**
     * Forwards only when initAd produced an ad; otherwise the call is ignored.
     */
    @Override
    public void show() {
        if (gdtAd != null) {
            gdtAd.show();
        }
    }

    @Override
    public void loadAD() {
        if (gdtAd != null) {
            gdtAd.loadAD();
        }
    }

    @Override
    public void close() {
        if (gdtAd != null) {
            gdtAd.close();
        }
    }

    /**
     * Drops references without calling into the SDK; callbacks that arrive later find listener
     * null and report nothing, and loadAD, show and close become no-ops.
     */
    @Override
    public void destroy() {
        gdtAd = null;
        listener = null;
    }
}
