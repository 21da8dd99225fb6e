package com.selvara.gzsz.util;

import android.os.Environment;

/** Paths on the device's storage. */
public class PathUtils {
    /** The shared external Downloads folder. */
    public static String getExtDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
