package com.app.tbd.utils;

import android.util.Log;

/**
 * The app's log: android.util.Log, where a null message is logged as "null".
 */
public class AbLogger {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
