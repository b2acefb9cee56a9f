/*
 * Typed static get and put helpers over SharedPreferences. Every call opens the file by name in
 * private mode, so callers pass the file and key each time and nothing is cached here.
 */
package com.lorvarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named, private preferences file, e.g. ("app_config",
 * "user_info") or a school id as the file name for per-school values.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences get(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is missing from the file.
     */
    public static String getString(Context context, String file, String key, String defValue) {
        return get(context, file).getString(key, defValue);
    }

    /**
     * apply writes to disk in the background, but later reads in this process already see the new
     * value.
     */
    public static void putString(Context context, String file, String key, String value) {
        get(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return get(context, file).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        get(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key stored as another type, for example a String read through getInt, throws
     * ClassCastException.
     */
    public static int getInt(Context context, String file, String key, int defValue) {
        return get(context, file).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        get(context, file).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        return get(context, file).getLong(key, defValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        get(context, file).edit().putLong(key, value).apply();
    }
}
