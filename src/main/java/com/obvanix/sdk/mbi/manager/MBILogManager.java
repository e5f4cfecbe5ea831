/*
 * Writes a game event to the log at info level as name=value; for example, event level with value
 * 12 logs level=12.
 */
package com.obvanix.sdk.mbi.manager;

import android.content.Context;
import android.util.Log;

/**
 * 游戏事件日志
 */
public class MBILogManager {

    public static final String TAG = "MBILog";

    public static void printGameEventLog(Context context, String eventName, String eventValue) {
        Log.i(TAG, eventName + "=" + eventValue);
    }
}
