/*
 * Writes messages to logcat under one fixed tag; String.valueOf logs a null message as the text
 * "null".
 */
package com.dd2007.app.ddlife2018.tools;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {
    private static final String TAG = "ddlife";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
