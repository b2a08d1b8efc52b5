/*
 * Writes debug-level messages to Logcat under one fixed tag.
 */
package com.example.selfinspection.transform;

import android.util.Log;

public class LogUtils {
    public static void debug(String message) {
        Log.d("TcslLoggerUtils", message);
    }
}
