/*
 * Links the signed-in Play Games player to an account by posting the account's details and the
 * player id to pgs/bind through PDRegisterRequest. The outcome is only logged, and nothing is
 * returned to the caller.
 */
package com.obvanix.pd.tools;

import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.stub.PlayGames;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

/**
 * Google Play Games 绑定
 */
public class PgsOperateUtil {

    private static final PgsOperateUtil INSTANCE = new PgsOperateUtil();

    public static PgsOperateUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the signed-in Play Games player with the account to the account server; logs and
     * sends nothing when no player is signed in.
     */
    public void bindPGS(String userid, String token, String account, String accType) {
        String playerId = PlayGames.getSignedInPlayerId();
        if (playerId == null) {
            PDLog.d("bindPGS: no Play Games player signed in");
            return;
        }
        // The four account values are sent as given; JSONObject.put removes a key whose value is
        // null, so a null argument is left out of the request rather than sent as null.
        JSONObject params = new JSONObject();
        try {
            params.put("userid", userid);
            params.put("token", token);
            params.put("account", account);
            params.put("account_type", accType);
            params.put("player_id", playerId);
        } catch (Exception e) {
            PDLog.e(e);
        }
        // Success and failure both end in a log line only, so a failed bind is neither retried nor
        // reported to the caller.
        PDRegisterRequest.post("pgs/bind", params, new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, HttpMoudleBase result) {
                PDLog.d("bindPGS success " + result.getData());
            }

            @Override
            public void onFailed(int statusCode, String content, Object res) {
                PDLog.e("bindPGS failed " + statusCode + " " + content);
            }
        });
    }
}
