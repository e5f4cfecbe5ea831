/*
 * Whether a request succeeded or failed, as passed to the network callbacks.
 */
package com.obvanix.sdk.channel.platform.network.core.network.core.status;

/**
 * 网络请求结果状态
 */
public enum HandleStatus {
    SUCCESS, FAILED
}
