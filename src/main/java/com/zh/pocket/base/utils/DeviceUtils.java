/*
 * Gathers device facts from Build constants, the sticky battery broadcast, files under /proc and
 * /sys, and system services. Each reader falls back to a default instead of throwing: -1 for
 * battery values and "" for text. Nothing is cached, so every call reads afresh.
 */
package com.zh.pocket.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * What the SDK's server is told of the device (BizInterceptor).
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * With a null receiver nothing is registered; the call only returns the last sticky
     * ACTION_BATTERY_CHANGED intent, or null if none has been sent.
     */
    private static Intent battery(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * -1 both when there is no battery intent and when the extra is absent, so callers cannot tell
     * the two apart.
     */
    private static int batteryExtra(Context context, String name) {
        Intent intent = battery(context);
        return intent == null ? -1 : intent.getIntExtra(name, -1);
    }

    /**
     * In millivolts, e.g. 4200 for 4.2 V.
     */
    public static int getVoltage(Context context) {
        return batteryExtra(context, BatteryManager.EXTRA_VOLTAGE);
    }

    /**
     * In tenths of a degree Celsius, e.g. 285 means 28.5 °C.
     */
    public static int getTemperature(Context context) {
        return batteryExtra(context, BatteryManager.EXTRA_TEMPERATURE);
    }

    /**
     * One of BatteryManager's BATTERY_STATUS_* constants.
     */
    public static int getBatteryStatus(Context context) {
        return batteryExtra(context, BatteryManager.EXTRA_STATUS);
    }

    /**
     * One of BatteryManager's BATTERY_HEALTH_* constants.
     */
    public static int getBatteryHealth(Context context) {
        return batteryExtra(context, BatteryManager.EXTRA_HEALTH);
    }

    /**
     * The raw level out of EXTRA_SCALE, which is not read here, so it is a percent only when the
     * scale is 100.
     */
    public static int getBatteryLevel(Context context) {
        return batteryExtra(context, BatteryManager.EXTRA_LEVEL);
    }

    /** In kHz, "" when the system doesn't tell. */
    public static String getCpuMaxFreq() {
        // Only cpu0's file and its first line are read; null comes back when the file is missing
        // or unreadable.
        String freq = firstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        return freq == null ? "" : freq.trim();
    }

    public static int getCpuNum() {
        // The number of processors the runtime may use now.
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The first line starting with "Hardware" or "model name" wins, and its text after
                // the first colon is trimmed: "Hardware : X" gives "X". A line without a colon
                // gives the whole line, since indexOf returns -1 and the substring starts at 0.
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException ignored) {
        }
        return "";
    }

    public static String getCpuABIs() {
        // Joined with commas in the system's order of preference, e.g. "arm64-v8a,armeabi-v7a".
        return Build.SUPPORTED_ABIS == null ? "" : String.join(",", Build.SUPPORTED_ABIS);
    }

    /** MCC+MNC of the SIM's operator, "" without one. */
    public static String getOperatorCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives "" or null when there is no SIM; both end as "".
        String code = manager == null ? null : manager.getSimOperator();
        return code == null ? "" : code;
    }

    public static boolean isEmulator(Context context) {
        // True when any of these markers appears in the fingerprint, model or hardware name; a
        // device matching none counts as real.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * Null on any IOException, a missing file included.
     */
    private static String firstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
