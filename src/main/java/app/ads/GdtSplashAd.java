/*
 * Shows a GDT splash ad in a caller-supplied container with a custom countdown skip button. show
 * resolves the GDT id, adds a full-size frame for the ad and a full-size overlay holding the skip
 * button at the top right, and hands that button to the SDK as its skip view. SDK events are
 * forwarded to the listener, and each tick rewrites the button text with the seconds left.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.R;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.utils.DisplayUtil;

import java.lang.ref.WeakReference;

public class GdtSplashAd implements SplashAd {

    private final String codeId;

    /**
     * Held weakly so this object does not keep the activity reachable; set to null by destroy.
     */
    private WeakReference<Activity> activityRef;

    private SplashADListener listener;

    private TextView skipButton;

    public GdtSplashAd(String codeId, Activity activity, SplashADListener listener) {
        this.codeId = codeId;
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    private Activity getActivity() {
        if (this.activityRef != null) {
            return this.activityRef.get();
        }
        return null;
    }

    @Override
    public void show(ViewGroup container) {
        // A null container throws before any id lookup or listener call.
        if (container == null) {
            throw new IllegalArgumentException("Container of splashAd can't null");
        }

        // channel 1: GDT
        String channelCode = AdConfigManager.getAdIdType1(1, codeId);
        if (TextUtils.isEmpty(channelCode)) {
            if (this.listener != null) {
                listener.onFailed(AdErrorCode.GET_AD_INFO_ERR.toLEError());
            }
            return;
        }

        Activity activity = getActivity();
        // A collected activity ends show silently, with no failure callback.
        if (activity == null) {
            return;
        }

        // One dp in pixels, used as the unit for the 16 dp margins below.
        int skipHeight = DisplayUtil.dp2px(1f);

        FrameLayout frameLayout = new FrameLayout(activity);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(params);

        // The ad frame is added before the skip overlay, so the overlay comes later in the drawing
        // order and the button sits above the ad.
        container.addView(frameLayout);

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        skipButton = new TextView(activity);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextSize(12f);
        skipButton.setText("跳过");
        skipButton.setTextColor(Color.parseColor("#ffffff"));
        skipButton.setBackground(activity.getResources().getDrawable(R.drawable.le_background_circle));

        // Button height is half of a seventh of the screen width; e.g. 1080 px gives 1080/7 = 154
        // by integer division, then 77 px.
        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (DisplayUtil.getDisplayWidthInPx(activity) / 7) / 2);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 设置跳过按钮距离屏幕的距离
        rlp.setMargins(0, skipHeight * 16, skipHeight * 16, 0);
        skipButton.setLayoutParams(rlp);
        // 将跳过按钮 addView 到 relativeLayout 上

        relativeLayout.addView(skipButton);
        // 将装有跳过按钮的 relativeLayout 添加到 container 上

        container.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        frameLayout.setVisibility(View.VISIBLE);

        // The skip TextView is passed in as the SDK's skip view, and showAd then draws the ad into
        // the frame.
        SplashAD splashAd = new SplashAD(activity, skipButton, channelCode, new SplashListenerAdapter() {
            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }


            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new LEError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onADDismissed();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            // Load and present events have no listener counterpart and are ignored.
            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onADTick(millisUntilFinished);
                }
                if (skipButton != null) {
                    // Remaining time is rounded to whole seconds; e.g. 2600 ms gives 2.6, which
                    // rounds to 3 and shows as 跳过 3.
                    skipButton.setText(String.format("跳过 %d", Math.round(millisUntilFinished / 1000f)));
                }
            }
        }, 0);
        splashAd.showAd(frameLayout);
    }

    @Override
    public void destroy() {
        // Afterwards, SDK callbacks find a null listener, and a later show returns once
        // getActivity yields null.
        listener = null;
        if (this.activityRef != null) {
            this.activityRef.clear();
            this.activityRef = null;
        }
    }
}
