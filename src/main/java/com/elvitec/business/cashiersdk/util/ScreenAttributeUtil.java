/*
 * Reads the display height in pixels from the context's resource display metrics.
 */
package com.elvitec.business.cashiersdk.util;

import android.content.Context;

public class ScreenAttributeUtil {

    /**
     * The display's height in pixels.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
