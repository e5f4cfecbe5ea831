/*
 * The shared login flow, held as a single instance for platform "wechat" with request code 10879.
 */
package com.obvanix.pd.thirdLogin;

/**
 * wechat 登录
 */
public class WechatApi extends ThirdLoginApi {

    private static final WechatApi INSTANCE = new WechatApi();

    private WechatApi() {
        super("wechat", 10879);
    }

    public static WechatApi getInstance() {
        return INSTANCE;
    }
}
