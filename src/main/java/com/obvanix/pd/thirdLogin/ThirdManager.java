package com.obvanix.pd.thirdLogin;

import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;

import com.obvanix.pd.UI.Base.UserDefinedWebviewBaseImpl;
import com.obvanix.pd.bean.PDMoreLoginBeans;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;

import java.util.ArrayList;

/**
 * 第三方登录管理
 */
public class ThirdManager {

    /** Request code of the risk check (captcha) page. */
    public static final int RISK_CHECK_CODE = 10861;

    private static final ThirdManager INSTANCE = new ThirdManager();

    private Fragment mFragment;

    public static ThirdManager getInstance() {
        return INSTANCE;
    }

    /**
     * One bean per name in PD_MORE_LOGIN, in order.
     */
    public ArrayList<PDMoreLoginBeans> getMoreLoginBeansList() {
        ArrayList<PDMoreLoginBeans> list = new ArrayList<>();
        String names = PDAppInfoUtils.getInstance().getPDMoreLogin();
        if (!TextUtils.isEmpty(names)) {
            for (String name : names.split(",")) {
                if (!name.trim().isEmpty()) {
                    list.add(new PDMoreLoginBeans(name.trim()));
                }
            }
        }
        return list;
    }

    /**
     * The login fragment that the logins report to.
     */
    public void initThirdOnFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Hands a result to the login that asked for it.
     */
    public void onFragmentResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        for (ThirdLoginApi api : ThirdLoginApi.all()) {
            if (api.getRequestCode() == requestCode) {
                api.onSignInResult(fragment.getActivity(), resultCode, data);
            }
        }
    }

    /**
     * Opens the captcha page for result 10861 from the login fragment.
     */
    public void startRiskCheck() {
        UserDefinedWebviewBaseImpl web = new UserDefinedWebviewBaseImpl(mFragment.getActivity(), "captcha", "");
        Intent intent = new Intent(mFragment.getActivity(), PDUCPaymentActivity.class)
                .putExtra(PDUCPaymentActivity.EXTRA_URL, web.getUrl());
        mFragment.startActivityForResult(intent, RISK_CHECK_CODE);
    }
}
