/*
 * SDK logging under the tag PDSDK at debug, info and error levels; the Throwable form logs its
 * message, or "null" when absent, with the stack trace.
 */
package com.obvanix.utils.LogUtils;

import android.util.Log;

/**
 * SDK 日志
 */
public class PDLog {

    public static final String TAG = "PDSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
