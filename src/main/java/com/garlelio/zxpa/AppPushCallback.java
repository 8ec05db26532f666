/*
 * Push events from PushManager arrive here. Only onRegistered changes state, by saving the token
 * to UserSession; the other callbacks write to the log under the "push" tag.
 */
package com.garlelio.zxpa;

import android.content.Context;
import android.util.Log;

import com.fm.ability.push.PushCallback;
import com.garlelio.zxpa.lib_common.util.UserSession;

import org.json.JSONObject;

/**
 * What the app does with push: the device token goes where the login request reads it
 * (UserSession); messages and notification taps are logged.
 */
public class AppPushCallback implements PushCallback {

    private static final String TAG = "push";

    @Override
    public void onRegistered(String deviceToken) {
        // Overwrites any earlier token, so the next read gets the newest one.
        UserSession.saveDeviceToken(deviceToken);
    }

    @Override
    public void onRegisterFailed(String errorCode, String errorMessage) {
        // Nothing is saved on failure, so UserSession keeps any token an earlier registration
        // stored.
        Log.e(TAG, "推送注册失败：" + errorCode + " " + errorMessage);
    }

    @Override
    public void onNotificationClick(Context context, JSONObject notificationJson) {
        Log.i(TAG, "通知点击：" + notificationJson);
    }

    @Override
    public void onCustomMessage(Context context, JSONObject customMessageJson) {
        Log.i(TAG, "自定义消息：" + customMessageJson);
    }
}
