package com.selvara.gome.gcommon.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CharUtil {

    /**
     * An 11-digit phone number with its middle four digits hidden ("138****8000"); anything else
     * is returned as it is.
     */
    public static String getPhoneHint(String phone) {
        if (phone != null && phone.length() == 11 && TextUtils.isDigitsOnly(phone)) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * A decimal number without the zeros that end its fraction: "10.00" gives "10", "9.50" gives
     * "9.5".
     */
    public static String getEndSubZero(String value) {
        if (value == null || !value.contains(".")) {
            return value;
        }
        return value.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
