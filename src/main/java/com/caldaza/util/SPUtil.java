/*
 * Stores and reads int and boolean flags in one private preferences file named by PREF_NAME; each
 * call opens that file afresh through prefs, so a Context is all a caller needs.
 */
package com.caldaza.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Small int and boolean values kept in the app's SharedPreferences. */
public class SPUtil {
    private static final String PREF_NAME = "SPUtil";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, int value) {
        // commit blocks until the value is written to disk, so it survives the process being
        // killed right after.
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void putValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
