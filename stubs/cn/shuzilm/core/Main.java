/*
 * STAND-IN, not product code: the device-analytics SDK, written from the shumeng plug-in's calls,
 * for runs and tests on this machine. Ids and codes are made from the inputs and the device;
 * every answer comes later on the main looper.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    private static String sAppKey;
    private static final Map<String, String> sConfig = new HashMap<>();
    private static int sQueries;

    public static synchronized void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static synchronized void setConfig(String key, String value) {
        sConfig.put(key, value);
    }

    /** Answers appKey-channel-userId-n, n counting the queries. */
    public static synchronized void getQueryID(Context context, String channel, String userId, int type, Listener listener) {
        answer(listener, sAppKey + "-" + channel + "-" + userId + "-" + (++sQueries));
    }

    /** Answers a code of the device's ANDROID_ID and the app's package. */
    public static void getNetCode(Context context, Listener listener) {
        answer(listener, "nc" + Integer.toHexString((androidId(context) + "/" + context.getPackageName()).hashCode()));
    }

    /** Answers the device's maker and model for the label type. */
    public static void getDeviceLabel(int type, Listener listener) {
        answer(listener, type + ":" + Build.MANUFACTURER + "/" + Build.MODEL);
    }

    /** Answers an id of the device's ANDROID_ID and build. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener, UUID.nameUUIDFromBytes((androidId(context) + "/" + Build.FINGERPRINT).getBytes()).toString());
    }

    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void answer(final Listener listener, final String value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handler(value);
            }
        });
    }
}
