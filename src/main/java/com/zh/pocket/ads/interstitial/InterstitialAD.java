/*
 * Loads an interstitial in three steps: wait for the ad config, fetch the ad info for the position
 * id, then have the factory build a network ad for the info's source and load it. A wrapping
 * listener shows the ad when it arrives and reports exposures and clicks before passing them on.
 * The other events are forwarded unchanged.
 */
package com.zh.pocket.ads.interstitial;

import android.app.Activity;

import com.zh.pocket.ads.LEADSdk;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.http.bean.response.ADInfoBean;

import app.ads.AdConfigManager;
import app.ads.AdErrorCode;
import app.ads.AdFactoryProvider;
import app.ads.BaseAdLoader;
import app.ads.InterstitialAd;

/**
 * An interstitial: show() loads one and shows it as soon as it is there.
 */
public class InterstitialAD extends BaseAdLoader {

    private final Activity activity;
    private final InterstitialADListener listener;
    /**
     * Must be set before loadAD, since the wrapper's onADReceive reads this field to show the ad.
     */
    private InterstitialAd ad;

    public InterstitialAD(Activity activity, InterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // A config that can't be fetched also ends in onLoadFailed, so the listener gets
        // GET_AD_INFO_ERR in that case too.
        LEADSdk.withAdConfig(this, () -> {
            // The position id is looked up only here, because the config may have just arrived.
            posId = AdConfigManager.getAdpId6(getServiceType());
            loadAdInfo(posId);
        }, this::onLoadFailed);
    }

    @Override
    public void onAdInfoLoaded(ADInfoBean adInfoBean) {
        ad = AdFactoryProvider.getInstance().getAdFactory().createInterstitialAd(adInfoBean.getSource(),
                getServiceType(), activity, new InterstitialADListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                    }

                    @Override
                    public void onADReceive() {
                        // 广点通 shows only when asked; 穿山甲 shows by itself once rendered.
                        ad.show();
                        listener.onADReceive();
                    }

                    @Override
                    public void onFailed(LEError error) {
                        listener.onFailed(error);
                    }

                    @Override
                    public void onADExposure() {
                        // The exposure is reported before the caller hears of it; clicks follow
                        // the same order.
                        reportExposure();
                        listener.onADExposure();
                    }

                    @Override
                    public void onADClicked() {
                        reportClick();
                        listener.onADClicked();
                    }

                    @Override
                    public void onADClosed() {
                        listener.onADClosed();
                    }
                });
        ad.loadAD();
    }

    @Override
    public void onLoadFailed() {
        listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
    }
}
