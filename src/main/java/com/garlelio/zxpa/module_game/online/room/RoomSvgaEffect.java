/*
 * Maps gift codes to the name of an SVGA animation resource. Both lookups scan every constant and
 * compare codes with TextUtils.equals, so a null or unknown code never matches.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.text.TextUtils;

/**
 * 房间礼物特效
 */
public enum RoomSvgaEffect {
    //气泡
    BUBBLE("117", ""),
    //可乐
    COKE("118", "ic_svga_coke"),
    //猫爪
    CAT_PAW("119", "ic_svga_cat_paw"),
    //钻戒
    DIAMOND_RING("120", "ic_svga_diamond_ring"),
    //烟花
    FIREWORKS("121", "ic_svga_fireworks"),
    //宝岛
    ISLAND("122", "ic_svga_island"),
    //独角兽
    UNICORN("123", "ic_svga_unicorn"),
    //城堡
    CASTLE("124", "ic_svga_castle");
    /**
     * Gift code that containsCode and getSvgaNameByCode match against; each of the eight constants
     * has a different one.
     */
    String code;
    /**
     * svga资源名
     */
    String svgaName;

    RoomSvgaEffect(String code, String svgaName) {
        this.code = code;
        this.svgaName = svgaName;
    }

    /**
     * Linear scan over all constants; returns false for an unknown or null code.
     */
    public static boolean containsCode(String code) {
        for (RoomSvgaEffect effect : RoomSvgaEffect.values()) {
            if (TextUtils.equals(effect.code, code)) return true;
        }
        return false;
    }

    /**
     * Returns the resource name of the matching constant, or null when no code matches, so callers
     * must handle null.
     */
    public static String getSvgaNameByCode(String code) {
        for (RoomSvgaEffect effect : RoomSvgaEffect.values()) {
            if (TextUtils.equals(effect.code, code)) return effect.svgaName;
        }
        return null;
    }
}
