package com.selvara.gome.gcommon.util;

import com.selvara.gome.ghttp.util.GMethodUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public enum DatePattern {
        ONLY_MONTH("yyyy-MM"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A new request number: the time to the millisecond and six random digits.
     */
    public static String getTimeReqNo() {
        return GMethodUtils.getReqNo();
    }

    public static String dateToString(Date date, DatePattern pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern.getValue(), Locale.CHINA).format(date);
    }

    /**
     * Formats a time stamp; the server's stamps are in seconds, millisecond values are taken as
     * they are.
     */
    public static String long2Str(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
