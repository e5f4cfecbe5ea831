/*
 * Looks up resource ids by name and type in the app's package with getIdentifier, which returns 0
 * when no such resource exists. Every getter except getLayout uses the context stored by init, so
 * init must run first.
 */
package com.obvanix.utils.PDUtils;

import android.content.Context;

/**
 * 按名字取资源 id (in the app's package)
 */
public class ResourcesUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * name_<area> where the app's area has its own layout, else name.
     */
    public static int getLayout(String name, Context context) {
        String area = PDAppInfoUtils.getInstance().getPDDoMainArea();
        // For example, name "pd_login" with area "KR" tries pd_login_kr first, and falls back to
        // pd_login when that id is 0 or no area is set.
        int id = area == null ? 0 : get(context, name + "_" + area.toLowerCase(), "layout");
        return id != 0 ? id : get(context, name, "layout");
    }

    public static int getId(String name) {
        return get(sContext, name, "id");
    }

    public static int getDimen(String name) {
        return get(sContext, name, "dimen");
    }

    public static int getStyle(String name) {
        return get(sContext, name, "style");
    }

    public static int getString(String name) {
        return get(sContext, name, "string");
    }

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
