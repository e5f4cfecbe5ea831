/*
 * Checks how UrlParser picks the billing host and the notice-service URL from the area, debug-mode
 * and override properties. Each test starts from freshly loaded properties and a new InstanceCore
 * activity. It then changes one key at a time with TestConfig, so the order of the set calls
 * inside a test decides each expected value.
 */
package com.obvanix.sdk.channel.platform.network.gametree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.tools.TestConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParserTest {

    @Before
    public void initPlatform() {
        // Dropping the cached properties keeps keys set by an earlier test out of this one.
        TestConfig.reset();
        InstanceCore.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void resolvesByAreaModeAndOverride() {
        // common.property: area as, production
        assertEquals("https://sea-billing.game-portal.example", UrlParser.getHost());
        assertEquals("https://sea-notify.game-portal.example/x", UrlParser.getNoticeServiceUrl("/x"));
        // Debug mode 1 moves both the host and the notice URL to their test hosts, and the path
        // argument is still appended unchanged.
        TestConfig.set("PD_DEBUG_MODE", "1");
        assertEquals("https://sea-billingtest.game-portal.example", UrlParser.getHost());
        assertEquals("https://sea-notifytest.game-portal.example/x", UrlParser.getNoticeServiceUrl("/x"));
        // The billing override wins over area and mode and comes back exactly as set, with no path
        // added.
        TestConfig.set("debug_billing_url", "http://127.0.0.1:1");
        assertEquals("http://127.0.0.1:1", UrlParser.getHost());
    }

    @Test
    public void jpAndUnlistedAreasTakeTheirOwnBranches() {
        TestConfig.set("PD_DOMAIN_AREA", "JP");
        assertEquals("https://billing.jp-portal.example", UrlParser.getHost());
        assertEquals("https://notify.jp-portal.example/n", UrlParser.getNoticeServiceUrl("/n"));
        // An area matching no branch gets a billing host without the regional prefix, while
        // notices keep the regional host, so the two methods treat unlisted areas differently.
        TestConfig.set("PD_DOMAIN_AREA", "zz");
        assertEquals("https://billing.game-portal.example", UrlParser.getHost());
        assertEquals("https://sea-notify.game-portal.example/n", UrlParser.getNoticeServiceUrl("/n"));
    }

    @Test
    public void hostIsNullForAnUnknownDebugMode() {
        // Mode 2 matches no host branch, so getHost yields null instead of a default.
        TestConfig.set("PD_DEBUG_MODE", "2");
        assertNull(UrlParser.getHost());
        // every mode but 1 is production for notices
        assertEquals("https://sea-notify.game-portal.example/y", UrlParser.getNoticeServiceUrl("/y"));
    }
}
