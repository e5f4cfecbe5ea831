/*
 * The shared login flow as a single instance for platform "vtc", request code 10875.
 */
package com.obvanix.pd.thirdLogin;

/**
 * vtc 登录
 */
public class VTCApi extends ThirdLoginApi {

    private static final VTCApi INSTANCE = new VTCApi();

    private VTCApi() {
        super("vtc", 10875);
    }

    public static VTCApi getInstance() {
        return INSTANCE;
    }
}
