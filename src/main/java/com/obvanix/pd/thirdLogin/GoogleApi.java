/*
 * Single google login built on ThirdLoginApi; reCheckGoogleLogin repeats the fast login with a
 * captcha ticket and rand, passing showHud through.
 */
package com.obvanix.pd.thirdLogin;

import android.app.Activity;

/**
 * google 登录
 */
public class GoogleApi extends ThirdLoginApi {

    private static final GoogleApi INSTANCE = new GoogleApi();

    private GoogleApi() {
        super("google", 10872);
    }

    public static GoogleApi getInstance() {
        return INSTANCE;
    }

    public void reCheckGoogleLogin(Activity activity, String vertifyTicket, String vertifyRand, boolean showHud) {
        reDoFastLogin(activity, vertifyTicket, vertifyRand, showHud);
    }
}
