/*
 * An immutable pair of status code and message describing a failed request; NetworkPlatform fills
 * it from the HTTP listener's status code and content.
 */
package com.obvanix.sdk.channel.platform.network.core.network.core.error;

/**
 * 网络请求错误: 服务器的 code 与 msg
 */
public class HandleError {

    private final int errorCode;
    private final String errorMessage;

    public HandleError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
