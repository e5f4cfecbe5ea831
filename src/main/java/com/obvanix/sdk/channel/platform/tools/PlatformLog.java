/*
 * Logs under the fixed tag PlatformLog; the two-argument error puts its own tag into the message,
 * and the Throwable form logs its message and stack trace.
 */
package com.obvanix.sdk.channel.platform.tools;

import android.util.Log;

/**
 * 渠道平台日志
 */
public class PlatformLog {

    public static final String TAG = "PlatformLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
