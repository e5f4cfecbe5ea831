/*
 * The shared login flow as a single instance for platform "viki", request code 10877.
 */
package com.obvanix.pd.thirdLogin;

/**
 * viki 登录
 */
public class VKApi extends ThirdLoginApi {

    private static final VKApi INSTANCE = new VKApi();

    private VKApi() {
        super("viki", 10877);
    }

    public static VKApi getInstance() {
        return INSTANCE;
    }
}
