/*
 * An immutable entry for the more-logins grid that holds only the name shown.
 */
package com.obvanix.pd.bean;

/**
 * 更多登录方式
 */
public class PDMoreLoginBeans {

    private final String loginName;

    public PDMoreLoginBeans(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }
}
