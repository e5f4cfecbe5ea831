package com.obvanix.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.gametree.config.PDHttpContants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RiskCheckTest extends SdkTestBase {

    private static final String MAIN = "PDSDKMainFragment";
    private static final String REGIST = "/account/regist/device";

    /**
     * The server is shared by every test in the class, so its risk-check flag is turned off after
     * each one.
     */
    @After
    public void stopAskingForTheCheck() {
        server.setRiskCheck(false);
    }

    @Test
    public void guestLoginPassesTheCaptchaAndIsRepeatedWithTheTicket() throws Exception {
        server.setRiskCheck(true);
        start("as");
        click(MAIN, "pd_sdk_dialog_login_gu");
        ShadowDialog.getLatestDialog().findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm")).performClick();
        // answer holds the ticket, then the rand, in the order onVerified receives them.
        String[] answer = passCaptcha();
        assertLoggedIn("Guest_");
        // The last recorded register request is the repeated one, and it must carry both parts of
        // the answer.
        JSONObject repeated = server.requests(REGIST).get(server.requests(REGIST).size() - 1);
        assertEquals(answer[0], repeated.getString("vertify_ticket"));
        assertEquals(answer[1], repeated.getString("vertify_rand"));
    }

    @Test
    public void thirdPartyLoginIsRepeatedAfterTheCaptcha() throws Exception {
        server.setRiskCheck(true);
        start("vn");
        click(MAIN, "pd_sdk_dialog_login_gp");
        // signIn completes the platform sign-in that the Google button started.
        signIn("dave");
        passCaptcha();
        assertLoggedIn("google_");
    }

    @Test
    public void leavingTheCaptchaHidesTheHudAndRepeatsNothing() throws Exception {
        server.setRiskCheck(true);
        start("as");
        click(MAIN, "pd_sdk_dialog_login_fb");
        signIn("erin");
        ShadowActivity.IntentForResult captcha = awaitCaptcha();
        int sent = server.requests("/account/login/third").size();
        // The page is finished without an answer, and whatever result it holds is handed back
        // unchanged.
        ActivityController<PDUCPaymentActivity> page = Robolectric.buildActivity(PDUCPaymentActivity.class, captcha.intent).setup();
        page.get().finish();
        shadowOf(activity).receiveResult(captcha.intent, shadowOf(page.get()).getResultCode(), shadowOf(page.get()).getResultIntent());
        idle();
        // Leaving the captcha must hide the progress dialog that awaitCaptcha saw showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A short wall-clock sleep gives any background repeat time to reach the server before the
        // counts are compared.
        Thread.sleep(200);
        assertEquals(sent, server.requests("/account/login/third").size());
        assertTrue(codes.isEmpty());
    }

    @Test
    public void twGuestConfirmScreenPassesTheCaptchaAndLogsIn() throws Exception {
        server.setRiskCheck(true);
        start("tw");
        click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
        click(MAIN, "pd_sdk_dialog_login_gu");
        click("PDSDKGuestConfirmFragment", "pd_sdk_guest_login_confirm");
        String[] answer = passCaptcha();
        assertLoggedIn("Guest_");
        assertEquals(answer[0], server.requests(REGIST).get(server.requests(REGIST).size() - 1).getString("vertify_ticket"));
    }

    @Test
    public void krGoogleTileIsRepeatedAfterTheCaptcha() throws Exception {
        server.setRiskCheck(true);
        start("kr");
        click(MAIN, "pd_google_login_lv");
        signIn("gina");
        passCaptcha();
        assertLoggedIn("google_");
    }

    private ShadowActivity.IntentForResult awaitCaptcha() throws Exception {
        // The captcha page starts only after the server's reply, so this waits rather than reading
        // the started activity at once.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult captcha = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThirdManager.RISK_CHECK_CODE, captcha.requestCode);
        assertEquals(PDHttpContants.getTencentCaptChaWebUrl(), captcha.intent.getStringExtra(PDUCPaymentActivity.EXTRA_URL));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(codes.isEmpty());
        return captcha;
    }

    /** Opens the captcha page, answers through its JavaScript bridge and hands its result back. */
    private String[] passCaptcha() throws Exception {
        ShadowActivity.IntentForResult captcha = awaitCaptcha();
        Activity page = Robolectric.buildActivity(PDUCPaymentActivity.class, captcha.intent).setup().get();
        // The WebView is taken as the first child of the page's content view.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PDHttpContants.getTencentCaptChaWebUrl(), shadowOf(webView).getLastLoadedUrl());
        String[] answer = server.solveCaptcha();
        ((PDUCPaymentActivity.CaptchaBridge) shadowOf(webView).getJavascriptInterface("pdCaptcha")).onVerified(answer[0], answer[1]);
        // The page finishes itself once it is verified, before the result is forwarded.
        assertTrue(page.isFinishing());
        // receiveResult delivers the page's result code and intent to the main activity's
        // onActivityResult.
        shadowOf(activity).receiveResult(captcha.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return answer;
    }
}
