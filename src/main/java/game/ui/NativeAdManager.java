/*
 * Turns an ad type number into one ad on the game screen. Banner and native ads go into the shared
 * container, and a new ad of either kind first tears down whatever is there, so at most one of
 * them is held at a time. Banners load through BaseAdLoader: the position id comes from the ad
 * config, then the ad info gives the source from which AdManager's factory builds the ad.
 * Interstitials are shown directly and are not kept.
 */
package game.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.LEADSdk;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.utils.LoggerUtil;
import com.zh.pocket.http.bean.response.ADInfoBean;

import app.ads.AdConfigManager;
import app.ads.AdManager;
import app.ads.BannerAd;
import app.ads.BaseAdLoader;

/**
 * Shows the ads a game page asks for (its "show_ad" events): 5 a banner in the page's ad
 * container, 6 an interstitial, 4 a native ad in the container. Other types are not shown in a
 * game.
 */
public class NativeAdManager {

    private final Activity activity;
    private final ViewGroup container;
    /**
     * The banner now loading or shown; destroy clears it, which lets a late answer for an older
     * loader be ignored.
     */
    private BannerLoader banner;
    private NativeAD nativeAD;

    public NativeAdManager(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Types 4 and 5 replace the current container ad; type 6 leaves the container as it is.
     */
    public void handleAdEvent(Integer type) {
        switch (type) {
            case 4:
                destroy();
                // With a null listener nothing here learns how the native ad's load ends; the
                // object is kept only so destroy can remove it.
                nativeAD = new NativeAD(activity, container, 14, null);
                nativeAD.loadAD();
                break;
            case 5:
                destroy();
                banner = new BannerLoader();
                banner.load();
                break;
            case 6:
                // The interstitial is not stored, so destroy never touches it; only a failure is
                // logged.
                new InterstitialAD(activity, new InterstitialADListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onADReceive() {
                    }

                    @Override
                    public void onFailed(LEError error) {
                        LoggerUtil.e("插屏广告：" + error);
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADClosed() {
                    }
                }).show();
                break;
            default:
                LoggerUtil.e("游戏中不展示该类广告：" + type);
        }
    }

    /** Takes down the banner or native ad in the container. */
    public void destroy() {
        // ad is still null while the loader fetches its config or ad info, and the loader is
        // dropped in either case.
        if (banner != null && banner.ad != null) {
            banner.ad.destroy();
        }
        banner = null;
        if (nativeAD != null) {
            nativeAD.destroy();
            nativeAD = null;
        }
        // Clearing the container also removes any views an ad put there.
        container.removeAllViews();
    }

    /** A banner through the ad config and ad/info, as the SDK's other ads load. */
    private class BannerLoader extends BaseAdLoader {
        private BannerAd ad;

        void load() {
            LEADSdk.withAdConfig(this, () -> {
                // posId, an inherited field, is filled from the ad config before the ad info for
                // it is requested.
                posId = AdConfigManager.getAdpId5(getServiceType());
                loadAdInfo(posId);
            }, this::onLoadFailed);
        }

        @Override
        public void onAdInfoLoaded(ADInfoBean adInfoBean) {
            // A loader that destroy or a newer banner replaced stops here, so an old answer never
            // puts its banner into the container.
            if (banner != this) {
                return;
            }
            ad = AdManager.getInstance().getFactory().createBannerAd(adInfoBean.getSource(), getServiceType(), activity, new BannerADListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(LEError error) {
                    LoggerUtil.e("横幅广告：" + error);
                }

                @Override
                public void onADExposure() {
                    // Exposure and click are passed on to the loader's own reporting.
                    reportExposure();
                }

                @Override
                public void onADClicked() {
                    reportClick();
                }

                @Override
                public void onADClosed() {
                }
            });
            ad.loadAD(container);
        }

        @Override
        public void onLoadFailed() {
            LoggerUtil.e("横幅广告：获取广告信息失败");
        }
    }
}
