/*
 * Deletes the internal cache folder and, when external storage is mounted, the external one, each
 * removed depth first.
 */
package com.galtevia.amuseadjacentbusiness.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache folders.
 */
public class DataCleanManager {
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents and then the folder itself.
     */
    private static boolean deleteDir(File dir) {
        // A null folder, such as an unavailable external cache, is reported as not deleted.
        if (dir == null) return false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        // Children go first because File.delete fails on a non-empty folder; the cache folder
        // itself is removed too, and only this last delete decides the result.
        return dir.delete();
    }
}
