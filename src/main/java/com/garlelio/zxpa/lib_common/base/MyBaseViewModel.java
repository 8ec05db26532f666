/*
 * View-model base that adds shared request parameters and status helpers to BaseViewModel.
 * getCommonParams fills one static map with device, hardware and channel details on its first
 * call. On every call it then refreshes battery level, network status and timestamp, and returns
 * that same map. onError2 and notifyComplete post status results that observing views turn into
 * error or complete handling.
 */
package com.garlelio.zxpa.lib_common.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.example.fansonlib.a.BaseEntity;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.utils.ChannelUtils;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.NetworkUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 架构组件 ViewModel
 */
public abstract class MyBaseViewModel<R extends BaseModel, B extends BaseEntity> extends BaseViewModel<R, B> {
    /**
     * Static, so every instance of every subclass reads and writes this one map.
     */
    private static Map<String, Object> sharedParams = new HashMap<>(26);

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }

    // 返回true表示权限被拒绝
    private static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 获取SIM卡的mcc、mnc
     */
    private String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the operator falls back to an empty string.
        return tm == null ? "" : tm.getSimOperator();
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    protected void onError2(int code, String message) {
        // Posts an error status carrying the message, then shows the message as a long toast.
        postResult(new StatusResult("error", message));
        ToastManager.getInstance().showLong(message);
    }

    /**
     * 获取通用请求参数
     */
    protected Map<String, Object> getCommonParams() {
        // The size check makes the fixed details load only once per process. After the first call,
        // the map holds at least the three refreshed keys, so it is never empty again.
        if (sharedParams.size() == 0) {
            sharedParams.put("device_id", DeviceUtils.getDeviceId());
            // The helper returns true on denial, so imei is added only if READ_PHONE_STATE is
            // granted at that first call; it is not added later, even after a grant.
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                sharedParams.put("imei", DeviceUtils.getImei(AppContext.getContext()));
            }
            sharedParams.put("device_brand", DeviceUtils.getDeviceBrand());
            sharedParams.put("device_type", DeviceUtils.getDeviceType());
            sharedParams.put("device_system", "Android");
            sharedParams.put("system_version", DeviceUtils.getSystemVersion());
            sharedParams.put("operator", getSimOperator());
            // Height and width are read from stored values under height_pixel and width_pixel.
            sharedParams.put("device_height", KvStoreManager.getInstance().getInt("height_pixel"));
            sharedParams.put("device_width", KvStoreManager.getInstance().getInt("width_pixel"));
            sharedParams.put("device_pixel_ratio", DensityUtils.getPixelRatio(AppContext.getContext()));
            sharedParams.put("version_code", AppContext.getVersionCode(AppContext.getContext()));
            sharedParams.put("popularize_id", ChannelUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"));
            sharedParams.put("is_imitator", DeviceUtils.isImitator(AppContext.getContext()) ? "1" : "0");
            sharedParams.put("mac", DeviceUtils.getMac(AppContext.getContext()));
            sharedParams.put("temperature", String.valueOf(DeviceUtils.getTemperature(AppContext.getContext())));
            sharedParams.put("voltage", String.valueOf(DeviceUtils.getVoltage(AppContext.getContext())));
            sharedParams.put("sim_card", (!DeviceUtils.hasSimCard(AppContext.getContext())) ? "0" : "1");
            sharedParams.put("battery_status", String.valueOf(DeviceUtils.getBatteryStatus(AppContext.getContext())));
            sharedParams.put("battery_health", String.valueOf(DeviceUtils.getBatteryHealth(AppContext.getContext())));
            sharedParams.put("cpu_max_freq", String.valueOf(DeviceUtils.getCpuMaxFreq()));
            sharedParams.put("cpu_num", String.valueOf(DeviceUtils.getCpuNum()));
            sharedParams.put("cpu_name", DeviceUtils.getCpuName());
            sharedParams.put("cpu_abi", DeviceUtils.getCpuAbi());
        }

        // These three keys are overwritten on every call. Because the same map object is returned
        // each time, a caller still holding an earlier result also sees the new values.
        sharedParams.put("electricity", DeviceUtils.getElectricity(AppContext.getContext()));
        sharedParams.put("net_status", NetworkUtils.getNetStatus(AppContext.getContext()));

        sharedParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return sharedParams;
    }

    protected void notifyComplete() {
        // Posts the complete status, which BaseDialogFragment.handleEvent turns into hiding the
        // loading view.
        postResult(new StatusResult("complete"));
    }
}
