/*
 * Measures and empties the app's internal and external cache directories, walking each one
 * recursively.
 */
package com.calderen.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        // Example: 1536 bytes gives "1.50K", and 2097152 bytes (2048 KB) gives "2.00M". Below 1024
        // bytes the result is "0K". Locale.CHINA keeps "." as the decimal separator.
        return kb < 1024 ? String.format(Locale.CHINA, "%.2fK", kb) : String.format(Locale.CHINA, "%.2fM", kb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing external cache directory (getExternalCacheDir may be null) counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // A child's contents are deleted before the child, because File.delete fails on a
                // non-empty directory. The directory passed in is emptied but kept.
                child.delete();
            }
        }
    }
}
