/*
 * Keeps strings and booleans in one private preferences file.
 */
package com.app.itssky.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one preferences file.
 */
public class PrefUtils {

    private static SharedPreferences getPrefs(Context context) {
        // Every method goes through here, so they all share the "config" file.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply commits in the background and reports no failure.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
