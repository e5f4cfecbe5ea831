package com.obvanix.sdk.channel.platform.tools;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 assets/common.property 配置
 */
public class PropertiesUtil {

    public static final String COMMON_PROPERTY = "common.property";

    /**
     * Loaded once from the assets on the first read; package-private so tests in this package can
     * change values.
     */
    static Properties sProperties;

    public static synchronized String getCommPro(Context context, String key) {
        if (sProperties == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(COMMON_PROPERTY)) {
                properties.load(in);
            } catch (Exception e) {
                PlatformLog.e(e);
            }
            sProperties = properties;
        }
        return sProperties.getProperty(key);
    }
}
