package com.mimedex.rylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimedex.rylibrary.ComApp;

/**
 * The app's key-value settings (login state, cached user), kept across starts.
 */
public class PrefUtility {
    private static final String PREF_NAME = "rylibrary_pref";

    private static SharedPreferences prefs() {
        return ComApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a boolean or a text value; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
