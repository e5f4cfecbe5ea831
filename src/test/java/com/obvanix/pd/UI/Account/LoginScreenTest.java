/*
 * Checks the main login dialog across areas: the layout class and size each area gets, consent
 * gating and link throttling, tw's agreement rule, back-key and outside-touch handling, and a
 * rotation. The private helpers press back on the main dialog and tap the single clickable span of
 * a link text.
 */
package com.obvanix.pd.UI.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.SdkTestBase;
import com.obvanix.sdk.channel.platform.tools.TestConfig;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.gametree.config.PDHttpContants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class LoginScreenTest extends SdkTestBase {

    private static final String MAIN = "PDSDKMainFragment";

    @Test
    public void eachAreaOpensItsSizedDialog() {
        // Each case gives the area, the package segment of the expected fragment class, and
        // comma-separated ids that must exist. kr uses the tw class and th uses the as class.
        String[][] cases = {{"as", "as", "pd_sdk_dialog_login_more_bt"}, {"vn", "vn", "pd_sdk_dialog_login_vtc"},
                {"tw", "tw", "pd_sdk_dialog_login_hw"}, {"kr", "tw", "pd_facebook_lv,pd_google_login_lv,pd_guest_login_lv"}, {"th", "as", "pd_sdk_dialog_login_line"}};
        for (String[] c : cases) {
            start(c[0]);
            DialogFragment main = fragment(MAIN);
            assertEquals("com.obvanix.pd.UI." + c[1] + ".Account.PDSDKMainFragment", main.getClass().getName());
            assertTrue(main.getDialog().isShowing());
            for (String id : c[2].split(",")) {
                assertNotNull(c[0] + " " + id, view(MAIN, id));
            }
            // The dialog window width must equal the pd_sdk_dialog_layout_w dimension in pixels.
            int width = activity.getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_w"));
            assertEquals(width, main.getDialog().getWindow().getAttributes().width);
            assertEquals("demo", main.getArguments().getString("game"));
        }
    }

    @Test
    public void consentGatesLoginsAndLinksOpenOncePerSecond() {
        for (String area : new String[]{"as", "vn"}) {
            start(area);
            // Consent starts on in these areas, so one click turns it off and the Google tap only
            // shows a toast.
            click(MAIN, "pd_inter_user_agreement_ib");
            click(MAIN, "pd_sdk_dialog_login_gp");
            assertEquals(activity.getString(ResourcesUtil.getString("pd_sdk_inter_user_confirm_dialog_text")),
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            click(MAIN, "pd_inter_user_agreement_ib");
            click(MAIN, "pd_sdk_dialog_login_email");
            assertNotNull(fragment("PDSDKLoginFragment"));

            // Starting again restores consent before the links are tested.
            start(area);
            tapLink("pd_inter_user_privacy_tv");
            // The agreement tap comes within the same second as the privacy tap, so only the
            // privacy page opens.
            tapLink("pd_inter_user_agreement_tv");
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(PDUCPaymentActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(PDHttpContants.getPrivacyUrl(), page.getStringExtra(PDUCPaymentActivity.EXTRA_URL));
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Advancing the looper clock by one second lets the next link tap through.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            tapLink("pd_inter_user_agreement_tv");
            assertEquals(PDHttpContants.getAgreementUrl(),
                    shadowOf(activity).getNextStartedActivity().getStringExtra(PDUCPaymentActivity.EXTRA_URL));
        }
    }

    @Test
    public void twAgreementGatesEveryLoginButForgotPasswordAndLinksOpenTheBrowser() {
        start("tw");
        // In tw consent starts off, so both taps only toast and neither a sign-in nor the guest
        // confirm screen opens.
        click(MAIN, "pd_sdk_dialog_login_gp");
        click(MAIN, "pd_sdk_dialog_login_gu");
        assertEquals(activity.getString(ResourcesUtil.getString("pd_sdk_show_toast_confirm_agreement")),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(fragment("PDSDKGuestConfirmFragment"));
        // In tw the links open the browser with ACTION_VIEW, and the intents come out in tap
        // order: agreement first, then privacy.
        click(MAIN, "pd_sdk_email_user_privacyUrl");
        click(MAIN, "pd_sdk_email_user_agreementUrl");
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals(PDHttpContants.getAgreementUrl(), agreement.getDataString());
        assertEquals(PDHttpContants.getPrivacyUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Forgot password opens even without agreement.
        click(MAIN, "pd_sdk_dialog_login_forgetPassword");
        assertNotNull(fragment("PDSDKRetrievePasswordFragment"));

        // A fresh start, agreement given, then the phone button leads to the email login fragment.
        start("tw");
        click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
        click(MAIN, "pd_login_phone_button");
        assertNotNull(fragment("PDSDKLoginFragment"));
    }

    @Test
    public void backPromptsAndCancelStays() {
        for (String area : new String[]{"as", "vn", "tw"}) {
            start(area);
            pressBack();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(ResourcesUtil.getString("pd_sdk_keyboard_back_tip_msg")),
                    shadowOf(prompt).getMessage().toString());
            // The negative button dismisses the prompt, leaving the activity open and the main
            // dialog showing.
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(activity.isFinishing());
            assertTrue(fragment(MAIN).getDialog().isShowing());
        }
        assertTrue(codes.isEmpty());
    }

    @Test
    public void backWithThePlaceholderAppKeyReportsAFailedLoginInAs() {
        // With the placeholder app key, back in as skips the prompt, reports a failed login and
        // finishes.
        TestConfig.set("PD_APP_KEY", "PD_APP_KEY_PLACEHOLDER");
        start("as");
        pressBack();
        assertEquals(Integer.valueOf(ResultCode.RESULT_CODE_FAIL), codes.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTouchOutsideKeepsTheDialogAndBackOnTheLoginScreenReturns() {
        start("as");
        // A touch outside the dialog must not dismiss it.
        fragment(MAIN).getDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        idle();
        assertTrue(fragment(MAIN).getDialog().isShowing());
        click(MAIN, "pd_sdk_dialog_login_email");
        DialogFragment login = fragment("PDSDKLoginFragment");
        // Both the down and the up events are sent so the login fragment's back handling runs and
        // returns to the main fragment.
        login.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(fragment(MAIN).getDialog().isShowing());
        assertEquals("demo", fragment(MAIN).getArguments().getString("game"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRotationKeepsOneLoginDialogAndTheGuestLoginCompletes() throws Exception {
        start("as");
        // Width and height are swapped to mimic a landscape screen.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        land.screenWidthDp = land.screenHeightDp;
        land.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        // configurationChange recreates the activity, so the field is replaced and the helpers
        // work on the new instance.
        activity = controller.configurationChange(land).get();
        idle();
        int showing = 0;
        // Exactly one showing dialog is required; every fragment is cast to DialogFragment.
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            showing += ((DialogFragment) f).getDialog().isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
        click(MAIN, "pd_sdk_dialog_login_gu");
        ShadowDialog.getLatestDialog().findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm")).performClick();
        assertLoggedIn("Guest_");
    }

    /**
     * Only the down event is sent, which is enough to bring up the exit prompt.
     */
    private void pressBack() {
        fragment(MAIN).getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * The link must hold exactly one ClickableSpan, which is clicked directly because the test
     * does not simulate touch on the text.
     */
    private void tapLink(String idName) {
        TextView text = (TextView) view(MAIN, idName);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(text);
    }
}
