package com.obvanix.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Environment;

import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.stub.PlayGames;
import com.obvanix.stub.StandInServer;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.gametree.config.PDHttpContants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;

public class GuestLoginTest extends SdkTestBase {

    private static final String MAIN = "PDSDKMainFragment";
    private static final String CONFIRM = "PDSDKGuestConfirmFragment";

    @Test
    public void guestLoginInAsAndVnRegistersTheDeviceAndBindsPlayGames() throws Exception {
        // Both areas run in one test. start clears the callbacks but not the server's recorded
        // requests, so the bind count is taken afresh each round.
        for (String area : new String[]{"as", "vn"}) {
            start(area);
            // A Play Games player is signed in before the guest login, and the bind request must
            // later carry this player id.
            PlayGames.signIn("player-" + area);
            int bound = server.requests("/account/pgs/bind").size();
            confirmGuest();
            Bundle bundle = assertLoggedIn("Guest_");
            JSONObject regist = last("/account/regist/device");
            assertEquals("demo_app_key", regist.getString("app_key"));
            // The bind request may arrive after the login callback, so the test waits for the
            // count to rise past the snapshot.
            await(() -> server.requests("/account/pgs/bind").size() > bound);
            JSONObject bind = last("/account/pgs/bind");
            assertEquals("player-" + area, bind.getString("player_id"));
            assertEquals(bundle.getString("userid"), bind.getString("userid"));
        }
    }

    @Test
    public void guestLoginInTwGoesThroughTheConfirmScreenAndSavesTheImage() throws Exception {
        start("tw");
        // In tw the agreement control is clicked before the guest button. After cancelling on the
        // confirm fragment, the test clicks it again before retrying.
        click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
        click(MAIN, "pd_sdk_dialog_login_gu");
        click(CONFIRM, "pd_sdk_guest_login_cancel");
        assertNotNull(fragment(MAIN));
        click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
        click(MAIN, "pd_sdk_dialog_login_gu");
        click(CONFIRM, "pd_sdk_guest_login_confirm");
        String account = assertLoggedIn("Guest_").getString("account_id");
        // The image is looked up from the account id with its prefix swapped, as guestImage shows.
        assertTrue(guestImage(account).length() > 0);
    }

    @Test
    public void krSavesNoImage() throws Exception {
        start("kr");
        // kr has a guest tile with no agreement click before it, and the tile leads to the confirm
        // fragment.
        click(MAIN, "pd_guest_login_lv");
        click(CONFIRM, "pd_sdk_guest_login_confirm");
        assertFalse(guestImage(assertLoggedIn("Guest_").getString("account_id")).exists());
    }

    @Test
    public void certificationCodeOpensTheCertificationScreenWhichSubmitsAndReturns() throws Exception {
        // The server is told to answer the next login with the certification code instead of
        // logging in.
        server.setNextCode(StandInServer.CODE_CERTIFICATION);
        start("as");
        confirmGuest();
        await(() -> fragment("PDSDKCertificationFragment") != null);
        Bundle args = fragment("PDSDKCertificationFragment").getArguments();
        assertEquals(1000, args.getInt("content_type"));
        // The flag in the arguments must come back unchanged in the certification request, sent
        // with the guest account type.
        assertTrue(args.getString("certification_flag").startsWith("guest_"));
        type("PDSDKCertificationFragment", "pd_sdk_cert_name", "Lee Mei");
        type("PDSDKCertificationFragment", "pd_sdk_cert_id_number", "A123456789");
        click("PDSDKCertificationFragment", "pd_sdk_form_submit");
        await(() -> fragment(MAIN) != null);
        assertEquals("certified: Lee Mei", ShadowToast.getTextOfLatestToast());
        JSONObject sent = last("/account/certification");
        assertEquals(args.getString("certification_flag"), sent.getString("certification_flag"));
        assertEquals("guest_acc_type", sent.getString("account_type"));
        // Submitting the certification reports no login callback; only the second confirmation
        // logs in.
        assertTrue(codes.isEmpty());
        confirmGuest();
        assertLoggedIn("Guest_");
    }

    @Test
    public void aReplyMissingRecodeOrDataReportsFailure() throws Exception {
        // The body sits in a one-element array so the handler lambda sees the swap made after the
        // first round. The first body has data but no recode; the later body lacks both.
        String[] body = {"{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"1\",\"token\":\"t\",\"userid\":\"u\"}}"};
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        bad.start();
        try {
            // vn with a reply missing recode, then each area with a reply missing data
            for (String area : new String[]{"vn", "vn", "as", "tw"}) {
                start(area);
                PDHttpContants.PDSetAccountDebugUrl("http://127.0.0.1:" + bad.getAddress().getPort());
                if (area.equals("tw")) {
                    click(MAIN, "pd_sdk_email_user_ConfirmAgreement");
                    click(MAIN, "pd_sdk_dialog_login_gu");
                    click(CONFIRM, "pd_sdk_guest_login_confirm");
                } else {
                    confirmGuest();
                }
                awaitCallback();
                assertEquals(Integer.valueOf(ResultCode.RESULT_CODE_FAIL), codes.get(0));
                // A rejected reply still produces one callback, with the failure code and the
                // token errorToken, and the activity does not finish.
                assertEquals("errorToken", results.get(0).getString("token"));
                assertFalse(activity.isFinishing());
                // Example: round one (vn) uses the body with data, and rounds two to four (vn, as,
                // tw) use the body without data.
                body[0] = "{\"code\":0,\"msg\":\"ok\"}";
            }
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            bad.stop(0);
        }
    }

    /**
     * In as and vn the guest button opens a plain dialog, not a tagged fragment, so its confirm
     * button is found on the latest dialog.
     */
    private void confirmGuest() {
        click(MAIN, "pd_sdk_dialog_login_gu");
        ShadowDialog.getLatestDialog().findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm")).performClick();
    }

    /**
     * Returns the most recent request body recorded for the path.
     */
    private JSONObject last(String path) {
        return server.requests(path).get(server.requests(path).size() - 1);
    }

    /**
     * Example: account Guest_42 maps to guest_42.png in the app's external Pictures directory.
     */
    private File guestImage(String account) {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "guest_" + account.substring("Guest_".length()) + ".png");
    }
}
