/*
 * The shared login flow, held as a single instance for platform "twitter" with request code 10873.
 */
package com.obvanix.pd.thirdLogin;

/**
 * twitter 登录
 */
public class TwiiterApi extends ThirdLoginApi {

    private static final TwiiterApi INSTANCE = new TwiiterApi();

    private TwiiterApi() {
        super("twitter", 10873);
    }

    public static TwiiterApi getInstance() {
        return INSTANCE;
    }
}
