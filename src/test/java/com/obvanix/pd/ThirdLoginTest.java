/*
 * Covers third-party logins: the platform buttons and tiles of each area, the configurable
 * more-logins grid, the more panel's consent gate, a cancelled sign-in and a server refusal. Each
 * login goes through signIn, which plays the stub platform screen, then through assertLoggedIn.
 */
package com.obvanix.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.bean.PDMoreLoginBeans;
import com.obvanix.sdk.channel.platform.tools.TestConfig;
import com.obvanix.stub.SignInActivity;
import com.obvanix.utils.LogUtils.PDLog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ThirdLoginTest extends SdkTestBase {

    private static final String MAIN = "PDSDKMainFragment";

    @Test
    public void buttonsOfEachAreaSignInAndLogIn() throws Exception {
        // Each case gives the area, the button id and the expected account prefix. The last case
        // repeats the first so the userid can be compared.
        String[][] cases = {{"as", "pd_sdk_dialog_login_fb", "facebook_"}, {"vn", "pd_sdk_dialog_login_tw", "twitter_"},
                {"tw", "pd_sdk_dialog_login_hw", "huawei_"}, {"kr", "pd_google_login_lv", "google_"},
                {"as", "pd_sdk_dialog_login_fb", "facebook_"}};
        String firstUserid = null;
        for (String[] c : cases) {
            start(c[0]);
            if (c[0].equals("tw")) {
                click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
            }
            click(MAIN, c[1]);
            signIn("alice");
            String userid = assertLoggedIn(c[2]).getString("userid");
            if (firstUserid == null) {
                firstUserid = userid;
            }
        }
        // the same platform user gets the same userid again
        assertEquals(firstUserid, results.get(0).getString("userid"));
    }

    @Test
    public void moreLoginsGridListsTheConfiguredNamesAndLogsIn() throws Exception {
        // Spaces around names are tolerated, and an unknown name still gets a grid cell.
        TestConfig.set("PD_MORE_LOGIN", "naver, wechat,nosuch");
        start("as");
        click(MAIN, "pd_sdk_dialog_login_more_bt");
        GridView grid = (GridView) view(MAIN, "pd_sdk_moreLogin_gridview");
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"naver", "wechat", "nosuch"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((PDMoreLoginBeans) grid.getAdapter().getItem(i)).getLoginName());
        }
        // Position 2 is the unknown name: no sign-in starts, and the SDK logs the expected message
        // under its tag.
        grid.performItemClick(null, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowLog.getLogsForTag(PDLog.TAG).stream().anyMatch(l -> l.msg.equals("未找到的登陆类型,请查看")));
        // Position 0 is naver, which starts a normal sign-in.
        grid.performItemClick(null, 0, 0);
        signIn("bob");
        assertLoggedIn("naver_");
    }

    @Test
    public void moreButtonTogglesThePanelOnlyWithConsentAndCloseHidesIt() {
        start("as");
        View panel = view(MAIN, "pd_sdk_dialog_login_more");
        click(MAIN, "pd_sdk_dialog_login_more_bt");
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(MAIN, "pd_sdk_dialog_login_more_bt");
        assertEquals(View.GONE, panel.getVisibility());
        // One click on the privacy toggle withdraws consent, after which the more button leaves
        // the panel hidden; a second click restores consent.
        click(MAIN, "pd_inter_user_privacy_ib");
        click(MAIN, "pd_sdk_dialog_login_more_bt");
        assertEquals(View.GONE, panel.getVisibility());
        click(MAIN, "pd_inter_user_privacy_ib");
        click(MAIN, "pd_sdk_dialog_login_more_bt");
        click(MAIN, "pd_more_close_iv");
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aCancelledSignInReportsNothingAndSendsNothing() throws Exception {
        start("vn");
        // The count is taken first because the server's recorded requests carry over from earlier
        // tests.
        int sent = server.requests("/account/login/third").size();
        click(MAIN, "pd_sdk_dialog_login_gp");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("google", started.intent.getStringExtra(SignInActivity.EXTRA_PLATFORM));
        // A cancelled result is fed back directly without opening the stub screen.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        // The sleep gives a stray background request time to show up before the check.
        Thread.sleep(200);
        idle();
        assertTrue(codes.isEmpty());
        assertEquals(sent, server.requests("/account/login/third").size());
    }

    @Test
    public void aRefusalShowsTheMessageHidesTheHudAndReportsFailure() throws Exception {
        // The next login reply carries this code, and the toast must echo it as error 10111105.
        server.setNextCode(10111105);
        start("as");
        click(MAIN, "pd_sdk_dialog_login_line");
        signIn("carol");
        awaitCallback();
        assertEquals(Integer.valueOf(ResultCode.RESULT_CODE_FAIL), codes.get(0));
        assertEquals("error 10111105", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
