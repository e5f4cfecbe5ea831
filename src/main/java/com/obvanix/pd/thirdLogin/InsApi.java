/*
 * Single ins login, made once from ThirdLoginApi with its name and a number.
 */
package com.obvanix.pd.thirdLogin;

/**
 * ins 登录
 */
public class InsApi extends ThirdLoginApi {

    private static final InsApi INSTANCE = new InsApi();

    private InsApi() {
        super("ins", 10878);
    }

    public static InsApi getInstance() {
        return INSTANCE;
    }
}
