/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit, Tencent IM's UI kit; not served in the
 * version the app calls): its start and login, over the IM SDK stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKitImpl {
    private static Context appContext;

    /** Starts the kit and the SDK once per process. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        TIMManager.getInstance().init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKitImpl", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }
}
