/*
 * Loads a rewarded video through the TTAdSdk and shows it as soon as it is cached, relaying
 * playback events to a RewardVideoADListener. loadAD checks the activity and the ad id from
 * AdConfigManager under source 2, then requests the ad. onRewardVideoAdLoad stores the ad in
 * rewardVideoAd and wires its callbacks. onRewardVideoCached waits briefly on the ThreadExecutor,
 * shows the ad on the UI thread and clears the field. Because destroy also clears that shared
 * field, calling it before the UI step runs stops the show.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.executor.ThreadExecutor;

/**
 * 穿山甲的激励视频广告
 */

public class TtRewardVideoAd implements RewardAd {

    public RewardVideoADListener listener;
    public String codeId;
    public Activity activity;
    /**
     * Shared by the load, cached and show steps and by destroy; it holds the loaded ad only until
     * the UI step shows it.
     */
    public TTRewardVideoAd rewardVideoAd;

    public TtRewardVideoAd(String codeId, Activity activity, RewardVideoADListener listener) {
        this.codeId = codeId;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void loadAD() {
        // Looked up before the activity check; a null activity is reported first, as PARAM_NULL
        // (4003), and an empty id next, as GET_AD_INFO_ERR (4002).
        String adId = AdConfigManager.getAdIdType3(2, codeId);
        if (activity == null) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.PARAM_NULL.toLEError());
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        } else {
            // Requests a vertical ad with an accepted size of 500 by 500.
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder()
                    .setCodeId(adId)
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    if (listener != null) {
                        listener.onFailed(new LEError(i, s));
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                    // Stored on the outer object so that onRewardVideoCached and destroy see the
                    // same ad; inside this method the parameter shadows that field.
                    TtRewardVideoAd.this.rewardVideoAd = rewardVideoAd;
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (listener != null) {
                                listener.onADExpose();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (listener != null) {
                                listener.onADClicked();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) {
                                listener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            if (listener != null) {
                                // Playback errors carry the library's AD_VIDEO_PLAY_ERROR (4005)
                                // rather than an SDK code.
                                listener.onFailed(AdErrorCode.AD_VIDEO_PLAY_ERROR.toLEError());
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                            if (listener == null) {
                                return;
                            }
                            // A verified reward yields onReward; otherwise the fourth and fifth
                            // arguments become the LEError code and message.
                            if (b) {
                                listener.onReward();
                            } else {
                                listener.onFailed(new LEError(i1, s1));
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }
                        }
                    });
                }

                @Override
                public void onRewardVideoCached() {
                    // Reads the field, so an ad that was already shown or cleared by destroy is
                    // not shown again.
                    if (rewardVideoAd != null) {
                        //稍作延迟后在主线程展示
                        ThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-read into a local because destroy or an earlier run
                                        // may have nulled the field during the pause.
                                        TTRewardVideoAd ad = rewardVideoAd;
                                        if (ad == null) {
                                            return;
                                        }
                                        // Uses the custom scene constant with the fixed scene
                                        // label "scenes_test".
                                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                                        // Clearing the field after showing keeps a second cached
                                        // callback from showing the same ad twice.
                                        rewardVideoAd = null;
                                    }
                                });

                            }
                        });

                    }
                }
            });
        }
    }

    /**
     * Left empty because the ad shows itself once it is cached.
     */
    @Override
    public void showAD() {

    }

    /**
     * The shown state is tracked only by rewardVideoAd being cleared, not here.
     */
    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }

    @Override
    public void destroy() {
        // Clearing the reference before the UI step runs cancels the pending show; the SDK ad
        // object itself gets no release call.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }
}
