/*
 * Keeps the context set by init for later reads; getContext returns null until init runs.
 */
package com.obvanix.sdk.mbi.manager;

import android.content.Context;

/**
 * 数据上报服务, 平台初始化时设置上下文
 */
public class MBIServiceManager {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
