/*
 * Stand-in for GDT's reward video (see com.qq.e.comm.managers.GDTAdSdk): loadAD loads and caches
 * it; showAD plays it over the activity for VIDEO_SECONDS, then rewards, completes and offers the
 * close button.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    public static final int VIDEO_SECONDS = 15;

    private final Context context;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    /**
     * The position id is ignored here; the GDT SDK loads the reward video for that slot.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdError error = GDTAdSdk.notReady();
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                expireTimestamp = System.currentTimeMillis() + 30 * 60 * 1000L;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        }, 0);
    }

    public void showAD() {
        if (shown || expireTimestamp == 0 || !(context instanceof Activity)) {
            listener.onError(new AdError(4014, "广告未加载或已展示"));
            return;
        }
        shown = true;
        final GDTAdSdk.Overlay overlay = new GDTAdSdk.Overlay((Activity) context, "激励视频 " + VIDEO_SECONDS);
        overlay.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
            }
        });
        listener.onADShow();
        listener.onADExpose();
        for (int left = VIDEO_SECONDS - 1; left >= 0; left--) {
            final int seconds = left;
            GDTAdSdk.post(new Runnable() {
                @Override
                public void run() {
                    overlay.body.setText("激励视频 " + seconds);
                    if (seconds == 0) {
                        listener.onReward();
                        listener.onVideoComplete();
                        overlay.showClose(new Runnable() {
                            @Override
                            public void run() {
                                listener.onADClose();
                            }
                        });
                    }
                }
            }, (VIDEO_SECONDS - seconds) * 1000L);
        }
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }
}
