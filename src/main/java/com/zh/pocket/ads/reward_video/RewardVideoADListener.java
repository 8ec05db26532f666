/*
 * Every event of a reward video, as RewardVideoAD forwards them from the network's ad.
 */
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.base.bean.LEError;

/**
 * onReward is the one callback to credit on: it comes once the video has been watched.
 */
public interface RewardVideoADListener {

    void onPreload();

    void onADLoad();

    void onADShow();

    void onADExpose();

    void onSuccess();

    /**
     * RewardVideoAD has already asked the ad to show when this arrives.
     */
    void onVideoCached();

    void onReward();

    void onSkippedVideo();

    void onVideoComplete();

    void onADClicked();

    void onADClosed();

    void onFailed(LEError error);
}
