/*
 * Password retrieval form: sends the one trimmed account field to password/retrieve. On success
 * the base class shows the server's message and returns to the main dialog.
 */
package com.obvanix.pd.UI.Account;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 找回密码: the account server sends the reset mail
 */
public class PDSDKRetrievePasswordFragment extends PDSDKFormFragment {

    public static PDSDKRetrievePasswordFragment newInstance(Bundle bundle) {
        return withArguments(new PDSDKRetrievePasswordFragment(), bundle);
    }

    @Override
    protected String getLayoutName() {
        return "pd_sdk_dialog_retrieve_password";
    }

    @Override
    protected void onSubmit() {
        JSONObject params = fields(new String[]{"account"}, new String[]{"pd_sdk_retrieve_account"});
        if (params != null) {
            send("password/retrieve", params);
        }
    }
}
