package com.obvanix.sdk.channel.platform.tools;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: reloads common.property and changes single values for one test.
 */
public class TestConfig {

    public static void reset() {
        PropertiesUtil.sProperties = null;
    }

    /** A null value removes the key. */
    public static void set(String key, String value) {
        PropertiesUtil.getCommPro(RuntimeEnvironment.getApplication(), key);
        if (value == null) {
            PropertiesUtil.sProperties.remove(key);
        } else {
            PropertiesUtil.sProperties.setProperty(key, value);
        }
    }
}
