/* Stand-in for GDT's native express 2.0 ad events (see com.qq.e.comm.managers.GDTAdSdk). */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
