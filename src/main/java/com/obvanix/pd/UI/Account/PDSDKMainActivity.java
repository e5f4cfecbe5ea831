package com.obvanix.pd.UI.Account;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;

import com.obvanix.pd.PDManager;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;

/**
 * 登录界面: the game starts it with an Intent whose extras become the dialogs' arguments.
 */
public class PDSDKMainActivity extends Activity {

    private DialogFragment mShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PDManager.getInstance().init(this);
        Bundle bundle = getIntent().getExtras();
        changeDialogFragment("PDSDKMainFragment", bundle == null ? new Bundle() : bundle);
    }

    /**
     * Dismisses the dialog showing and shows the one named, from the area's package (UI.tw for tw
     * and kr, UI.vn for vn, UI.as else) or from UI.Account, through its static newInstance(Bundle).
     */
    public void changeDialogFragment(String name, Bundle bundle) {
        String area = PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase();
        String pkg = area.equals("tw") || area.equals("kr") ? "tw" : area.equals("vn") ? "vn" : "as";
        try {
            Class<?> cls;
            try {
                cls = Class.forName("com.obvanix.pd.UI." + pkg + ".Account." + name);
            } catch (ClassNotFoundException e) {
                cls = Class.forName("com.obvanix.pd.UI.Account." + name);
            }
            DialogFragment fragment = (DialogFragment) cls.getMethod("newInstance", Bundle.class).invoke(null, bundle);
            if (mShowing != null) {
                mShowing.dismissAllowingStateLoss();
            }
            mShowing = fragment;
            fragment.show(getFragmentManager(), name);
        } catch (Exception e) {
            PDLog.e("changeDialogFragment " + name + " failed");
            PDLog.e(e);
        }
    }
}
