/*
 * Factory contract that turns an ad source and sId into a RewardAd bound to the given activity and
 * listener.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * 功能介绍：激励创建类<br>
 */
public interface RewardAdCreator {

    RewardAd createRewardAd(int adSource, String sId, Activity activity, RewardVideoADListener listener);
}
