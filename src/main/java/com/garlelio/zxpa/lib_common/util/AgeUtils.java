package com.garlelio.zxpa.lib_common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Birthdays and ages. The server takes a birthday as "yyyy-MM-dd"; the session keeps it as epoch
 * milliseconds; the lists get it from the server as a date string or a number.
 */
public class AgeUtils {
    /**
     * The birthday text the server takes (user/perfect_info, user/edit_info).
     */
    private static final String BIRTHDAY_PATTERN = "yyyy-MM-dd";
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd"};

    /**
     * 计算年龄
     *
     * @param birthDay 出生日期
     */
    public static int getAge(Date birthDay) {
        // A null birth date gives 0 rather than an error.
        if (birthDay == null) {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        //出生日期晚于当前时间，无法计算
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        //当前年月日
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The current date fields must be read before setTime reuses this same Calendar for the
        // birth date.
        cal.setTime(birthDay);
        //生日
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) +1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        //计算年龄
        int age = yearNow - yearBirth;
        // Subtract one when this year's birthday hasn't come yet. For example, born month 6 day 15
        // and now month 6 day 14 gives the year difference minus 1.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            }else {
                age--;
            }
        }
        return age;
    }

    /**
     * A birthday as "yyyy-MM-dd", e.g. 1995-03-08.
     */
    public static String formatBirthday(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(BIRTHDAY_PATTERN, Locale.US).format(date);
    }

    /**
     * The generation a birthday falls in, as two digits in steps of five years: born 1997 gives
     * "95", born 2003 gives "00" (shown as "95后", "00后"). An empty or unreadable birthday gives "".
     */
    public static String getAgeGroup(String birthday) {
        Date date = parseBirthday(birthday);
        if (date == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int group = cal.get(Calendar.YEAR) % 100 / 5 * 5;
        return String.format(Locale.US, "%02d", group);
    }

    /**
     * Reads a birthday the way the server and the session hold it: epoch seconds or milliseconds
     * (a number of at most 10 digits is taken as seconds), or a date such as "1995-03-08".
     * Returns null for an empty or unreadable value.
     */
    public static Date parseBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return null;
        }
        String value = birthday.trim();
        if (value.matches("-?\\d+")) {
            try {
                long number = Long.parseLong(value);
                int digits = value.startsWith("-") ? value.length() - 1 : value.length();
                return new Date(digits <= 10 ? number * 1000L : number);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // Try the next pattern.
            }
        }
        return null;
    }
}
