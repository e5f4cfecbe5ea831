/*
 * Tests the lebian and shumeng plug-ins through the hot-update and device-analytics SDK classes.
 * Results are read from the sizes and status the plug-ins return, from PlatformLog and MBILog
 * lines captured by Robolectric's ShadowLog, and from requests a StandInServer receives. SDK
 * answers are posted to the main looper, so tests idle it, or poll until a deadline, before
 * asserting. Each test reloads common.property and builds a new activity, and every helper call
 * inits a fresh plug-in that sees the TestConfig values set before it.
 */
package com.obvanix.sdk.third.plugin.ThirdPluginImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.excelliance.assetsonly.LebianSdk;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.TestConfig;
import com.obvanix.stub.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPluginTest {

    private Activity activity;

    @Before
    public void initPlatform() {
        TestConfig.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InstanceCore.init(activity);
        PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
    }

    private lebian lebian() {
        lebian plugin = new lebian();
        plugin.init(activity, InstanceCore.getConfig());
        return plugin;
    }

    private shumeng shumeng() {
        shumeng plugin = new shumeng();
        plugin.init(activity, InstanceCore.getConfig());
        return plugin;
    }

    private static ChannelGameInfo game(String uid, String level) {
        ChannelGameInfo info = new ChannelGameInfo();
        info.setGameUid(uid);
        info.setRoleLevel(level);
        return info;
    }

    /**
     * Runs the tasks already posted to the main looper, where SDK answers and their callbacks
     * arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values logged for an MBI event, oldest first. */
    private static List<String> events(String name) {
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MBILog")) {
            if (item.msg.startsWith(name + "=")) {
                values.add(item.msg.substring(name.length() + 1));
            }
        }
        return values;
    }

    @Test
    public void lebianReportsItsUserIdAndQueriesUpdates() throws Exception {
        lebian plugin = lebian();
        String uid = LebianSdk.getUserId(activity);
        // Polls for up to five seconds until a start event carrying this install's user id has
        // been logged.
        for (long end = System.currentTimeMillis() + 5000; !events("LBSDKstart").contains(uid) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(events("LBSDKstart").contains(uid));
        plugin.login(activity, false);
        idle();
        boolean answered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlatformLog")) {
            // queryUpdate answers UPDATE_AVAILABLE while any pack file is not yet downloaded, and
            // a new app starts with none downloaded, so login must log that result.
            answered |= item.msg.equals("lebian result=" + LebianSdk.UPDATE_AVAILABLE);
        }
        assertTrue(answered);
    }

    @Test
    public void mustDownSizeComesOffBothSizesFlooredAtZero() {
        lebian plugin = lebian();
        long total = LebianSdk.getTotalSize(activity, false);
        // Both sizes come out 100 below the SDK's, which is the must-down size this implies.
        // Before any download the downloaded size floors at 0 rather than going to -100.
        assertEquals(total - 100, plugin.getTotalSize(activity, false));
        assertEquals(0, plugin.getCurrentDlSize(activity));
        plugin.singleFileDownload(activity, "common.property");
        assertEquals(LebianSdk.getCurrentDlSize(activity) - 100, plugin.getCurrentDlSize(activity));
        // With the must-down size one above the total, the total minus it is -1 and the downloaded
        // size minus it is lower still, so both must come out as 0.
        TestConfig.set("lebian_must_down_size", String.valueOf(total + 1));
        lebian();
        assertEquals(0, plugin.getTotalSize(activity, false));
        assertEquals(0, plugin.getCurrentDlSize(activity));
    }

    @Test
    public void fullDownloadStartsOnlyAtOrPastTheConfiguredLevel() {
        lebian plugin = lebian();
        // None of the next three calls may start the full download: no level set, a level that is
        // not a number, and role level 9 under 10. The single assert after them covers all three.
        TestConfig.set("lebian_fulldown_level", null);
        plugin.gameStarted(activity, game("u", "99"));
        TestConfig.set("lebian_fulldown_level", "ten");
        plugin.gameStarted(activity, game("u", "99"));
        TestConfig.set("lebian_fulldown_level", "10");
        plugin.gameStarted(activity, game("u", "9"));
        assertEquals(0, plugin.getCurrentDlSize(activity));
        plugin.gameStarted(activity, game("u", "10"));
        assertTrue(plugin.getCurrentDlSize(activity) > 0);
        // A full download fetches every pack file, so the downloaded size matches the total once
        // the same must-down size is taken off both.
        assertEquals(plugin.getTotalSize(activity, false), plugin.getCurrentDlSize(activity));
    }

    @Test
    public void shumengReportsEnterGameLoginAndPayment() throws Exception {
        shumeng plugin = shumeng();
        plugin.gameStarted(activity, game("7", "1"));
        plugin.onCallAnysis(1, null);
        plugin.onCallAnysis(0, null);
        idle();
        // Pairs of an event name and a JSON key that must be non-empty in that event's only logged
        // value, which is why the loop steps by two. gameStarted gives the enter-game event, type
        // 1 gives login and type 0 gives payment.
        String[] expected = {"SM_entergame", "smlabel", "SM_loginsuccess", "queryid", "SM_pc_idcode", "idcode",
                "SM_payment", "smlabel", "SM_payment_devcie", "queryid"};
        for (int i = 0; i < expected.length; i += 2) {
            List<String> values = events(expected[i]);
            assertEquals(expected[i], 1, values.size());
            assertFalse(new JSONObject(values.get(0)).getString(expected[i + 1]).isEmpty());
        }
    }

    @Test
    public void queryIdIsForTheMd5OfTheGameUidOrForLogin() throws Exception {
        shumeng plugin = shumeng();
        plugin.gameStarted(activity, game("10086", "1"));
        plugin.pay(activity, null, null);
        plugin.gameStarted(activity, game(null, "1"));
        plugin.pay(activity, null, null);
        idle();
        // BigInteger drops leading zero bytes, so %032x pads the MD5 back to 32 hex digits.
        // Main.getQueryID answers appKey-channel-userId-n, so the digest shows up between dashes,
        // and a null uid shows up as login in that place.
        byte[] digest = MessageDigest.getInstance("MD5").digest("10086".getBytes("UTF-8"));
        List<String> orders = events("SM_createorder_devcie");
        assertTrue(orders.get(0).contains("-" + String.format("%032x", new BigInteger(1, digest)) + "-"));
        assertTrue(orders.get(1).contains("-login-"));
    }

    /**
     * Values are compared in order. A value without orderid gives null from optString, which
     * matches a null expected entry.
     */
    private static void assertOrderIds(List<String> values, String... orderIds) throws Exception {
        assertEquals(orderIds.length, values.size());
        for (int i = 0; i < orderIds.length; i++) {
            JSONObject value = new JSONObject(values.get(i));
            assertTrue(value.has("queryid"));
            assertEquals(orderIds[i], value.optString("orderid", null));
        }
    }

    @Test
    public void orderIdIsSentOnlyWhenGiven() throws Exception {
        shumeng plugin = shumeng();
        // Only o1 is sent; the literal orderid and the empty string both count as no order id. The
        // first payment report has no order id, and the one after type 2 with o9 carries o9.
        plugin.pay(activity, "o1", null);
        plugin.pay(activity, "orderid", null);
        plugin.pay(activity, "", null);
        plugin.onCallAnysis(0, null);
        idle();
        plugin.onCallAnysis(2, "o9");
        plugin.onCallAnysis(0, null);
        idle();
        assertOrderIds(events("SM_createorder_devcie"), "o1", null, null);
        assertOrderIds(events("SM_payment_devcie"), null, "o9");
    }

    @Test
    public void netCodeIsUploadedAndGivenOnlyWhenTheFlagIsOne() throws Exception {
        StandInServer server = new StandInServer(0).start();
        TestConfig.set("PD_DEBUG_MODE", "1");
        TestConfig.set("debug_billing_url", server.getUrl());
        // With the flag at 0 no netcode is fetched, so the type-2 ext params stay empty.
        TestConfig.set("shumeng_use_flag", "0");
        shumeng off = shumeng();
        idle();
        assertTrue(off.getThirdPluginExtParams(2).isEmpty());
        TestConfig.set("shumeng_use_flag", "1");
        // ANDROID_ID is set before the second plug-in is built so the upload carries a known
        // device id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        shumeng on = shumeng();
        for (long end = System.currentTimeMillis() + 5000; server.requests("/sdk/netcode").isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        server.stop();
        List<JSONObject> sent = server.requests("/sdk/netcode");
        // Exactly one request also shows that the plug-in built with flag 0 uploaded nothing.
        assertEquals(1, sent.size());
        assertEquals("device-1", sent.get(0).getString("deviceid"));
        assertEquals(activity.getPackageName(), sent.get(0).getString("pkg"));
        // The type-2 ext params hold the same netcode that was uploaded.
        assertEquals(Collections.singletonMap("netcode", sent.get(0).getString("netcode")), on.getThirdPluginExtParams(2));
    }

    @Test
    public void extParamsGiveTheLatestQueryIdForTypeOneAndNothingForOthers() throws Exception {
        shumeng plugin = shumeng();
        plugin.onCallAnysis(1, null);
        idle();
        String queryId = new JSONObject(events("SM_loginsuccess").get(0)).getString("queryid");
        // Type 1 gives the query id of the latest login event, and any other type, such as 3,
        // gives an empty map.
        assertEquals(Collections.singletonMap("shumeng_id", queryId), plugin.getThirdPluginExtParams(1));
        assertTrue(plugin.getThirdPluginExtParams(3).isEmpty());
    }
}
