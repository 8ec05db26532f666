/*
 * Stand-in for the app's WeChat wrapper (com.xcy.wxapi, over the WeChat open SDK), which can't be
 * had here: a share service. A share is taken as sent.
 */
package com.xcy.wxapi.wechatLogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WechatHelper {

    private static WechatHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private WechatHelper() {
    }

    public static synchronized WechatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatHelper();
        }
        return instance;
    }

    /**
     * Shares a text to WeChat: scene 0 a chat, 1 the moments. As with the SDK, the answer comes
     * later, on the main thread.
     */
    public void shareText(String content, int scene, final WechatCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onShareSuccess();
            }
        });
    }
}
