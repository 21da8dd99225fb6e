package com.selvara.gome.gcommon.util;

import android.content.Context;

/**
 * Screen sizes: dp to pixels at the screen's density.
 */
public class ScreenAttributeUtil {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dip2px(context, dpValue);
    }
}
