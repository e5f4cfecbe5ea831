/*
 * Reads channel settings from common.property through PropertiesUtil, and device and package
 * details from the application context. getChannelParam is static and uses the context of the
 * config that InstanceCore holds, so InstanceCore.init must run before it is called, from any
 * instance.
 */
package com.obvanix.sdk.channel.platform.core;

import android.content.Context;
import android.provider.Settings;

import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;

/**
 * 渠道平台配置, 取自 common.property
 */
public class PlatformConfig {

    private final Context mContext;

    public PlatformConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * A channel parameter from common.property, or null when it is not set.
     */
    public static String getChannelParam(String key) {
        return PropertiesUtil.getCommPro(InstanceCore.getConfig().mContext, key);
    }

    /**
     * PD_DEBUG_MODE: 0 production, 1 test servers; 0 when unset.
     */
    public int getDebugMode() {
        String mode = getChannelParam("PD_DEBUG_MODE");
        // The value is trimmed and then parsed, so "1 " gives 1, while a non-integer such as "yes"
        // throws NumberFormatException.
        return mode == null ? 0 : Integer.parseInt(mode.trim());
    }

    public String getEcid() {
        return getChannelParam("PD_ECID");
    }

    public String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPackagename() {
        return mContext.getPackageName();
    }
}
