/*
 * Drives the lebian and shumeng plug-ins through one session against a local StandInServer and
 * prints what they report; it asserts nothing and serves as a runnable walkthrough. Init and login
 * come first. gameStarted, pay and the onCallAnysis calls then leave work on the main looper,
 * which the wait loop drains. After that the sizes, ext params, log lines and server requests are
 * printed.
 */
package com.obvanix.sdk.third.plugin.ThirdPluginImpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.TestConfig;
import com.obvanix.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The channel platform's part for both plug-ins, printed. Run it with
 * mvn -B test -Dtest=PluginExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The reset drops any cached properties so this run starts from common.property as
        // packaged.
        TestConfig.reset();
        InstanceCore.init(activity);
        PlatformConfig config = InstanceCore.getConfig();
        // The server's address is read back with getUrl rather than written into the test.
        StandInServer server = new StandInServer(0).start();
        PlatformConfig.getChannelParam("PD_DEBUG_MODE");
        // With debug mode 1 and the billing override below, UrlParser.getHost returns the local
        // server's URL, so the netcode upload lands on it.
        TestConfig.set("PD_DEBUG_MODE", "1");
        TestConfig.set("debug_billing_url", server.getUrl());

        lebian lb = new lebian();
        shumeng sm = new shumeng();
        lb.init(activity, config);
        sm.init(activity, config);
        lb.login(activity, false);
        sm.login(activity, false);
        ChannelGameInfo info = new ChannelGameInfo();
        info.setGameUid("10086");
        info.setRoleLevel("10");
        // Printed before gameStarted so these sizes and status can be compared with the ones after
        // a role level that reaches lebian_fulldown_level.
        System.out.println("before gameStarted: total " + lb.getTotalSize(activity, false)
                + ", downloaded " + lb.getCurrentDlSize(activity) + ", status " + lb.getDownloadStatus(activity));
        lb.gameStarted(activity, info);
        sm.gameStarted(activity, info);
        sm.pay(activity, "order-1", new GoodsItem());
        // Type 2 carries an order id for the next payment report, type 0 sends that report and
        // type 1 sends the login report, as ThirdPluginTest checks.
        sm.onCallAnysis(2, "order-1");
        sm.onCallAnysis(0, null);
        sm.onCallAnysis(1, null);

        // Waits up to five seconds for a netcode request on the server and at least one MBILog
        // line, idling the main looper each pass because SDK answers are posted there; on timeout
        // it goes on and prints whatever arrived.
        long deadline = System.currentTimeMillis() + 5000;
        while ((server.requests("/sdk/netcode").isEmpty() || ShadowLog.getLogsForTag("MBILog").isEmpty())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs callbacks posted after the loop's last check.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ext params 1: " + sm.getThirdPluginExtParams(1));
        System.out.println("ext params 2: " + sm.getThirdPluginExtParams(2));
        System.out.println("after gameStarted level 10 (lebian_fulldown_level 10): total " + lb.getTotalSize(activity, false)
                + ", downloaded " + lb.getCurrentDlSize(activity) + ", status " + lb.getDownloadStatus(activity));
        // A file present in the app's assets should give DOWNLOAD_OK, and a name not among them
        // DOWNLOAD_NO_FILE.
        System.out.println("singleFileDownload(common.property): " + lb.singleFileDownload(activity, "common.property")
                + ", singleFileDownload(missing.bin): " + lb.singleFileDownload(activity, "missing.bin"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlatformLog")) {
            if (item.msg.startsWith("lebian")) {
                System.out.println("PlatformLog " + item.msg);
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MBILog")) {
            System.out.println("MBILog " + item.msg);
        }
        System.out.println("server /sdk/netcode received: " + server.requests("/sdk/netcode"));
        server.stop();
    }
}
