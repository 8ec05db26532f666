/* Stand-in for GDT's native express 2.0 video events (see com.qq.e.comm.managers.GDTAdSdk). */
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
