/*
 * Reports the active network through ConnectivityManager. A missing service, no active network, or
 * one that is still connecting all give -1. A connected one gives its type constant, e.g.
 * TYPE_WIFI.
 */
package com.zh.pocket.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * -1 without a connection, else the connection's type (ConnectivityManager.TYPE_*).
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
