/*
 * Chooses a rewarded video ad by source. Source 1 gets GdtRewardAd when that SDK is integrated;
 * otherwise control falls through to the source 2 check.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.utils.ClassUtil;

/**
 * 功能介绍：激励视频广告工厂<br>
 */
public class RewardAdFactory implements RewardAdCreator {

    @Override
    public RewardAd createRewardAd(int adSource, String sId, Activity activity, RewardVideoADListener listener) {
        switch (adSource) {
            case 1:
                if (ClassUtil.integrateGdtAd()) {
                    return new GdtRewardAd(sId, activity, listener);
                }
                // 未集成广点通时继续尝试穿山甲
            case 2:
                if (ClassUtil.integrateByteAd()) {
                    return new TtRewardVideoAd(sId, activity, listener);
                }
            // Any other source, or a source whose SDK checks fail, gets an EmptyRewardVideoAd, so
            // the result is never null. Source 1 without its SDK can still get a TtRewardVideoAd.
            default:
                return new EmptyRewardVideoAd(activity, listener);
        }
    }
}
