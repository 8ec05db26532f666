/*
 * Stand-in for GDT's interstitial 2.0, half-screen or full-screen (see
 * com.qq.e.comm.managers.GDTAdSdk): loads, then shows over the activity until closed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private GDTAdSdk.Overlay overlay;

    /**
     * The position id is ignored here; the GDT SDK loads the ad for that slot.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The seconds are ignored here; in the GDT SDK they cap the length of the interstitial's
     * video.
     */
    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdError error = GDTAdSdk.notReady();
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        }, 0);
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity host) {
        if (!loaded || overlay != null) {
            return;
        }
        overlay = new GDTAdSdk.Overlay(host, "插屏广告");
        overlay.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        overlay.showClose(new Runnable() {
            @Override
            public void run() {
                overlay = null;
                listener.onADClosed();
            }
        });
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (overlay != null) {
            overlay.remove();
            overlay = null;
            listener.onADClosed();
        }
    }
}
