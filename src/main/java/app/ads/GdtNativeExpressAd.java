/*
 * Loads one GDT native express ad and renders it into a container view, with the ad size taken
 * from the container's measured dimensions converted to dp. The size has to be set before
 * rendering, so two events race: the SDK's load result and the container's first layout with a
 * nonzero width. Whichever arrives second triggers rendering, and the loaded list waits in adList
 * in the meantime. Render and close events then swap the ad view in and out of the container and
 * are forwarded to the listener.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.utils.DisplayUtil;

import java.util.List;

public class GdtNativeExpressAd implements AdLoadable {

    private static final String TAG = "b0";

    private NativeExpressAD2 expressAd;

    private NativeADListener listener;

    private ViewGroup container;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private List<NativeExpressADData2> adList;

    /**
     * The ad currently shown; the event callbacks read this field, so they act on whichever ad was
     * rendered last.
     */
    private NativeExpressADData2 renderedAd;

    /**
     * Fails early with PARAM_NULL or GET_AD_INFO_ERR, leaving expressAd null so loadAD does
     * nothing.
     */
    public GdtNativeExpressAd(String codeId, Activity activity, ViewGroup container, int adType, NativeADListener listener) {
        this.listener = listener;
        this.container = container;

        if (activity == null) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }

        // channel 1: GDT
        String channelCode = AdConfigManager.getNativeAdId(1, adType, codeId);
        if (TextUtils.isEmpty(channelCode)) {
            if (this.listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }

        expressAd = new NativeExpressAD2(activity, channelCode, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (GdtNativeExpressAd.this.listener != null) {
                    GdtNativeExpressAd.this.listener.onFailed(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                // The container is not laid out yet, so the list is kept for the layout listener;
                // e.g. if load returns while the width is 0, adList is set, and the next layout
                // with a 1080 px width sets the size and renders it.
                if (GdtNativeExpressAd.this.container.getWidth() == 0) {
                    adList = list;
                } else {
                    renderAd(list);
                }
            }
        });

        // If layout finishes first, the listener sets the size while adList is still null, and a
        // later load sees a nonzero width and renders directly.
        if (container.getWidth() == 0) {
            // Couldn't get width at present, use onGlobalLayoutListener to get ad template size
            if (layoutListener == null) {
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (GdtNativeExpressAd.this.container.getWidth() != 0) {
                            // Removed on the first nonzero width, so sizing and any pending
                            // rendering happen only once.
                            if (layoutListener != null) {
                                GdtNativeExpressAd.this.container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                            }

                            expressAd.setAdSize(DisplayUtil.px2dp(GdtNativeExpressAd.this.container.getWidth()), DisplayUtil.px2dp(GdtNativeExpressAd.this.container.getHeight()));
                            if (adList != null) {
                                renderAd(adList);
                            }
                            // Cleared so the same list is never rendered twice.
                            adList = null;
                        }
                    }
                };
            }
            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            expressAd.setAdSize(DisplayUtil.px2dp(container.getWidth()), DisplayUtil.px2dp(container.getHeight()));
        }
    }

    @Override
    public void loadAD() {
        if (expressAd != null) {
            // Requests a single ad; renderAd uses only the first entry anyway.
            expressAd.loadAd(1);
        }
    }

    private void renderAd(List<NativeExpressADData2> list) {
        // An empty list renders nothing and notifies no one.
        if (list.size() > 0) {
            // Clears any earlier ad view before the new ad renders.
            container.removeAllViews();
            renderedAd = list.get(0);
            Log.i(TAG, "renderAd:   eCPM level = " + renderedAd.getECPMLevel() + "  Video duration: " + renderedAd.getVideoDuration());
            // 设置广告回调接口
            renderedAd.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onExposed() {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                @Override
                public void onAdClosed() {
                    // On close, the view is removed and the ad object destroyed before the
                    // listener is told.
                    Log.i(TAG, "onAdClosed: " + renderedAd);
                    container.removeAllViews();
                    renderedAd.destroy();
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }

                @Override
                public void onRenderFail() {
                    // Render failures are only logged; the listener is not told.
                    Log.i(TAG, "onRenderFail: " + renderedAd);
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + renderedAd);
                    // The view is added only once rendering has succeeded, and it replaces
                    // anything still in the container.
                    container.removeAllViews();
                    if (renderedAd.getAdView() != null) {
                        container.addView(renderedAd.getAdView());
                    }
                }
            });

            // 设置视频播放回调接口
            renderedAd.setMediaListener(new MediaEventListener() {
                // Media events are only logged; none of them reaches the listener.
                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + renderedAd);
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + renderedAd);
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + renderedAd);
                }

                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + renderedAd);
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + renderedAd);
                }
            });
            // The result comes back through onRenderSuccess or onRenderFail, set above.
            renderedAd.render();
        }
    }

    @Override
    public void destroy() {
    }
}
