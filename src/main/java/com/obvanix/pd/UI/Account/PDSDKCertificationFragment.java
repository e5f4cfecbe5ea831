/*
 * Certification form: it posts the trimmed real name and id number to the certification path,
 * along with the flag and account type carried in the bundle. On success the base class shows the
 * server's message and returns to the main dialog.
 */
package com.obvanix.pd.UI.Account;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 实名认证: real name and id number for the account of the bundle; then the login is tried again
 */
public class PDSDKCertificationFragment extends PDSDKFormFragment {

    public static PDSDKCertificationFragment newInstance(Bundle bundle) {
        return withArguments(new PDSDKCertificationFragment(), bundle);
    }

    @Override
    protected String getLayoutName() {
        return "pd_sdk_dialog_certification";
    }

    @Override
    protected void onSubmit() {
        JSONObject params = fields(new String[]{"real_name", "id_number"},
                new String[]{"pd_sdk_cert_name", "pd_sdk_cert_id_number"});
        if (params != null) {
            try {
                // A key missing from the bundle is sent as an empty string rather than left out.
                params.put("certification_flag", bundle.getString("certification_flag", ""));
                params.put("account_type", bundle.getString("account_type", ""));
            } catch (Exception e) {
                return;
            }
            send("certification", params);
        }
    }
}
