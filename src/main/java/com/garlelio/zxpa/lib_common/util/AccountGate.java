package com.garlelio.zxpa.lib_common.util;

import android.text.TextUtils;

/**
 * The one switch behind the VIP, mall, diamond and room-password views. It is open for a signed-in
 * account (UserSession holds a user id) and closed when logged out; the callers test VIP again
 * inside it, so a non-VIP gets the VIP tips and popups there.
 */
public class AccountGate {

    private AccountGate() {
    }

    public static boolean isFeatureEnabled() {
        return !TextUtils.isEmpty(UserSession.getUserId());
    }

    public static boolean isVipEnabled() {
        return isFeatureEnabled();
    }

    public static boolean isEnabled() {
        return isFeatureEnabled();
    }

    public static boolean isAllowed() {
        return isFeatureEnabled();
    }
}
