package com.selvara.gome.gcommon.util;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Holds the application instance (set by BaseApplication) and the values the web bridge hands
 * between pages: the page's callback name and the shopping-app jump targets.
 */
public class AppUtil {
    private static Application app;

    /** The page's JS callback name ("back_command_name"). */
    public static String methodName;
    /** The H5 address to open, the app deep link, and the platform (jd, taobao, pdd, ...). */
    public static String mobileurl;
    public static String deep_link;
    public static String platform_code;
    /** Padding taken off the share code view. */
    public static int leftPadding;
    public static int topPadding;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    /**
     * Clears Glide's image caches: memory at once (main thread), disk on a worker thread.
     */
    public static void clearCache(Context context) {
        final Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
