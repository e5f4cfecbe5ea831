/*
 * Declares a hot-update plugin: checking for updates, downloading full or single resources,
 * opening and closing the download, and reporting sizes and status as numbers defined by the
 * implementation.
 */
package com.obvanix.sdk.channel.platform.interfaces.thirdPlugin;

import android.app.Activity;
import android.content.Context;

/**
 * 热更插件接口: 更新查询与资源下载
 */
public interface HotFixAccessAble {

    void doHotFix(Activity activity);

    void downloadFullRes(Activity activity, boolean hide);

    void setResExtracting(Context context, boolean isExtracting);

    long getTotalSize(Activity activity, boolean isInSetting);

    long getCurrentDlSize(Activity activity);

    void openDownload(Activity activity);

    void closeDownload(Activity activity);

    int singleFileDownload(Activity activity, String fileName);

    int getDownloadStatus(Activity activity);
}
