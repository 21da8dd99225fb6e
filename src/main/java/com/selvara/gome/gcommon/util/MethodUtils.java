package com.selvara.gome.gcommon.util;

import android.content.Context;

import com.selvara.gome.ghttp.util.GMethodUtils;

import java.util.List;

/**
 * Common helpers of the app's modules; logging, toasts and the network check go through ghttp's
 * GMethodUtils.
 */
public class MethodUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isListEmpty(List list) {
        return GMethodUtils.isListEmpty(list);
    }

    public static boolean isListNoEmpty(List list) {
        return GMethodUtils.isListNoEmpty(list);
    }

    public static String toJsonStr(Object object) {
        return GMethodUtils.toJsonStr(object);
    }

    public static boolean isNetworkConnect(Context context) {
        return GMethodUtils.isNetworkConnect(context);
    }

    public static void myToast(Context context, String text) {
        GMethodUtils.myToast(context, text);
    }

    public static void d(String tag, String message) {
        GMethodUtils.d(tag, message);
    }

    public static void d(String message) {
        GMethodUtils.d(message);
    }

    public static void e(String tag, String message) {
        GMethodUtils.e(tag, message);
    }

    public static void e(String message) {
        GMethodUtils.e(message);
    }

    public static void i(String tag, String message) {
        GMethodUtils.i(tag, message);
    }

    public static void i(String message) {
        GMethodUtils.i(message);
    }
}
