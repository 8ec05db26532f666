/*
 * Stand-in for GDT's native express 2.0 loader (see com.qq.e.comm.managers.GDTAdSdk): loads the
 * asked number of ads for a position, answered on the main thread.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {

    private final Context context;
    private final String posId;
    private final AdLoadListener listener;

    /**
     * The position id is only handed on to each ad here, which ignores it; the GDT SDK loads ads
     * for that slot.
     */
    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** In dp. */
    public void setAdSize(int width, int height) {
    }

    public void loadAd(final int count) {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdError error = GDTAdSdk.notReady();
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                List<NativeExpressADData2> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new NativeExpressADData2(context, posId));
                }
                listener.onLoadSuccess(ads);
            }
        }, 0);
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }
}
