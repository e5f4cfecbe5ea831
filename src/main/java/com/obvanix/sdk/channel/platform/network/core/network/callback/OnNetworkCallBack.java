package com.obvanix.sdk.channel.platform.network.core.network.callback;

import com.obvanix.sdk.channel.platform.network.core.network.core.error.HandleError;
import com.obvanix.sdk.channel.platform.network.core.network.core.status.HandleStatus;

/**
 * 网络请求回调, 在主线程调用; onHandlerFinish 在结果或错误之后
 *
 * @param <T> the result
 * @param <E> the server's reply on an error
 */
public interface OnNetworkCallBack<T, E> {

    void onHandlerResult(Object[] params, HandleStatus status, T result);

    void onHandlerError(Object[] params, HandleStatus status, E reply, HandleError error);

    void onHandlerFinish(Object[] params, HandleStatus status);
}
