/*
 * Runs a third-party login in two steps that each platform subclass shares. Login stores the
 * caller's bundle and starts SignInActivity for a result, passing the platform name.
 * onSignInResult is reached through the matching request code; it keeps the returned user id and
 * token and calls reDoFastLogin. reDoFastLogin posts them to login/third, then on success hands
 * the reply's data to PDManager, and on failure either opens the certification page or reports a
 * failed login. The bundle, user id and token are instance state kept between these calls, so
 * Login must run on an instance before reDoFastLogin does.
 */
package com.obvanix.pd.thirdLogin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obvanix.pd.Callback.PDReflectResult;
import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.PDManager;
import com.obvanix.pd.UI.Account.PDSDKMainActivity;
import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.stub.SignInActivity;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.BaseMethod;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The flow all third-party logins share: the platform's sign-in, then the login on the account
 * server with the platform's user id and token.
 */
public abstract class ThirdLoginApi {

    /**
     * Platform name sent to SignInActivity and to the server, and also the prefix of the account
     * type.
     */
    private final String mPlatform;
    /**
     * Request code for the sign-in activity; results are routed by comparing it with each login in
     * all(), so a login sharing another's code would receive that login's results too.
     */
    private final int mRequestCode;
    /**
     * reDoFastLogin writes into this bundle, so Login must have set it on this instance first.
     */
    private Bundle mBundle;
    /**
     * Start empty and keep the last sign-in's values, so a retried reDoFastLogin resends the same
     * user id and token.
     */
    private String mUid = "";
    private String mToken = "";

    protected ThirdLoginApi(String platform, int requestCode) {
        mPlatform = platform;
        mRequestCode = requestCode;
    }

    /**
     * The singletons that ThirdManager.onFragmentResult checks; a result reaches every login here
     * whose request code equals it.
     */
    static List<ThirdLoginApi> all() {
        return Arrays.asList(FacebookApi.getInstance(), GoogleApi.getInstance(), TwiiterApi.getInstance(),
                LineApi.getInstance(), VTCApi.getInstance(), NaverApi.getInstance(), VKApi.getInstance(),
                InsApi.getInstance(), WechatApi.getInstance(), HuaweiApi.getInstance());
    }

    int getRequestCode() {
        return mRequestCode;
    }

    /**
     * Starts the platform's sign-in for result from the fragment.
     */
    public void Login(Fragment fragment, Bundle bundle) {
        // Kept for reDoFastLogin, which adds the account type and, on a certification reply,
        // passes the bundle on to the next page.
        mBundle = bundle;
        Intent intent = new Intent(fragment.getActivity(), SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_PLATFORM, mPlatform);
        fragment.startActivityForResult(intent, mRequestCode);
    }

    void onSignInResult(Activity activity, int resultCode, Intent data) {
        // A result other than RESULT_OK, or one with no data, only logs; the user id and token
        // keep their earlier values.
        if (resultCode != Activity.RESULT_OK || data == null) {
            PDLog.d(mPlatform + " sign-in cancelled");
            return;
        }
        mUid = data.getStringExtra(SignInActivity.EXTRA_USER_ID);
        mToken = data.getStringExtra(SignInActivity.EXTRA_TOKEN);
        // The first attempt sends an empty ticket and rand; only a retry after a risk check
        // supplies real ones.
        reDoFastLogin(activity, "", "", true);
    }

    /**
     * Logs in on the account server with the platform's user id and token; after a risk check
     * with its ticket and rand.
     */
    public void reDoFastLogin(final Activity activity, String vertifyTicket, String vertifyRand, boolean showHud) {
        if (showHud) {
            PDProgressHelper.getInstance().showHud(activity, activity.getString(ResourcesUtil.getString("pd_sdk_msg_logging_in")));
        }
        // For example, platform "wechat" gives "wechat_acc_type", which is stored in the bundle
        // and passed to PDManager on success.
        final String accType = mPlatform + "_acc_type";
        mBundle.putString("account_type", accType);
        JSONObject params = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, so with string values
        // the catch just logs and the request still goes out.
        try {
            params.put("platform", mPlatform);
            params.put("uid", mUid);
            params.put("token", mToken);
            params.put("vertify_ticket", vertifyTicket);
            params.put("vertify_rand", vertifyRand);
        } catch (Exception e) {
            PDLog.e(e);
        }
        PDRegisterRequest.post("login/third", params, new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, HttpMoudleBase result) {
                PDLog.i(mPlatform + " login success");
                PDProgressHelper.getInstance().hideHud();
                // The reply's data is cast to JSONObject, so this path needs the server to return
                // an object in the data field.
                PDManager.getInstance().onLoginSuccess(activity, (JSONObject) result.getData(), "THIRD", accType);
            }

            @Override
            public void onFailed(int statusCode, String content, Object res) {
                PDLog.e(mPlatform + " login failed " + statusCode + " " + content);
                PDProgressHelper.getInstance().hideHud();
                // This status does not fail the login; it opens the certification page with the
                // bundle, marked content type 1000 and carrying the flag from the reply's data.
                // The cast requires the activity to be a PDSDKMainActivity.
                if (statusCode == 10111107) {
                    mBundle.putInt("content_type", 1000);
                    mBundle.putString("certification_flag", BaseMethod.getCertificationFlag((JSONObject) res));
                    ((PDSDKMainActivity) activity).changeDialogFragment("PDSDKCertificationFragment", mBundle);
                    return;
                }
                Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                // Any other failure shows the server's message and reports a failed login with an
                // empty bundle.
                PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, new Bundle());
            }
        });
    }
}
