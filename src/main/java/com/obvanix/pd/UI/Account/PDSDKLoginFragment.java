/*
 * Account login form: posts the account and password to login/account and, instead of toasting,
 * hands the reply's data to PDManager's login success path.
 */
package com.obvanix.pd.UI.Account;

import android.os.Bundle;

import com.obvanix.pd.PDManager;
import com.obvanix.utils.network.HttpMoudleBase;

import org.json.JSONObject;

/**
 * 账号登录 (email in as and vn, phone in tw)
 */
public class PDSDKLoginFragment extends PDSDKFormFragment {

    public static PDSDKLoginFragment newInstance(Bundle bundle) {
        return withArguments(new PDSDKLoginFragment(), bundle);
    }

    @Override
    protected String getLayoutName() {
        return "pd_sdk_dialog_user_login_account";
    }

    @Override
    protected void onSubmit() {
        JSONObject params = fields(new String[]{"account", "password"},
                new String[]{"pd_sdk_login_account", "pd_sdk_login_password"});
        if (params != null) {
            send("login/account", params);
        }
    }

    @Override
    protected void onSent(HttpMoudleBase result) {
        // The cast throws unless the data is a JSONObject or null; the login is stored with type
        // ACCOUNT and acc type account_acc_type.
        PDManager.getInstance().onLoginSuccess(mActivity, (JSONObject) result.getData(), "ACCOUNT", "account_acc_type");
    }
}
