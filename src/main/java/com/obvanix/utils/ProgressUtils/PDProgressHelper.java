/*
 * Keeps at most one non-cancelable progress dialog: showHud dismisses any dialog already shown
 * before creating a new one, and hideHud dismisses and forgets it, doing nothing when none is
 * showing.
 */
package com.obvanix.utils.ProgressUtils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载提示
 */
public class PDProgressHelper {

    private static final PDProgressHelper INSTANCE = new PDProgressHelper();

    private ProgressDialog mDialog;

    public static PDProgressHelper getInstance() {
        return INSTANCE;
    }

    public void showHud(Activity activity, String msg) {
        hideHud();
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage(msg);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void hideHud() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
