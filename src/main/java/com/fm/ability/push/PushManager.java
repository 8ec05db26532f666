/*
 * Configures the Umeng push SDK through a process-wide singleton and forwards its events to a
 * single PushCallback. initialize stores the callback, configures the SDK, requests a device
 * token, installs message and click handlers, then registers the vendor push channels. Each
 * handler reads the callback field when an event arrives, so calling initialize again redirects
 * events to the new callback. Without a callback, custom messages and custom actions fall back to
 * the SDK's default handling. dispatchMessage feeds message bodies from PushRegisterActivity into
 * the same onCustomMessage path.
 */
package com.fm.ability.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private volatile static PushManager instance;
    /**
     * Shared by every handler below and read when each event fires; null until initialize runs.
     */
    private PushCallback callback;

    private PushManager() {
    }

    public static PushManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public void initialize(Application application, String channel, PushCallback callback) {
        // Assigned before init so that events arriving during SDK registration already see this
        // callback.
        this.callback = callback;
        init(application, channel);
        registerVendorChannels(application);
    }

    private void init(Application context, String channel) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context,
                "YOUR_UMENG_APP_KEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");

        PushAgent pushAgent = PushAgent.getInstance(context);
        // The token arrives asynchronously. An empty token, or a success with no callback set, is
        // dropped silently; failures are forwarded whenever a callback exists.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (!TextUtils.isEmpty(deviceToken) && callback != null) {
                    callback.onRegistered(deviceToken);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                if (callback != null) {
                    callback.onRegisterFailed(errorCode, errorInfo);
                }
            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // With no callback, the SDK default runs. Otherwise only the callback gets the raw
                // JSON, and the default handling is skipped.
                if (callback == null) {
                    super.dealWithCustomMessage(context, uMessage);
                } else {
                    callback.onCustomMessage(context, uMessage.getRaw());
                }
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Logs the raw payload, then always keeps the SDK's default notification display;
                // the callback is never told about plain notifications.
                Log.e("=====1", uMessage.getRaw().toString());
                super.dealWithNotificationMessage(context, uMessage);

            }
        };
        pushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Only custom-action clicks reach the callback; the click actions not overridden
                // here keep the SDK defaults.
                if (callback == null) {
                    super.dealWithCustomAction(context, msg);
                } else {
                    callback.onNotificationClick(context, msg.getRaw());
                }
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);

        // Registers an anonymous subclass with no overrides, so only ActivityLifecycleListener's
        // own behaviour applies.
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleListener() {});
    }

    /**
     * Each call registers one phone-vendor channel with its own credentials; the Huawei and Vivo
     * registrations take only the application.
     */
    private void registerVendorChannels(Application application) {
        MiPushRegistar.register(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        HuaWeiRegister.register(application);
        MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(application);
    }

    /**
     * Parses the string into JSON for onCustomMessage. Nothing happens without a callback, and
     * malformed JSON is printed as a stack trace but not delivered.
     */
    public void dispatchMessage(Context context, String message) {
        if (callback != null) {
            try {
                callback.onCustomMessage(context, new JSONObject(message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
