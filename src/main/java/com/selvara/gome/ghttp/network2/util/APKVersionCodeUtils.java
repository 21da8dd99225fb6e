/*
 * Passes both version lookups straight to GMethodUtils and returns what it gives: the numeric code
 * and the name text.
 */
package com.selvara.gome.ghttp.network2.util;

import android.content.Context;

import com.selvara.gome.ghttp.util.GMethodUtils;

/**
 * The app's version, as the manifest gives it.
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        return GMethodUtils.getAppVersionCode(context);
    }

    public static String getVerName(Context context) {
        return GMethodUtils.getAppVersionName(context);
    }
}
