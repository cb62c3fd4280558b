package com.zeus.core.utils;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log.
 */
public final class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
