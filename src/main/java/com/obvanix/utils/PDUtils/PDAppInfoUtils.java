/*
 * Reads the app's settings from common.property by key through PropertiesUtil, and the device's
 * Android id, using the application context that init stores. init must run before any getter,
 * since each one uses that context.
 */
package com.obvanix.utils.PDUtils;

import android.content.Context;
import android.provider.Settings;

import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;

/**
 * 应用配置信息, 取自 common.property
 */
public class PDAppInfoUtils {

    private static final PDAppInfoUtils INSTANCE = new PDAppInfoUtils();

    private Context mContext;

    public static PDAppInfoUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public String getPDAppKey() {
        return PropertiesUtil.getCommPro(mContext, "PD_APP_KEY");
    }

    public String getPDDoMainArea() {
        return PropertiesUtil.getCommPro(mContext, "PD_DOMAIN_AREA");
    }

    /**
     * True when PD_DEBUG_MODE is 1 (test servers).
     */
    public boolean getPDDebugFlag() {
        // Only the exact string "1" counts, so an unset value, "0", or "1 " with a trailing space
        // (which Properties keeps) all give false.
        return "1".equals(PropertiesUtil.getCommPro(mContext, "PD_DEBUG_MODE"));
    }

    /**
     * PD_MORE_LOGIN: the comma list of login names for the more-logins grid.
     */
    public String getPDMoreLogin() {
        return PropertiesUtil.getCommPro(mContext, "PD_MORE_LOGIN");
    }

    public String getPDDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
