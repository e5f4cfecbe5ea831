/*
 * STAND-IN, not product code: the hot-update SDK, written from the lebian plug-in's calls, for
 * runs and tests on this machine. The resource pack is the app's asset files: the total is their
 * byte sizes, the downloaded size those of the files fetched so far. The download state belongs
 * to the app, so a new Application (as in each Robolectric test) starts with none downloaded.
 */
package com.excelliance.assetsonly;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LebianSdk {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETE = 3;
    public static final int UPDATE_NONE = 0;
    public static final int UPDATE_AVAILABLE = 1;
    /** singleFileDownload: the file was fetched, or is not in the pack. */
    public static final int DOWNLOAD_OK = 0;
    public static final int DOWNLOAD_NO_FILE = -1;

    private static Context sApp;
    private static final Set<String> sDownloaded = new HashSet<>();
    private static int sStatus = STATUS_IDLE;

    /** Made on the first call for the install and kept in its SharedPreferences. */
    public static synchronized String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("lebian_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    /** Answers on the main thread: UPDATE_AVAILABLE while part of the pack is not downloaded. */
    public static void queryUpdate(Context context, final IQueryUpdateCallback callback, String extra) {
        final int result = getCurrentDlSize(context) < getTotalSize(context, false) ? UPDATE_AVAILABLE : UPDATE_NONE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateResult(result);
            }
        });
    }

    /** Fetches every file of the pack. */
    public static synchronized void downloadFullRes(Context context, boolean hide) {
        attach(context);
        for (String name : pack(context)) {
            sDownloaded.add(name);
        }
        sStatus = STATUS_COMPLETE;
    }

    public static void setResExtracting(Context context, boolean isExtracting) {
        // the stand-in's pack needs no extracting
    }

    public static synchronized long getTotalSize(Context context, boolean isInSetting) {
        long total = 0;
        for (String name : pack(context)) {
            total += size(context.getAssets(), name);
        }
        return total;
    }

    public static synchronized long getCurrentDlSize(Context context) {
        attach(context);
        long done = 0;
        for (String name : sDownloaded) {
            done += size(context.getAssets(), name);
        }
        return done;
    }

    public static synchronized void openDownload(Context context) {
        attach(context);
        if (sStatus != STATUS_COMPLETE) {
            sStatus = STATUS_DOWNLOADING;
        }
    }

    public static synchronized void closeDownload(Context context) {
        attach(context);
        if (sStatus != STATUS_COMPLETE) {
            sStatus = STATUS_PAUSED;
        }
    }

    public static synchronized int singleFileDownload(Context context, String fileName) {
        attach(context);
        Set<String> pack = pack(context);
        if (!pack.contains(fileName)) {
            return DOWNLOAD_NO_FILE;
        }
        sDownloaded.add(fileName);
        if (sDownloaded.containsAll(pack)) {
            sStatus = STATUS_COMPLETE;
        }
        return DOWNLOAD_OK;
    }

    public static synchronized int getDownloadStatus() {
        return sStatus;
    }

    private static void attach(Context context) {
        Context app = context.getApplicationContext();
        if (app != sApp) {
            sApp = app;
            sDownloaded.clear();
            sStatus = STATUS_IDLE;
        }
    }

    /** The files at the top of the app's assets (folders and what lies in them are left out). */
    private static Set<String> pack(Context context) {
        Set<String> files = new HashSet<>();
        try {
            for (String name : context.getAssets().list("")) {
                if (name.indexOf('/') < 0 && size(context.getAssets(), name) >= 0) {
                    files.add(name);
                }
            }
        } catch (Exception ignored) {
        }
        return files;
    }

    /** The asset's byte count, or -1 when it is not a file. */
    private static long size(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            long n = 0;
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) > 0; ) {
                n += r;
            }
            return n;
        } catch (Exception e) {
            return -1;
        }
    }
}
