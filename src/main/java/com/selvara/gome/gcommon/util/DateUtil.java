package com.selvara.gome.gcommon.util;

import com.selvara.gome.ghttp.util.GMethodUtils;

public class DateUtil {

    /**
     * A new request number: the time to the millisecond and six random digits.
     */
    public static String getTimeReqNo() {
        return GMethodUtils.getReqNo();
    }
}
