/*
 * Stand-in for the app's WeChat sign-in wrapper (com.xcy.wxapi, over the WeChat open SDK), which
 * can't be had here: a sign-in service. It answers as the WeChat user who signs in on this device
 * (a fixed account), unless a test's own call asked the next sign-in to be cancelled or to fail.
 */
package com.xcy.wxapi.wechatLogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatLoginManager {

    /** The WeChat account of this stand-in. */
    public static final String OPEN_ID = "wx-stand-in-open-id";
    public static final String ACCESS_TOKEN = "wx-stand-in-access-token";
    public static final String NICKNAME = "微信用户";
    public static final String HEADER_IMAGE = "";

    private static WeChatLoginManager instance;

    /** What the next sign-in answers instead of success (a test's own call), or null. */
    private static boolean nextCancelled;
    private static String nextError;

    private final Handler main = new Handler(Looper.getMainLooper());

    private WeChatLoginManager() {
    }

    public static synchronized WeChatLoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatLoginManager();
        }
        return instance;
    }

    /** Test control: the user cancels the next sign-in. */
    public static synchronized void cancelNext() {
        nextCancelled = true;
        nextError = null;
    }

    /** Test control: the next sign-in fails with this message. */
    public static synchronized void failNext(String message) {
        nextError = message;
        nextCancelled = false;
    }

    /**
     * Signs in with WeChat. As with the SDK, the answer comes later, on the main thread.
     */
    public void login(final WeChatLoginCallback callback) {
        final boolean cancel;
        final String error;
        synchronized (WeChatLoginManager.class) {
            cancel = nextCancelled;
            error = nextError;
            nextCancelled = false;
            nextError = null;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    callback.onWeChatLoginCancel();
                } else if (error != null) {
                    callback.onWeChatLoginError(error);
                } else {
                    callback.onWeChatLoginSuccess(OPEN_ID, ACCESS_TOKEN, NICKNAME, HEADER_IMAGE);
                }
            }
        });
    }
}
