/*
 * Loads one native express ad for source 2, renders it into a given container, and forwards
 * clicks, exposure and failures to a NativeADListener. The constructor throws NullPointerException
 * for an empty service type, a null container or a null activity. loadAD resolves the code id
 * through AdConfigManager's native lookup and waits until the container has a width if needed. It
 * then passes that width, in dp, to fetchNativeAd. fetchNativeAd requests the ad, keeps the first
 * result in ttAd and renders it. A successful render replaces the container's contents, and
 * picking a dislike reason empties the container.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.utils.DisplayUtil;

import java.util.List;

/**
 * 功能介绍： 穿山甲信息流<br>
 */

public class TtNativeAdLoader implements AdLoadable {
    /**
     * Used only to pick the adsense entry in the config lookup, not sent to the SDK.
     */
    public int nativeAdType;

    public Activity activity;

    public ViewGroup container;

    public TTNativeExpressAd ttAd;

    public String serviceType;

    /**
     * Created once per loader and kept, so the same instance can be removed after the first layout
     * pass that reports a width.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public NativeADListener listener;


    public TtNativeAdLoader(String serviceType, Activity activity, ViewGroup container, int nativeAdType, NativeADListener listener) {
        if (TextUtils.isEmpty(serviceType)) {
            throw new NullPointerException("param serviceType can't null");
        }
        if (container == null) {
            throw new NullPointerException("param container can't null");
        }
        if (activity == null) {
            throw new NullPointerException("param activity can't null");
        }
        this.container = container;
        this.activity = activity;
        this.serviceType = serviceType;
        this.nativeAdType = nativeAdType;
        this.listener = listener;
    }

    @Override
    public void loadAD() {
        // Resolved once, before any wait on layout, and captured as final. A deferred fetch uses
        // the id found at this moment.
        final String codeId = AdConfigManager.getNativeAdId(2, nativeAdType, serviceType);
        if (container.getWidth() == 0) {
            // 容器尚未布局，等宽度确定后再请求
            if (layoutListener == null) {
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A layout pass that still reports width 0 leaves the listener registered
                        // to wait for the next pass.
                        if (container.getWidth() == 0) {
                            return;
                        }
                        if (layoutListener != null) {
                            // The listener removes itself before fetching, so later layout passes
                            // don't start another request. Example: if the container first gets a
                            // 1080 px width on the third pass, the first two passes return early
                            // and the third removes the listener and fetches once.
                            container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        }
                        // The pixel width is converted to dp through DisplayUtil before being
                        // given to the SDK as the express width.
                        fetchNativeAd(codeId, DisplayUtil.px2dp(container.getWidth()));
                    }
                };
            }
            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            fetchNativeAd(codeId, DisplayUtil.px2dp(container.getWidth()));
        }
    }

    private void fetchNativeAd(String adCodeId, int expressWidth) {
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(container.getContext());
        // Requests a single ad. Only the width is constrained, matching the container, while
        // height is passed as 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .build();

        adNativeLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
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
                // Only the first ad is used, matching the count of 1 that was requested.
                TTNativeExpressAd mTTAd = list.get(0);
                ttAd = mTTAd;
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (listener != null) {
                            listener.onFailed(new LEError(code, msg));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container held, so reloading
                        // swaps the old ad out.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                ttAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    // Choosing a dislike reason clears the container. Cancel and refuse leave the
                    // ad in place.
                    @Override
                    public void onSelected(int i, String s) {
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
                //渲染广告
                ttAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the SDK ad and clears the reference. The container's views and any registered
        // layout listener are left as they are.
        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;

        }

    }
}
