/*
 * Measures and empties the app's internal and external cache directories. Both walk the tree
 * recursively: the size sums file lengths, and clearing deletes children depth first while the two
 * cache roots themselves stay.
 */
package com.selvara.gome.gcommon.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their total size as text, and clearing them.
 */
public final class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        // The external cache directory can be null when shared storage is unavailable; folderSize
        // then counts it as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, and that ends the
        // recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied before its delete, because File.delete fails on a directory
            // that still has entries.
            deleteContents(child);
            child.delete();
        }
    }

    /** E.g. 0 -> "0K", 1536 -> "1.50KB", 3 MB -> "3.00MB". */
    static String formatSize(long size) {
        // Each unit is used while the value stays below 1024 of it: 500 gives "500Byte", and 5 GB
        // gives kb 5242880 and mb 5120, so the result is "5.00GB".
        double kb = size / 1024d;
        if (kb < 1) {
            return size == 0 ? "0K" : size + "Byte";
        }
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
