/*
 * Forwards to android.util.Log; e logs whatever DEBUG holds, and every method first runs msg
 * through String.valueOf, so a null message is logged as the text "null".
 */
package com.mimedex.rylibrary.util;

import android.util.Log;

/**
 * Log wrapper; set DEBUG to false to silence d and i.
 */
public class LogX {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
