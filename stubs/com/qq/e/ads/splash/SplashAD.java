/*
 * Stand-in for GDT's splash ad (see com.qq.e.comm.managers.GDTAdSdk): shows for SECONDS with a
 * tick each second, then is dismissed; the caller's skip view dismisses it at once.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    public static final int SECONDS = 5;

    private final Activity activity;
    private final View skipView;
    private final SplashADListener listener;
    private boolean dismissed;

    /**
     * The position id and fetchDelay are ignored here; in the GDT SDK the position id picks the ad
     * slot and fetchDelay bounds how long the splash ad may take to load.
     */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.listener = listener;
    }

    public void showAd(final ViewGroup container) {
        AdError error = GDTAdSdk.notReady();
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        View ad = GDTAdSdk.adView(activity, "开屏广告");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        listener.onADPresent();
        listener.onADExposure();
        for (int left = SECONDS; left >= 0; left--) {
            final int seconds = left;
            GDTAdSdk.post(new Runnable() {
                @Override
                public void run() {
                    if (seconds > 0 && !dismissed) {
                        listener.onADTick(seconds * 1000L);
                    } else if (seconds == 0) {
                        dismiss();
                    }
                }
            }, (SECONDS - seconds) * 1000L);
        }
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
