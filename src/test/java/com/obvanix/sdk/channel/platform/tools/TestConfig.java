package com.obvanix.sdk.channel.platform.tools;

/**
 * Test helper: reloads common.property and changes single values for one test.
 */
public class TestConfig {

    public static void reset() {
        PropertiesUtil.sProperties = null;
    }

    /** A null value removes the key. Needs one read of the file first (any getCommPro call). */
    public static void set(String key, String value) {
        if (value == null) {
            PropertiesUtil.sProperties.remove(key);
        } else {
            PropertiesUtil.sProperties.setProperty(key, value);
        }
    }
}
