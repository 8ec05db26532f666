/*
 * Adapts the com.qq.e RewardVideoAD to the RewardAd interface. The constructor resolves the id for
 * source 1 and type 3 from AdConfigManager and creates the SDK ad. It also relays each SDK
 * callback to the app's RewardVideoADListener. loadAD, showAD, hasShown and getExpireTimestamp
 * delegate to the SDK object. When the constructor stops early it reports through the listener and
 * leaves rewardVideoAd null, so the delegating methods are only meant for an instance that did not
 * report a failure.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.bean.LEError;

/**
 * 功能介绍：广点通激励视频广告<br>
 */
public class GdtRewardAd implements RewardAd {

    public RewardVideoAD rewardVideoAd;

    public RewardVideoADListener listener;

    public GdtRewardAd(String sId, Activity activity, RewardVideoADListener listener) {
        // sId is used as the service type, so the id comes from the first source-1, type-3 adsense
        // entry whose service type equals sId.
        String adId = AdConfigManager.getAdIdType3(1, sId);
        this.listener = listener;
        // A null activity is checked first and reports PARAM_NULL, so it takes precedence over a
        // missing ad id.
        if (activity == null) {
            if (this.listener != null) {
                this.listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            if (this.listener != null) {
                this.listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }
        // Each callback reads the listener field when it fires, so once destroy clears it, later
        // SDK events are dropped rather than delivered.
        rewardVideoAd = new RewardVideoAD(activity, adId, new com.qq.e.ads.rewardvideo.RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onVideoCached();
                }
            }

            // Not forwarded; exposure reaches the app listener through onADExpose instead.
            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onADExpose();
                }
            }

            @Override
            public void onReward() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onReward();
                }
            }

            @Override
            public void onADClick() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onADClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                if (GdtRewardAd.this.listener != null) {
                    GdtRewardAd.this.listener.onADClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (GdtRewardAd.this.listener != null) {
                    // The SDK error code and message pass through unchanged inside an LEError.
                    GdtRewardAd.this.listener.onFailed(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        });
    }

    @Override
    public void showAD() {
        rewardVideoAd.showAD();
    }

    @Override
    public void destroy() {
        // Only drops references. Any further use of the ad needs a new instance.
        rewardVideoAd = null;
        listener = null;
    }

    @Override
    public long getExpireTimestamp() {
        return rewardVideoAd.getExpireTimestamp();
    }

    @Override
    public void loadAD() {
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean hasShown() {
        return rewardVideoAd.hasShown();
    }

}
