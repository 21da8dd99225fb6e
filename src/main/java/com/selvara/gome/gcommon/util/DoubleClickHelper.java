package com.selvara.gome.gcommon.util;

import android.os.SystemClock;

/**
 * Tells a repeated tap apart: a click within 500 ms of the one before counts as a double click.
 */
public final class DoubleClickHelper {
    private static long lastClickTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return doubleClick;
    }
}
