/*
 * Stand-in for 穿山甲/Pangle (com.bytedance.sdk.openadsdk), an ad network's SDK that can't be had
 * here. Its ads load and show a plain view and call back as the network's do; nothing loads
 * before init, which the ad config's app id for source 2 starts.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTAdSdk {

    /** Seconds a video ad plays before its reward and close button. */
    public static final int VIDEO_SECONDS = 15;

    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static boolean ready() {
        return config != null;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(214, 92, 52));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Runs onShow once the view is on screen. */
    static void onShown(View view, final Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A full-screen ad over the activity: a video of `seconds` (0: none) counting down, then
     * onEnd, and a close button that removes it and runs onClose.
     */
    static TextView overlay(Activity activity, final String label, final int seconds, final Runnable onEnd, final Runnable onClose) {
        // Here the ad is a view added over the activity's own content, whereas Pangle plays
        // full-screen and reward videos in an activity of its own.
        final FrameLayout root = new FrameLayout(activity);
        final TextView body = adView(activity, seconds > 0 ? label + " " + seconds : label);
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        final TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 12, 24, 12);
        close.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) root.getParent()).removeView(root);
                onClose.run();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root, new FrameLayout.LayoutParams(-1, -1));
        for (int left = seconds - 1; left >= 0; left--) {
            final int remaining = left;
            post(new Runnable() {
                @Override
                public void run() {
                    body.setText(label + " " + remaining);
                    if (remaining == 0) {
                        onEnd.run();
                        close.setVisibility(View.VISIBLE);
                    }
                }
            }, (seconds - remaining) * 1000L);
        }
        if (seconds == 0) {
            close.setVisibility(View.VISIBLE);
        }
        return body;
    }
}
