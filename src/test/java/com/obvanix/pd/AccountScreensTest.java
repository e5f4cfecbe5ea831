package com.obvanix.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obvanix.utils.PDUtils.ResourcesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends SdkTestBase {

    private static final String MAIN = "PDSDKMainFragment";
    private static final String LOGIN = "PDSDKLoginFragment";

    @Test
    public void emailLoginLogsInAKnownAccountAndRefusesAWrongPassword() throws Exception {
        server.addAccount("mia@example.com", "s3cret");
        start("as");
        click(MAIN, "pd_sdk_dialog_login_email");
        type(LOGIN, "pd_sdk_login_account", "mia@example.com");
        type(LOGIN, "pd_sdk_login_password", "wrong");
        click(LOGIN, "pd_sdk_form_submit");
        // The reply arrives asynchronously, so await keeps idling the main looper until the
        // wrong-password toast shows. No callback may have been recorded by then.
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codes.isEmpty());
        type(LOGIN, "pd_sdk_login_password", "s3cret");
        click(LOGIN, "pd_sdk_form_submit");
        assertEquals("mia@example.com", assertLoggedIn("mia@example.com").getString("account_id"));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequestAndBackReturns() {
        start("vn");
        click(MAIN, "pd_sdk_dialog_login_email");
        // The server is shared across tests, so the count is taken before submitting. An unchanged
        // count afterwards shows the form with an empty password sent nothing.
        int sent = server.requests("/account/login/account").size();
        type(LOGIN, "pd_sdk_login_account", "someone");
        click(LOGIN, "pd_sdk_form_submit");
        assertEquals(activity.getString(ResourcesUtil.getString("pd_sdk_field_empty")), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests("/account/login/account").size());
        click(LOGIN, "pd_sdk_form_back");
        // Back shows the main fragment again with its original arguments, including the game extra
        // that start passes in.
        assertEquals("demo", fragment(MAIN).getArguments().getString("game"));
    }

    @Test
    public void forgotPasswordInTwSendsAndShowsTheAnswer() throws Exception {
        server.addAccount("ken@example.com", "pw");
        start("tw");
        click(MAIN, "pd_sdk_dialog_login_forgetPassword");
        type("PDSDKRetrievePasswordFragment", "pd_sdk_retrieve_account", "ken@example.com");
        click("PDSDKRetrievePasswordFragment", "pd_sdk_form_submit");
        // The main fragment returning means the retrieve screen closed once the reply came back.
        await(() -> fragment(MAIN) != null);
        assertEquals("a reset mail was sent to ken@example.com", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.requests("/account/password/retrieve").get(0).getString("app_key"));
    }
}
