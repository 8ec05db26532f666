/*
 * Base for ad loaders that talk to the ad server through AdApi. It fetches the remote config,
 * fetches per-ad info, and reports exposure, click and error events, all asynchronously via
 * enqueue. Subclasses receive ad info through onAdInfoLoaded or are told of failure through
 * onLoadFailed. adSource is sent with each info request and then overwritten with the source the
 * server returns, so the next request carries the last served source. posId must be set before the
 * report methods are called, since each one sends it as the position id.
 */
package app.ads;

import android.text.TextUtils;

import com.zh.pocket.ads.LEADSdk;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.common.impl.GsonParser;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.http.impl.NullType;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.log.Logger;
import com.zh.pocket.base.utils.AppGlobals;
import com.zh.pocket.base.utils.LoggerUtil;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.http.bean.response.ADConfigBean;
import com.zh.pocket.http.bean.response.ADInfoBean;

/**
 * 功能介绍：广告抽象类，用于获取广告相关信息<br>
 */
public abstract class BaseAdLoader {
    /**
     * Stays -1 until the first successful ad info response sets it.
     */
    public int adSource = -1;// 广告来源

    public boolean loading = false;

    public String posId; // 广告位ID

    public abstract void onAdInfoLoaded(ADInfoBean adInfoBean);

    public abstract void onLoadFailed();

    /**
     * On a successful response with data, the config is saved to preferences, installed in
     * AdConfigManager, and the ad SDKs are initialised, all before callback.onSuccess runs. Code
     * inside the callback can therefore already look up ids. Any other outcome, including a
     * success flag with no data, ends in callback.onFailed.
     */
    public void loadAdConfig(final ConfigCallback callback) {
        ApiFactory.create(AdApi.class)
                .fetchAdConfig(LEConfig.sAppId)
                .enqueue(new YaCallback<ADConfigBean>() {
                    @Override
                    public void onSuccess(YaResponse<ADConfigBean> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            // Saving first means AdConfigManager's static block can load this
                            // config on a later start even without network.
                            SharedPreferencesHelper.putObject(AdConfigManager.HEAD_CONFIG_NAME, new GsonParser().toJson(response.getData()));
                            AdConfigManager.adConfig = response.getData();
                            LEADSdk.initAdSdk(AppGlobals.getApplication());
                            callback.onSuccess();
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callback.onFailed();
                    }
                });
    }

    /**
     * An empty id is taken to mean the SDK was not initialised. The message tells the caller to
     * initialise in Application.onCreate, and no request is made.
     */
    public void loadAdInfo(String adId) {
        if (TextUtils.isEmpty(adId)) {
            logError("请在Application的onCreate()中调用LESdk.initSDK()");
            return;
        }
        ApiFactory.create(AdApi.class)
                .fetchAdInfo(adId, LEConfig.sChannel, adSource)
                .enqueue(new YaCallback<ADInfoBean>() {
                    @Override
                    public void onSuccess(YaResponse<ADInfoBean> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Remembered so later info requests from this loader send the source
                            // that actually served.
                            adSource = response.getData().getSource();
                            onAdInfoLoaded(response.getData());
                        } else {
                            logError("获取广告信息失败：" + response.getMessage());
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        logError("获取广告信息失败：" + e.getMessage());
                        onLoadFailed();
                    }
                });
    }

    /**
     * Results are only logged; nothing is reported back to the subclass.
     */
    public void reportExposure() {
        ApiFactory.create(AdApi.class)
                .reportExposure(posId)
                .enqueue(new YaCallback<NullType>() {
                    @Override
                    public void onSuccess(YaResponse<NullType> response) {
                        if (response.isSuccess()) {
                            Logger.i("广告曝光成功");
                        } else {
                            logError("广告曝光失败：" + response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        logError("广告曝光失败：" + e.getMessage());
                    }
                });
    }

    public void reportClick() {
        ApiFactory.create(AdApi.class)
                .reportClick(posId)
                .enqueue(new YaCallback<NullType>() {
                    @Override
                    public void onSuccess(YaResponse<NullType> response) {
                        if (response.isSuccess()) {
                            return;
                        }
                        logError("加载广告失败：" + response.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        logError("点击广告失败：" + e.getMessage());
                    }
                });
    }

    private void logError(String msg) {
        LoggerUtil.e(msg);
    }

    /**
     * Sends this loader's posId together with the given ad id and position id, with no callback
     * attached.
     */
    public void reportAdEvent(int adId, String posId) {
        ApiFactory.create(AdApi.class)
                .reportError(this.posId, adId, posId)
                .enqueue(null);
    }

    /**
     * Base value "ad"; subclasses can override it to report a different service type.
     */
    public String getServiceType() {
        return "ad";
    }
}
