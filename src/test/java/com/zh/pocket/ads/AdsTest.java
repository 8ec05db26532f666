/*
 * Checks that a reward video rewards only after playing through. The listener appends the load,
 * expose, reward, complete and close callbacks, plus any failure, to events. The ad is loaded on a
 * bare Activity. The main looper's clock is then moved to one second short of
 * RewardVideoAD.VIDEO_SECONDS, and then one second more.
 */
package com.zh.pocket.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garlelio.zxpa.TestServer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.base.bean.LEError;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Test
    public void aRewardVideoRewardsOnlyOnceItHasPlayedToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        RewardVideoADListener listener = new RewardVideoADListener() {
            public void onPreload() {}
            public void onADLoad() { events.add("load"); }
            public void onADShow() {}
            public void onADExpose() { events.add("expose"); }
            public void onSuccess() {}
            public void onVideoCached() {}
            public void onReward() { events.add("reward"); }
            public void onSkippedVideo() {}
            public void onVideoComplete() { events.add("complete"); }
            public void onADClicked() {}
            public void onADClosed() { events.add("close"); }
            public void onFailed(LEError error) { events.add("failed " + error); }
        };

        // Fully qualified because the imported RewardVideoAD is a different class, used only for
        // VIDEO_SECONDS.
        new com.zh.pocket.ads.reward_video.RewardVideoAD(activity, listener).loadAD();

        // The clock is advanced only once exposure is recorded, so both idle steps count from an
        // ad already shown.
        TestServer.await(() -> events.contains("expose"));
        // For a video of N seconds this moves N−1 seconds, which must not yet reward; the next
        // second must.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(RewardVideoAD.VIDEO_SECONDS - 1));
        assertFalse(events.contains("reward"));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // events.toString() is the failure message, so a failed run shows the whole sequence,
        // including any failed entry.
        assertTrue(events.toString(), events.contains("reward"));
    }
}
