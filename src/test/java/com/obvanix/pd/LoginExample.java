/*
 * Runs the main activity once for the chosen area and prints its visible views, what a Google tap
 * without consent produces, the guest login callback, the stored account rows and whether the
 * activity is finishing. Any checks come only from the shared helpers.
 */
package com.obvanix.pd;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvanix.pd.DB.PDDBManager;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.PDUtils.ResourcesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Example, not a test: starts the login as a game does, for the area of -Darea (else the one in
 * common.property), prints what the dialog shows, then tries Google without consent and logs in
 * as a guest on the stand-in server.
 * mvn -B test -Dtest=LoginExample -Dsurefire.failIfNoSpecifiedTests=false -Darea=tw
 */
public class LoginExample extends SdkTestBase {

    @Test
    public void run() throws Exception {
        // An empty property falls back to the area PDAppInfoUtils reports. The area is read again
        // after start so the branches below follow the area in force.
        String area = System.getProperty("area", "");
        start(area.isEmpty() ? PDAppInfoUtils.getInstance().getPDDoMainArea() : area);
        String fragment = "PDSDKMainFragment";
        area = PDAppInfoUtils.getInstance().getPDDoMainArea();
        System.out.println("area " + area + ": " + fragment(fragment).getClass().getName());
        print(fragment(fragment).getDialog().getWindow().getDecorView(), "  ");

        // In tw consent starts off. In the other non-kr areas one click on the agreement toggle
        // turns it off, so the Google tap meets no consent in both cases.
        boolean kr = area.equals("kr");
        boolean tw = area.equals("tw");
        if (!kr) {
            if (!tw) {
                click(fragment, "pd_inter_user_agreement_ib");
            }
            click(fragment, "pd_sdk_dialog_login_gp");
            System.out.println("Google without consent: toast \"" + ShadowToast.getTextOfLatestToast()
                    + "\", started " + shadowOf(activity).getNextStartedActivityForResult());
            // The same control is clicked again to give consent back before the guest login.
            click(fragment, tw ? "pd_sdk_email_user_ConfirmAgreement" : "pd_inter_user_agreement_ib");
        }
        click(fragment, kr ? "pd_guest_login_lv" : "pd_sdk_dialog_login_gu");
        // tw and kr confirm through a tagged fragment; other areas confirm through the latest
        // plain dialog.
        if (tw || kr) {
            click("PDSDKGuestConfirmFragment", "pd_sdk_guest_login_confirm");
        } else {
            ShadowDialog.getLatestDialog().findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm")).performClick();
        }
        awaitCallback();
        System.out.println("login callback " + codes.get(0) + " " + results.get(0));
        System.out.println("stored accounts " + android.database.DatabaseUtils.dumpCursorToString(
                PDDBManager.getInstance().getReadableDatabase().rawQuery("SELECT account, userid FROM pd_account", null)));
        System.out.println("activity finishing: " + activity.isFinishing());
    }

    /**
     * Walks the view tree depth first and stops at invisible views along with their children.
     * TextViews print their text; other views print only when their id's top byte is 0x7f, the
     * package byte Android gives an app's own resources. The indent is passed on unchanged, so the
     * output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
