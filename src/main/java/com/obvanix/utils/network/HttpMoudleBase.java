/*
 * An immutable holder for a server reply's code, message and data; data is whatever the reply's
 * data field held, or null when it is absent.
 */
package com.obvanix.utils.network;

/**
 * 服务器返回 {code, msg, data}
 */
public class HttpMoudleBase {

    private final int code;
    private final String msg;
    private final Object data;

    public HttpMoudleBase(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
