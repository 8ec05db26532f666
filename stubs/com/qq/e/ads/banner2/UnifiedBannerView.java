/*
 * Stand-in for GDT's banner 2.0 view (see com.qq.e.comm.managers.GDTAdSdk): loadAD fills it with
 * the banner, exposed once on screen.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private boolean exposed;

    /**
     * The position id is ignored here, so every load gives the same banner; the GDT SDK loads the
     * banner for that slot.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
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
                View banner = GDTAdSdk.adView(getContext(), "横幅广告");
                banner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                addView(banner, new LayoutParams(-1, -1));
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        }, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    private void expose() {
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
