/*
 * Starts the SDK. initSDK stores the application, app id and channel in statics that other SDK
 * code reads. It then fetches the ad config through a throwaway BaseAdLoader and only logs when
 * that fails. The class also holds the image loader that the SDK's list rows use.
 */
package com.zh.pocket.base;

import android.app.Application;

import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.imageloader.ImageLoader;
import com.zh.pocket.base.utils.AppGlobals;
import com.zh.pocket.base.utils.LoggerUtil;
import com.zh.pocket.http.bean.response.ADInfoBean;

import app.ads.BaseAdLoader;
import app.ads.ConfigCallback;

/**
 * The SDK's start, from Application.onCreate(): the app's id and channel on the SDK's server
 * (whose base url is ApiFactory's setting); then the ad config is fetched (ad/config), which also starts the
 * ad networks.
 */
public class LESdk {

    /**
     * Null until setImageLoader; BaseViewHolder.setImage then leaves images unset.
     */
    private static ImageLoader imageLoader;

    public static void initSDK(Application application, String appId, String channel) {
        AppGlobals.setApplication(application);
        LEConfig.sAppId = appId;
        LEConfig.sChannel = channel;
        // A loader with empty ad callbacks, made only to call loadAdConfig; it never loads an ad.
        new BaseAdLoader() {
            @Override
            public void onAdInfoLoaded(ADInfoBean adInfoBean) {
            }

            @Override
            public void onLoadFailed() {
            }
        }.loadAdConfig(new ConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                LoggerUtil.e("获取广告配置失败");
            }
        });
    }

    /** How the SDK's pages (game hall, mall) load pictures. */
    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
