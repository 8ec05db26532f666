package com.garlelio.zxpa.lib_common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The app's one rule for phone numbers and SMS verify codes (login, phone binding, delivery
 * address).
 */
public class Validator {
    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An SMS verify code: 4 to 6 digits.
     */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    private Validator() {
    }

    public static boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isVerifyCodeValid(String code) {
        return !TextUtils.isEmpty(code) && VERIFY_CODE.matcher(code).matches();
    }
}
