/*
 * Loads a native ad into the caller's container in two steps. loadAD gets the ad config and the
 * server's ad info for the position chosen by nativeAdType. onAdInfoLoaded then has the factory
 * make the network's ad for the returned source and loads it. A wrapper listener reports exposures
 * and clicks before passing every event on. The destroyed flag, set by destroy() and cleared by
 * loadAD, drops ad info that arrives after destroy().
 */
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.LEADSdk;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.http.bean.response.ADInfoBean;

import app.ads.AdConfigManager;
import app.ads.AdErrorCode;
import app.ads.AdLoadable;
import app.ads.BaseAdLoader;
import app.ads.NativeAdFactoryHolder;

/**
 * A native (feed) ad shown in the caller's container: nativeAdType picks the ad position (9 list
 * rows, 14 headers and dialogs); the server's ad/info picks the network. Exposures and clicks are
 * reported to the server. The listener may be null.
 */
public class NativeAD extends BaseAdLoader {

    private final Activity activity;
    private final ViewGroup container;
    private final int nativeAdType;
    private final NativeADListener listener;
    /**
     * The network ad made from the last ad info; null before that and after destroy().
     */
    private AdLoadable ad;
    private boolean destroyed;

    public NativeAD(Activity activity, ViewGroup container, int nativeAdType, NativeADListener listener) {
        this.activity = activity;
        this.container = container;
        this.nativeAdType = nativeAdType;
        this.listener = listener;
    }

    public void loadAD() {
        // Cleared first so a NativeAD destroyed earlier can be loaded again.
        destroyed = false;
        LEADSdk.withAdConfig(this, () -> {
            // The position id is stored on the loader as well as passed to loadAdInfo.
            posId = AdConfigManager.getPrimaryNativeAdId(nativeAdType, getServiceType());
            loadAdInfo(posId);
        }, this::onLoadFailed);
    }

    @Override
    public void onAdInfoLoaded(ADInfoBean adInfoBean) {
        // destroy() may have run while the ad info was being fetched; making an ad then would fill
        // a container the caller has already let go.
        if (destroyed) {
            return;
        }
        ad = NativeAdFactoryHolder.getInstance().getFactory().createNativeAd(adInfoBean.getSource(),
                getServiceType(), activity, container, nativeAdType, new NativeADListener() {
                    @Override
                    public void onFailed(LEError error) {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }

                    @Override
                    public void onADExposure() {
                        reportExposure();
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    @Override
                    public void onADClosed() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        reportClick();
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }
                });
        // ad is assigned before loading so that a destroy() during the network's load reaches it.
        ad.loadAD();
    }

    @Override
    public void onLoadFailed() {
        if (listener != null) {
            // A failure to get either the config or the ad info reaches the caller as
            // GET_AD_INFO_ERR.
            listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
        }
    }

    public void destroy() {
        destroyed = true;
        if (ad != null) {
            ad.destroy();
            // Nulling the field makes a second destroy() do nothing.
            ad = null;
        }
    }
}
