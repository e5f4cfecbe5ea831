/*
 * Single naver login, made once from ThirdLoginApi with its name and a number.
 */
package com.obvanix.pd.thirdLogin;

/**
 * naver 登录
 */
public class NaverApi extends ThirdLoginApi {

    private static final NaverApi INSTANCE = new NaverApi();

    private NaverApi() {
        super("naver", 10876);
    }

    public static NaverApi getInstance() {
        return INSTANCE;
    }
}
