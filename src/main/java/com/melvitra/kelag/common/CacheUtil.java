/*
 * Empties the app's cache directory by deleting each entry depth first. A directory's children are
 * removed before the directory itself, because File.delete removes only empty directories.
 */
package com.melvitra.kelag.common;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    private CacheUtil() {
        // no public constructor
    }

    /**
     * Deletes everything in the app's cache directory.
     */
    public static void deleteCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
