package com.garlelio.zxpa.lib_common.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.fansonlib.base.AppContext;

public class MarketUtils {
    public static void openMarket(String packageName, String marketPackage) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // NEW_TASK is needed when the context starting the activity is not an Activity. If no
            // app can handle the intent, the exception is caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
