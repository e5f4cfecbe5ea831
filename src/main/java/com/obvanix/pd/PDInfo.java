package com.obvanix.pd;

/**
 * SDK 配置信息
 */
public class PDInfo {

    private final boolean showEmail;

    public PDInfo(boolean showEmail) {
        this.showEmail = showEmail;
    }

    /**
     * PD_SHOW_EMAIL is 1: the email login entry is shown.
     */
    public boolean isShowEmail() {
        return showEmail;
    }
}
