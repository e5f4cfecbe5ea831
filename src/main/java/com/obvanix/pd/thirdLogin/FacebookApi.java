/*
 * Single facebook login built on ThirdLoginApi with its name and a number; reDoFaceBookLoginCheck
 * repeats the fast login with a captcha ticket and rand.
 */
package com.obvanix.pd.thirdLogin;

import android.app.Activity;

/**
 * facebook 登录
 */
public class FacebookApi extends ThirdLoginApi {

    private static final FacebookApi INSTANCE = new FacebookApi();

    private FacebookApi() {
        super("facebook", 10871);
    }

    public static FacebookApi getInstance() {
        return INSTANCE;
    }

    public void reDoFaceBookLoginCheck(Activity activity, String vertifyTicket, String vertifyRand, boolean showHud) {
        reDoFastLogin(activity, vertifyTicket, vertifyRand, showHud);
    }
}
