/*
 * Builds the shared PlatformConfig and hands the application context to MBIServiceManager; init
 * must run before getConfig, which returns null until then.
 */
package com.obvanix.sdk.channel.platform.core;

import android.content.Context;

import com.obvanix.sdk.mbi.manager.MBIServiceManager;

/**
 * 渠道平台实例
 */
public class InstanceCore {

    private static PlatformConfig sConfig;

    public static void init(Context context) {
        sConfig = new PlatformConfig(context);
        MBIServiceManager.init(context.getApplicationContext());
    }

    public static PlatformConfig getConfig() {
        return sConfig;
    }
}
