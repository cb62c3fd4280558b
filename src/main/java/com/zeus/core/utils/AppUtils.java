package com.zeus.core.utils;

import android.content.Context;
import android.os.Process;

/**
 * Facts about the host app, and its exit.
 */
public final class AppUtils {

    /**
     * The application's label as the package manager gives it
     */
    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    /**
     * Ends the app's process
     */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
