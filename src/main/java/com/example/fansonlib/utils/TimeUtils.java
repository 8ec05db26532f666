/*
 * Reads calendar fields of the current moment in the default time zone and turns a millisecond
 * timestamp into a relative label. The label is chosen by comparing the timestamp's age against
 * fixed thresholds (under a second, under a minute, under an hour) and then against local midnight
 * for today, yesterday or earlier.
 */
package com.example.fansonlib.utils;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    static {
        new ThreadLocal<>();
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当天 0 点的时间戳
     */
    private static long getStartOfDayMillis() {
        // Clears hour, minute, second and millisecond on the current local time, so 15:42:10.500
        // today becomes 00:00:00.000 today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 将时间戳格式化为人类易读的文字
     *
     * @param time 传入的时间戳 (ms)
     * @return 格式化后的文字
     */
    public static String formatTimeAgo(long time) {
        // A time in the future gives a negative diff and is labelled the same way as an age under
        // one second.
        long diff = System.currentTimeMillis() - time;
        if(diff<0){
            return "刚刚";
        }else if(diff < 1000){
            return "刚刚";
        }else if(diff < 1000 * 60){  // 小于 1 分钟
            return String.format(Locale.getDefault(), "", diff / 1000);
        }else if(diff < 1000 * 60 * 60){  // 小于 1 小时
            // Integer division truncates, so a diff of 90_000 ms yields 90_000 / 1000 / 60 = 1
            // minute.
            return String.format(Locale.getDefault(), "", diff / 1000 / 60);
        }else{
            long startOfDay = getStartOfDayMillis();
            if (time >= startOfDay) {  // 是今天
                return String.format("", time);
            } else if (time >= startOfDay - 24 * 3600 * 1000L) {  // 是昨天
                return String.format("", time);
            } else {  // 更早的
                return String.format("", time);
            }
        }
    }
}
