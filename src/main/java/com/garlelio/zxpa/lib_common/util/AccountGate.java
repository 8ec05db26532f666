package com.garlelio.zxpa.lib_common.util;

/**
 * The one switch behind the VIP, mall, diamond and room-password views. It is open only for a
 * signed-in VIP account: the VIP flag comes from the server with the login answer and is set after
 * a VIP purchase (UserSession.setVip). Every other account sees those views closed.
 */
public class AccountGate {

    private AccountGate() {
    }

    public static boolean isFeatureEnabled() {
        return UserSession.isVip();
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
