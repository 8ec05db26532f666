/*
 * Loads and shows a reward video. loadAD gets the ad config and the server's ad info for the
 * reward position. onAdInfoLoaded then has a new RewardAdFactory make the network's RewardAd,
 * wrapped in a listener that passes every event on to the caller. The wrapper adds the SDK's own
 * steps: it shows the ad once its video is cached, and it reports exposure, click and completed
 * viewing to the server.
 */
package com.zh.pocket.ads.reward_video;

import android.app.Activity;

import com.zh.pocket.ads.LEADSdk;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.http.bean.response.ADInfoBean;

import app.ads.AdApi;
import app.ads.AdConfigManager;
import app.ads.AdErrorCode;
import app.ads.BaseAdLoader;
import app.ads.RewardAd;
import app.ads.RewardAdFactory;

/**
 * A reward video: loadAD loads it and shows it once cached, whichever network serves it. Each
 * loadAD asks for a new ad, so the object can be loaded again after destroy().
 */
public class RewardVideoAD extends BaseAdLoader {

    private final Activity activity;
    private final RewardVideoADListener listener;
    /**
     * The ad made from the last ad info; null after destroy(), which also keeps a video cached
     * later from being shown.
     */
    private RewardAd ad;

    public RewardVideoAD(Activity activity, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        LEADSdk.withAdConfig(this, () -> {
            // posId stays on the loader, and onVideoComplete reports with it.
            posId = AdConfigManager.getAdpId3(getServiceType());
            loadAdInfo(posId);
        }, this::onLoadFailed);
    }

    @Override
    public void onAdInfoLoaded(ADInfoBean adInfoBean) {
        ad = new RewardAdFactory().createRewardAd(adInfoBean.getSource(), getServiceType(), activity, new RewardVideoADListener() {
            @Override
            public void onPreload() {
                listener.onPreload();
            }

            @Override
            public void onADLoad() {
                listener.onADLoad();
            }

            @Override
            public void onADShow() {
                listener.onADShow();
            }

            @Override
            public void onADExpose() {
                reportExposure();
                listener.onADExpose();
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onVideoCached() {
                // 广点通 shows only when asked; 穿山甲 has shown by itself already.
                if (ad != null) {
                    // ad is null once destroy() has run, so a video cached after that is not
                    // shown.
                    ad.showAD();
                }
                listener.onVideoCached();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onVideoComplete() {
                // With a null callback the answer still passes ApiFactory's interceptors, but
                // nothing learns whether the report arrived; the caller is told of completion
                // either way.
                ApiFactory.create(AdApi.class).reportRewardVideoComplete(posId).enqueue(null);
                listener.onVideoComplete();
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

            @Override
            public void onFailed(LEError error) {
                listener.onFailed(error);
            }
        });
        // Assigned before loading so onVideoCached and destroy() can reach the ad.
        ad.loadAD();
    }

    @Override
    public void onLoadFailed() {
        // Config and ad info failures both reach the caller as GET_AD_INFO_ERR.
        listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
