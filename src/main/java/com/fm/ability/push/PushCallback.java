/*
 * Receives push events from PushManager: a registration token or failure, notification
 * custom-action clicks, and custom messages as JSON.
 */
package com.fm.ability.push;

import android.content.Context;

import org.json.JSONObject;

public interface PushCallback {

    void onRegistered(String deviceToken);

    void onRegisterFailed(String errorCode, String errorMessage);

    void onNotificationClick(Context context, JSONObject notificationJson);

    void onCustomMessage(Context context, JSONObject customMessageJson);
}
