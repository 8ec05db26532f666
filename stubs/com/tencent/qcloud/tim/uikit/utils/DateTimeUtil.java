/* Stand-in for Tencent's TUIKit (see TUIKitImpl): a voice message's length as text. */
package com.tencent.qcloud.tim.uikit.utils;

public class DateTimeUtil {
    /** 5 -> 5", 75 -> 1'15". */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        return seconds / 60 + "'" + seconds % 60 + "\"";
    }
}
