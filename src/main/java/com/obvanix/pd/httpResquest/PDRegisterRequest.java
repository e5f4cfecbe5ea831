package com.obvanix.pd.httpResquest;

import android.app.Activity;

import com.obvanix.pd.bean.PDRegistRequestBean;
import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.gametree.config.PDHttpContants;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

/**
 * 账号服务器请求
 */
public class PDRegisterRequest {

    /**
     * 游客注册: the device id, the app key and the bean's risk-check ticket and rand.
     */
    public static void RegistByDevice(Activity activity, PDRegistRequestBean bean,
                                      PDHttpBase.OnRequestListener<HttpMoudleBase> listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("vertify_ticket", bean.getVertifyTicket());
            params.put("vertify_rand", bean.getVertifyRand());
        } catch (Exception e) {
            PDLog.e(e);
        }
        post("regist/device", params, listener);
    }

    /**
     * Posts to PDHttpContants.getAccountDomain(path) with the device id and the app key. When the
     * server asks for the risk check, the captcha page opens and the listener is not told.
     */
    public static void post(String path, JSONObject params, final PDHttpBase.OnRequestListener<HttpMoudleBase> listener) {
        try {
            params.put("device_id", PDAppInfoUtils.getInstance().getPDDeviceId());
            params.put("app_key", PDAppInfoUtils.getInstance().getPDAppKey());
        } catch (Exception e) {
            PDLog.e(e);
        }
        PDHttpBase.post(PDHttpContants.getAccountDomain(path), params.toString(), new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(int statusCode, HttpMoudleBase result) {
                listener.onSuccess(statusCode, result);
            }

            @Override
            public void onFailed(int statusCode, String content, Object res) {
                if (statusCode == PDHttpBase.CODE_RISK_CHECK) {
                    ThirdManager.getInstance().startRiskCheck();
                } else {
                    listener.onFailed(statusCode, content, res);
                }
            }
        });
    }
}
