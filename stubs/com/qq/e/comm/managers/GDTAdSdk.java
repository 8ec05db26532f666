/*
 * Stand-in for 优量汇/GDT (com.qq.e), an ad network's SDK that can't be had here (the app's code
 * calls its older 4.x API). Its ads load and show a plain view and call back as the network's do;
 * nothing loads before init, which the ad config's app id for source 1 starts.
 */
package com.qq.e.comm.managers;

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

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {

    private static String appId;

    /**
     * Only the id is kept here, and any non-null id counts as started; the GDT SDK's init sets the
     * SDK up with the context and the app id.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    /** Null when the SDK is started, else the error every load answers. */
    public static AdError notReady() {
        return appId == null ? new AdError(2003, "SDK未初始化") : null;
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** What an ad shows: its label, white on blue. */
    public static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(63, 111, 181));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** A full-screen ad over the activity, with a close button once showClose is called. */
    public static class Overlay {
        public final TextView body;
        private final FrameLayout root;
        private final TextView close;

        public Overlay(Activity activity, String label) {
            root = new FrameLayout(activity);
            body = adView(activity, label);
            root.addView(body, new FrameLayout.LayoutParams(-1, -1));
            close = new TextView(activity);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setPadding(24, 12, 24, 12);
            close.setVisibility(View.GONE);
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root, new FrameLayout.LayoutParams(-1, -1));
        }

        public void showClose(final Runnable onClose) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                    onClose.run();
                }
            });
        }

        public void remove() {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
        }
    }
}
