/*
 * Adds shared parameters to outgoing requests and logs finished exchanges, through an intercept
 * method that the chain calls either in its request period or afterwards. In the request period it
 * adds a timestamp, then a token computed from the parameters, then a cached map of app and device
 * fields. Otherwise it logs the method, URL, optional headers, parameters and raw response text
 * through Logger. The device map is filled on first use and kept for the life of the interceptor.
 */
package com.zh.pocket.base.http.impl;

import android.app.Application;
import android.text.TextUtils;

import com.zh.pocket.base.http.restful.YaInterceptor;
import com.zh.pocket.base.http.restful.YaRequest;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.http.restful.annotation.METHOD;
import com.zh.pocket.base.log.Logger;
import com.zh.pocket.base.utils.AppGlobals;
import com.zh.pocket.base.utils.AppInfoUtils;
import com.zh.pocket.base.utils.DeviceUtils;
import com.zh.pocket.base.utils.DisplayUtil;
import com.zh.pocket.base.utils.EncryptUtils;
import com.zh.pocket.base.utils.NetWorkUtil;
import com.zh.pocket.base.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用参数处理
 */
public class BizInterceptor implements YaInterceptor {

    /**
     * Null until the first request reaches getPublicInformation, then reused, so values such as
     * battery level or network type reflect the moment of that first call.
     */
    private Map<String, String> publicInformation;

    /**
     * 是否输出@Headers
     */
    private boolean enablePrintRequestHead = false;

    /**
     * Builds the map once and on later calls only retries the device id. Every value is turned
     * into a string because request parameters are string-to-string.
     */
    private Map<String, String> getPublicInformation() {
        if (this.publicInformation == null) {
            Application context = AppGlobals.getApplication();
            this.publicInformation = new HashMap<>();
            this.publicInformation.put("app_package_name", AppInfoUtils.getPackageName(context));
            this.publicInformation.put("app_name", AppInfoUtils.getAppName(context));
            this.publicInformation.put("app_version_code", String.valueOf(AppInfoUtils.getVersionCode(context)));
            this.publicInformation.put("app_version_name", AppInfoUtils.getVersionName(context));
            this.publicInformation.put("device_id", SharedPreferencesHelper.getAndroidId());
            this.publicInformation.put("device_manufacturer", DeviceUtils.getManufacturer());
            this.publicInformation.put("device_model", DeviceUtils.getModel());
            this.publicInformation.put("device_system", "Android");
            this.publicInformation.put("device_width", String.valueOf(DisplayUtil.getDisplayWidthInPx(context)));
            this.publicInformation.put("device_height", String.valueOf(DisplayUtil.getDisplayHeightInPx(context)));
            this.publicInformation.put("device_density", String.valueOf(DisplayUtil.getDensity(context)));
            this.publicInformation.put("device_voltage", String.valueOf(DeviceUtils.getVoltage(context)));
            this.publicInformation.put("device_temperature", String.valueOf(DeviceUtils.getTemperature(context)));
            this.publicInformation.put("battery_status", String.valueOf(DeviceUtils.getBatteryStatus(context)));
            this.publicInformation.put("battery_health", String.valueOf(DeviceUtils.getBatteryHealth(context)));
            this.publicInformation.put("battery_level", String.valueOf(DeviceUtils.getBatteryLevel(context)));
            this.publicInformation.put("cpu_max_freq", DeviceUtils.getCpuMaxFreq());
            this.publicInformation.put("cpu_num", String.valueOf(DeviceUtils.getCpuNum()));
            this.publicInformation.put("cpu_name", DeviceUtils.getCpuName());
            this.publicInformation.put("cpu_abi", DeviceUtils.getCpuABIs());
            this.publicInformation.put("operator", DeviceUtils.getOperatorCode(context));
            this.publicInformation.put("net_connect_type", String.valueOf(NetWorkUtil.getNetworkState(context)));
            this.publicInformation.put("x", String.valueOf(DeviceUtils.isEmulator(context)));
        }
        //兼容特殊场景下，设备id可能为空
        if (TextUtils.isEmpty(this.publicInformation.get("device_id"))) {
            // Re-read on each call while the stored id is null or empty, so an id that was missing
            // early is picked up once SharedPreferencesHelper returns one.
            this.publicInformation.put("device_id", SharedPreferencesHelper.getAndroidId());
        }
        return this.publicInformation;
    }

    @Override
    public boolean intercept(Chain chain) {
        YaRequest request = chain.request();
        YaResponse response = chain.response();
        // Order matters here: the token is computed from the parameters present at that moment,
        // which include the timestamp just added but not the public fields merged afterwards.
        if (chain.isRequestPeriod()) {
            request.addParameter("timestamp", String.valueOf(System.currentTimeMillis()));
            request.addParameter("token", EncryptUtils.getToken(request.getParameters()));
            request.addParameters(getPublicInformation());
        } else {
            // Nothing is logged when the chain carries no response.
            if (response!=null){
                StringBuilder sb = new StringBuilder();
                String method = getHttpMethodStr(request.getHttpMethod());
                String path = request.endPointUrl();
                sb.append("\n").append(method).append(" : ").append(path);
                // Headers are printed only when enablePrintRequestHead is set and the request has
                // a header map.
                if (request.getHeaders() != null && enablePrintRequestHead) {
                    sb.append("\n【headers ===>\n");;
                    for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                        sb.append((entry.getKey())).append(":").append(entry.getValue()).append("\n");
                    }
                    sb.append("===> headers】");
                }
                sb.append("\n");
                // The parameter block is skipped for a null or empty map.
                if (request.getParameters()!=null&&!request.getParameters().isEmpty()) {
                    sb.append("【parameters ===>\n");
                    for (Map.Entry<String, String> entry : request.getParameters().entrySet()) {
                        sb.append((entry.getKey())).append(":").append(entry.getValue()).append("\n");
                    }
                    sb.append("===> parameters】\n");
                }
                // The raw response is appended as it is, so a null value prints as the word null.
                sb.append("【response ===> \n").append(response.getRawData()).append("\n")
                        .append("===> response】\n");
                Logger.e("BizInterceptor Http", sb.toString());
            }
        }
        return false;
    }

    /**
     * Turns the METHOD constant into a label for the log: 1 gives POST, 0 gives GET, and any other
     * value, such as 2, falls through to an empty string.
     */
    private String getHttpMethodStr(@METHOD int method) {
        switch (method) {
            case 1:
                return "POST";
            case 0:
                return "GET";
        }
        return "";
    }

}
