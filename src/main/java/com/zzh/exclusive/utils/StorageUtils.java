package com.zzh.exclusive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value settings kept across restarts. BaseApplication initialises it.
 */
public final class StorageUtils {
    private static final String FILE_NAME = "storage";
    private static SharedPreferences preferences;

    private StorageUtils() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored text, or "" when nothing is stored. */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /** The stored flag, or false when nothing is stored. */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
