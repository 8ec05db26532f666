/*
 * Loads one express banner through the TTAdSdk into a container and relays its events to a
 * BannerADListener. loadAD gets the ad id for codeId from AdConfigManager under source 2 and
 * requests a single banner sized to the screen width. It keeps the first returned ad in expressAd,
 * wires its interaction and dislike callbacks, then renders it. The rendered view is added to the
 * container only when rendering succeeds. Failures at each stage go to listener.onFailed, and
 * destroy releases the held ad if there is one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.utils.DisplayUtil;

import java.util.List;

/**
 * 穿山甲Banner模板广告类
 */
public class BannerExpressAd implements BannerAd {

    /**
     * A null listener is checked before every failure report, and when it is null a loaded ad is
     * never wired, rendered or added to the container.
     */
    public BannerADListener listener;
    public String codeId;
    public Activity activity;
    /**
     * Set to the first ad from a successful load and null until then, which destroy relies on.
     */
    public TTNativeExpressAd expressAd;

    public BannerExpressAd(String codeId, Activity activity, BannerADListener listener) {
        this.codeId = codeId;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void loadAD(final ViewGroup container) {
        // The context for both the SDK loader and the screen-width lookup comes from the
        // container, so the activity field is used only for the dislike callback.
        Context context = container.getContext();
        // An empty id means nothing is configured for this code id under source 2; the listener
        // gets GET_AD_INFO_ERR (4002) and no request is made.
        String adId = AdConfigManager.getAdIdType5(2, codeId);
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }
        TTAdSdk.getAdManager().createAdNative(context)
                .loadBannerExpressAd(new AdSlot.Builder().setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(
                                DisplayUtil.getDisplayWidthDp(context)
                                , (DisplayUtil.getDisplayWidthDp(context) / 4)
                        ).build(), new TTAdNative.NativeExpressAdListener() {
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
                        if (listener == null) {
                            return;
                        }
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                listener.onADClicked();
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                listener.onADExposure();
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int errorCode) {
                                listener.onFailed(new LEError(errorCode, msg));
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The view enters the container only after rendering succeeds, so
                                // a render failure leaves the container unchanged.
                                container.addView(view);
                                listener.onSuccess();
                            }
                        });
                        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s) {
                                // Choosing a dislike reason removes every child of the container,
                                // not only this banner's view.
                                container.removeAllViews();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onRefuse() {

                            }
                        });
                        // Rendering leads to onRenderSuccess or onRenderFail above.
                        expressAd.render();
                    }
                });
    }

    @Override
    public void destroy() {
        // Guarded because destroy may be called before any ad has loaded.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
