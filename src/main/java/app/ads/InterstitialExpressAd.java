/*
 * Loads one interaction express ad through the TTAdSdk and shows it as soon as its template
 * renders, reporting to an InterstitialADListener. loadAD resolves the ad id from AdConfigManager
 * under source 2 and requests a single 300 by 450 ad. It keeps the first result in expressAd,
 * wires its callbacks and renders it, and onRenderSuccess then shows it over the activity. show
 * and close do nothing, so display is driven only by loadAD, and destroy releases the held ad.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.base.bean.LEError;

import java.util.List;

/**
 * 穿山甲插屏半屏广告
 */
public class InterstitialExpressAd implements InterstitialAd {

    public InterstitialADListener listener;
    public TTNativeExpressAd expressAd;
    public String codeId;
    /**
     * Used both to create the SDK loader and as the host the rendered ad is shown over.
     */
    public Activity activity;

    public InterstitialExpressAd(String codeId, Activity activity, InterstitialADListener listener) {
        this.codeId = codeId;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void loadAD() {
        // An empty id means nothing is configured for this code id under source 2; it is reported
        // as GET_AD_INFO_ERR (4002) and no request is made.
        String adId = AdConfigManager.getAdIdOfType6(2, codeId);
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadInteractionExpressAd(new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(300, 450)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        if (listener != null) {
                            listener.onFailed(new LEError(i, s));
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // An empty result is reported to the listener as a failure.
                        if (list == null || list.isEmpty()) {
                            if (listener != null) {
                                listener.onFailed(AdErrorCode.REQUEST_AD_FAIL.toLEError());
                            }
                            return;
                        }
                        //取第一个广告
                        expressAd = list.get(0);
                        // Unlike the banner, this class wires and renders the ad even with a null
                        // listener, and each callback checks the listener before reporting.
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                //关闭广告回调
                                if (listener != null) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                //广告点击回调
                                if (listener != null) {
                                    listener.onADClicked();
                                }
                            }

                            // The show event, not the load, is reported as onSuccess.
                            @Override
                            public void onAdShow(View view, int i) {
                                //广告展示回调
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                //广告展示失败回调
                                if (listener != null) {
                                    listener.onFailed(new LEError(i, s));
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                //广告模板渲染成功，展示广告
                                expressAd.showInteractionExpressAd(activity);
                            }
                        });
                        // Starts rendering; the result arrives in onRenderSuccess or onRenderFail.
                        expressAd.render();
                    }
                });
    }

    /**
     * Left empty because the ad appears on its own once it renders inside loadAD.
     */
    @Override
    public void show() {
    }

    @Override
    public void close() {

    }


    @Override
    public void destroy() {
        // Null until a load has returned at least one ad.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
