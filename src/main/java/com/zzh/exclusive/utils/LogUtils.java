/*
 * Sends debug messages and errors to logcat under one tag; a null message is written as "null".
 */
package com.zzh.exclusive.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "dfyc";

    private LogUtils() {
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
