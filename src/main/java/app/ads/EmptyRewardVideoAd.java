/*
 * A RewardAd that does nothing: it loads and shows nothing, reports that it has not shown with an
 * expiry of 0, and ignores its listener. It only holds a weak reference to the activity, which
 * destroy clears.
 */
package app.ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.WeakReference;

/**
 * 空实现的激励视频广告
 */
public class EmptyRewardVideoAd implements RewardAd {

    public WeakReference<Activity> activityRef;

    public EmptyRewardVideoAd(Activity activity, RewardVideoADListener listener) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {

    }

    @Override
    public void showAD() {

    }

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
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
