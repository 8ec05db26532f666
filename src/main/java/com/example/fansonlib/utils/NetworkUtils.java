/*
 * Sorts the active connection into one of the string constants below. getNetStatus first checks
 * the network-state permission, then asks ConnectivityManager for the active network. For mobile
 * connections it passes the radio subtype to mobileType, which groups TelephonyManager network
 * types by generation.
 */
package com.example.fansonlib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    public static final String NET_NONE = "none";
    public static final String NET_WIFI = "wifi";
    public static final String NET_2G = "2g";
    public static final String NET_3G = "3g";
    public static final String NET_4G = "4g";
    public static final String NET_5G = "5g";
    public static final String NET_MOBILE = "mobile";
    public static final String NET_ETHERNET = "ethernet";
    public static final String NET_UNKNOWN = "unknown";

    private NetworkUtils() {
    }

    /**
     * "wifi", "2g".."5g" (or "mobile" for an unknown mobile type), "ethernet", "none" when not
     * connected, and "unknown" when the state cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getNetStatus(Context context) {
        // Without ACCESS_NETWORK_STATE the ConnectivityManager call below would throw a
        // SecurityException, so a missing permission is reported as unknown rather than none.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return NET_UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NET_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected means usable right now: a network that is still connecting, or has dropped,
        // counts as none rather than as its type.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NET_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NET_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Only mobile connections carry a meaningful subtype; for example,
                // NETWORK_TYPE_HSPAP gives 3g and NETWORK_TYPE_LTE gives 4g.
                return mobileType(info.getSubtype());
            default:
                // Other transport types, such as Bluetooth or VPN, end up here.
                return NET_UNKNOWN;
        }
    }

    private static String mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, mobile service carried over Wi-Fi, is counted with LTE as 4g.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            default:
                // Subtypes not listed, including NETWORK_TYPE_UNKNOWN, give the generic mobile
                // value rather than unknown, so a mobile connection is still recognised as mobile.
                return NET_MOBILE;
        }
    }
}
