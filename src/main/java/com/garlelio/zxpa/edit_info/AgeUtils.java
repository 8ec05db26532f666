package com.garlelio.zxpa.edit_info;

import java.util.Calendar;
import java.util.Date;

public class AgeUtils {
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
}
