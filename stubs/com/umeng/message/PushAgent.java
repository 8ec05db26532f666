/*
 * Stand-in for Umeng push's agent (see com.umeng.commonsdk.UMConfigure): register answers on the
 * main thread with this device's token (made once and kept), or fails before UMConfigure.init.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!UMConfigure.isInit()) {
                    callback.onFailure("-1", "UMConfigure未初始化");
                    return;
                }
                SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
                String token = prefs.getString("device_token", null);
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "") + "umeng";
                    prefs.edit().putString("device_token", token).apply();
                }
                callback.onSuccess(token);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /**
     * The handler is dropped, so no click ever reaches it; Umeng's agent keeps it and calls it
     * when a notification is tapped.
     */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** A custom message arriving from the push server (a test stands in for it). */
    public void deliverCustomMessage(JSONObject raw) {
        messageHandler.dealWithCustomMessage(context, new UMessage(raw));
    }
}
