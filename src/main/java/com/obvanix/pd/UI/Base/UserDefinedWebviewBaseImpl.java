/*
 * Maps an action name to a page address taken from PDHttpContants and appends the extra text given
 * at construction; the activity passed in is not kept.
 */
package com.obvanix.pd.UI.Base;

import android.app.Activity;

import com.obvanix.utils.gametree.config.PDHttpContants;

/**
 * SDK 网页: the page for an action (privacy, agreement, captcha)
 */
public class UserDefinedWebviewBaseImpl {

    private final String mAction;
    private final String mExtra;

    /**
     * @param extra appended to the page's address
     */
    public UserDefinedWebviewBaseImpl(Activity activity, String action, String extra) {
        mAction = action;
        mExtra = extra;
    }

    public String getUrl() {
        String url;
        switch (mAction) {
            case "privacy":
                url = PDHttpContants.getPrivacyUrl();
                break;
            case "agreement":
                url = PDHttpContants.getAgreementUrl();
                break;
            case "captcha":
                url = PDHttpContants.getTencentCaptChaWebUrl();
                break;
            default:
                // An unknown action throws only when getUrl is called, not in the constructor.
                throw new IllegalArgumentException("unknown page " + mAction);
        }
        // Plain concatenation: a null extra puts the text null at the end of the address.
        return url + mExtra;
    }
}
