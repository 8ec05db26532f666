/*
 * Stand-in for one GDT native express 2.0 ad (see com.qq.e.comm.managers.GDTAdSdk): render()
 * makes its view; it is exposed when that view is on screen; a tap is a click, its close button
 * closes it.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

public class NativeExpressADData2 {

    private final Context context;
    private AdEventListener adListener;
    private LinearLayout view;
    private boolean exposed;

    NativeExpressADData2(Context context, String posId) {
        this.context = context;
    }

    /**
     * Always empty here; the GDT SDK gives the ad's eCPM level.
     */
    public String getECPMLevel() {
        return "";
    }

    /** In seconds; 0: a picture ad. */
    public int getVideoDuration() {
        // Always 0 here, so every ad counts as a picture ad.
        return 0;
    }

    public void setAdEventListener(AdEventListener listener) {
        adListener = listener;
    }

    /**
     * The listener is dropped here, so no video event is ever reported; the GDT SDK reports video
     * playback through it.
     */
    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                view = new LinearLayout(context);
                view.setOrientation(LinearLayout.VERTICAL);
                TextView body = GDTAdSdk.adView(context, "广告");
                view.addView(body, new LinearLayout.LayoutParams(-1, -2));
                TextView close = new TextView(context);
                close.setText("关闭广告");
                view.addView(close);
                body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adListener.onClick();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adListener.onAdClosed();
                    }
                });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!exposed) {
                            exposed = true;
                            adListener.onExposed();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                adListener.onRenderSuccess();
            }
        }, 0);
    }

    /** Null until rendered. */
    public View getAdView() {
        return view;
    }

    public void destroy() {
    }
}
