/*
 * Posts a net-code JSON string to the platform host's /sdk/netcode path through PDHttpBase and
 * turns the listener's answer into OnNetworkCallBack calls. On success the caller gets the reply's
 * data as a string. On failure it gets the status code and message wrapped in a HandleError, plus
 * the reply's text. Either way, onHandlerFinish follows.
 */
package com.obvanix.sdk.channel.platform.network;

import com.obvanix.sdk.channel.platform.network.core.network.callback.OnNetworkCallBack;
import com.obvanix.sdk.channel.platform.network.core.network.core.error.HandleError;
import com.obvanix.sdk.channel.platform.network.core.network.core.status.HandleStatus;
import com.obvanix.sdk.channel.platform.network.gametree.UrlParser;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

/**
 * 渠道平台服务器请求
 */
public class NetworkPlatform {

    private static final NetworkPlatform INSTANCE = new NetworkPlatform();

    public static NetworkPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the net-code JSON to the platform server; the callback runs on the main thread.
     */
    public void uploadNetCode(String json, final OnNetworkCallBack<String, String> callback) {
        // Every callback receives this one-element array holding the posted JSON.
        final Object[] params = {json};
        PDHttpBase.post(UrlParser.getHost() + "/sdk/netcode", json, new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, HttpMoudleBase result) {
                // String.valueOf turns absent data into the text "null"; for example, a reply with
                // no data field gives "null" rather than a null string.
                callback.onHandlerResult(params, HandleStatus.SUCCESS, String.valueOf(result.getData()));
                callback.onHandlerFinish(params, HandleStatus.SUCCESS);
            }

            @Override
            public void onFailed(int statusCode, String content, Object res) {
                // res is the whole reply JSON, or null when none was parsed, as on a network error
                // where the status is -1.
                callback.onHandlerError(params, HandleStatus.FAILED, res == null ? null : res.toString(), new HandleError(statusCode, content));
                callback.onHandlerFinish(params, HandleStatus.FAILED);
            }
        });
    }
}
