/*
 * Starts the ad networks' SDKs and makes ad loading wait for the ad config. initAdSdk reads its
 * app ids from AdConfigManager, so it only starts anything once that config holds them.
 * withAdConfig lets loaders wait for the config.
 */
package com.zh.pocket.ads;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.base.utils.ClassUtil;

import app.ads.AdConfigManager;
import app.ads.BaseAdLoader;
import app.ads.ConfigCallback;

/**
 * The ad part of the SDK: starts the networks the app was built with, under the app ids that the
 * ad config names for them.
 */
public class LEADSdk {

    public static void initAdSdk(Application application) {
        // Each network starts only when ClassUtil reports it integrated and the config gives it a
        // non-empty app id. Either network can start without the other.
        if (ClassUtil.integrateGdtAd() && !TextUtils.isEmpty(AdConfigManager.getGdtAppId())) {
            GDTAdSdk.init(application, AdConfigManager.getGdtAppId());
        }
        if (ClassUtil.integrateByteAd() && !TextUtils.isEmpty(AdConfigManager.getAppId())) {
            TTAdSdk.init(application, new TTAdConfig.Builder().appId(AdConfigManager.getAppId()).build());
        }
    }

    /**
     * Runs load once the ad config is there: at once when it is, else after the loader has fetched
     * it (LESdk.initSDK's fetch may not have answered yet); failed when it can't be had.
     */
    public static void withAdConfig(BaseAdLoader loader, final Runnable load, final Runnable failed) {
        // A non-null config counts as loaded, so load runs at once on the caller's thread without
        // a fetch.
        if (AdConfigManager.adConfig != null) {
            load.run();
            return;
        }
        loader.loadAdConfig(new ConfigCallback() {
            @Override
            public void onSuccess() {
                load.run();
            }

            @Override
            public void onFailed() {
                failed.run();
            }
        });
    }
}
