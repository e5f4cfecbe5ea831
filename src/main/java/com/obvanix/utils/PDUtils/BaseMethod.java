package com.obvanix.utils.PDUtils;

import org.json.JSONObject;

/**
 * 公共方法
 */
public class BaseMethod {

    /**
     * The certification_flag in the reply's data, or "" when there is none.
     */
    public static String getCertificationFlag(JSONObject json) {
        JSONObject data = json == null ? null : json.optJSONObject("data");
        return data == null ? "" : data.optString("certification_flag");
    }
}
