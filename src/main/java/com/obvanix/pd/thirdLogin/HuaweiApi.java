/*
 * Single huawei login built on ThirdLoginApi; reCheckHuaweiLogin repeats the fast login with a
 * captcha ticket and rand, passing showHud through.
 */
package com.obvanix.pd.thirdLogin;

import android.app.Activity;

/**
 * huawei 登录
 */
public class HuaweiApi extends ThirdLoginApi {

    private static final HuaweiApi INSTANCE = new HuaweiApi();

    private HuaweiApi() {
        super("huawei", 10880);
    }

    public static HuaweiApi getInstance() {
        return INSTANCE;
    }

    public void reCheckHuaweiLogin(Activity activity, String vertifyTicket, String vertifyRand, boolean showHud) {
        reDoFastLogin(activity, vertifyTicket, vertifyRand, showHud);
    }
}
