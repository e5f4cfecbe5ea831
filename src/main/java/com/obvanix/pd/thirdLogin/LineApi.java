/*
 * Single line login, made once from ThirdLoginApi with its name and a number.
 */
package com.obvanix.pd.thirdLogin;

/**
 * line 登录
 */
public class LineApi extends ThirdLoginApi {

    private static final LineApi INSTANCE = new LineApi();

    private LineApi() {
        super("line", 10874);
    }

    public static LineApi getInstance() {
        return INSTANCE;
    }
}
