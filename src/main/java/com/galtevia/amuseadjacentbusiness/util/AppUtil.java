package com.galtevia.amuseadjacentbusiness.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

public class AppUtil {
    /**
     * A random six-digit code, e.g. "047213".
     */
    public static String getNum() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
