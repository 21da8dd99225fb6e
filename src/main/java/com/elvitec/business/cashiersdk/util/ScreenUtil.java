package com.elvitec.business.cashiersdk.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * dp to px at the screen's density, rounded; e.g. 12 dp at density 2 gives 24 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
