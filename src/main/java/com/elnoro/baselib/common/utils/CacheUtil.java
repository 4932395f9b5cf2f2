/*
 * Clears the app's cache directories by walking each one depth first and deleting its files and
 * emptied subfolders, leaving the top directories in place.
 */
package com.elnoro.baselib.common.utils;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    /**
     * Deletes the contents of the app's internal and external cache directories.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first because File.delete removes a directory only
                // when it is empty.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
