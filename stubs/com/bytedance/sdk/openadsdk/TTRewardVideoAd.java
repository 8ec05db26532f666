/*
 * Stand-in for Pangle's reward video (see TTAdSdk): plays over the activity; once it has played
 * to the end the reward is verified, then it can be closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        View body = TTAdSdk.overlay(activity, "激励视频", TTAdSdk.VIDEO_SECONDS, new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                // This stub always reports a verified reward of 1 named "奖励", while Pangle passes
                // the reward set for the ad slot and can report it as not verified.
                listener.onRewardVerify(true, 1, "奖励", 0, "");
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdVideoBarClick();
            }
        });
        listener.onAdShow();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);

        void onSkippedVideo();
    }
}
