package com.obvanix.pd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obvanix.pd.Callback.PDReflectResult;
import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.DB.PDDBManager;
import com.obvanix.pd.tools.PgsOperateUtil;
import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.PDUtils.ResourcesUtil;

import org.json.JSONObject;

/**
 * SDK 入口: 加载配置
 */
public class PDManager {

    private static final PDManager INSTANCE = new PDManager();

    private PDInfo mPdInfo;

    public static PDManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads common.property into the SDK and opens the local database.
     */
    public void init(Context context) {
        Context app = context.getApplicationContext();
        PDAppInfoUtils.getInstance().init(app);
        ResourcesUtil.init(app);
        PDDBManager.init(app);
        mPdInfo = new PDInfo("1".equals(PropertiesUtil.getCommPro(app, "PD_SHOW_EMAIL")));
    }

    public PDInfo getPdInfo() {
        return mPdInfo;
    }

    /**
     * Ends a login as the guest login does: the game's callback with token, userid, account id
     * and nickname, the account stored, Play Games bound, the activity finished. A reply missing
     * a key reports failure with the token "errorToken".
     */
    public void onLoginSuccess(Activity activity, JSONObject data, String loginType, String accType) {
        Bundle bundle = new Bundle();
        try {
            String token = data.getString("token");
            String userid = data.getString("userid");
            String account = data.getString("account");
            bundle.putString("token", token);
            bundle.putString("userid", userid);
            bundle.putString("account_id", account);
            bundle.putString("nickname", data.optString("nickname", account));
            PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_SUCCESS, bundle);
            try {
                if (PDDBManager.getInstance() != null) {
                    PDDBManager.getInstance().login(account, token, userid, loginType, accType);
                }
                PgsOperateUtil.getInstance().bindPGS(userid, token, account, accType);
            } catch (Exception e) {
                PDLog.e(e);
            }
            activity.finish();
        } catch (Exception e) {
            PDLog.e("登录失败，解析json异常");
            PDLog.e(e);
            bundle.clear();
            bundle.putString("token", "errorToken");
            PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, bundle);
        }
    }
}
