/*
 * Wraps the Tencent IM SDK logout in a static call that reports the outcome to a LogoutCallback,
 * logging the SDK error code and message on failure.
 */
package com.garlelio.zxpa.im;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM登出帮助类
 */
public class ImLogoutHelper {
    private static final String LOG_TAG = "a";

    public static void logout(final LogoutCallback callback){
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d(LOG_TAG, "logout failed. code: " + i + " errmsg: " + s);
                // Only the message string reaches the caller; the numeric code appears only in the
                // debug log.
                callback.onFailure(s);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }
}
