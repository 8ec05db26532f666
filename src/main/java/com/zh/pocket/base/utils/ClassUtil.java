/*
 * Detects an ad network's SDK by loading one of its classes with Class.forName, which also
 * initialises that class. A ClassNotFoundException means the SDK was not built into the app, and
 * the result is false.
 */
package com.zh.pocket.base.utils;

/**
 * Which ad networks' SDKs the app was built with.
 */
public class ClassUtil {

    /** 广点通 (source 1). */
    public static boolean integrateGdtAd() {
        return present("com.qq.e.ads.rewardvideo.RewardVideoAD");
    }

    /** 穿山甲 (source 2). */
    public static boolean integrateByteAd() {
        return present("com.bytedance.sdk.openadsdk.TTAdSdk");
    }

    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
