/*
 * Reads and writes single keys of the app's default SharedPreferences. Each setter uses apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a get right
 * after a set already sees the new value.
 */
package com.ixdevex.clientcar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void setPrefInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in the default preferences file, not only those written through this
     * class.
     */
    public static void clearPreference(Context context) {
        get(context).edit().clear().apply();
    }
}
