/*
 * Checks how PDHttpContants builds the account, user-center, privacy and agreement URLs from area
 * and debug mode and from a debug URL set through PDSetAccountDebugUrl. The debug-domain fields
 * are static and outlive a test, so each test writes them back before it ends.
 */
package com.obvanix.utils.gametree.config;

import static org.junit.Assert.assertEquals;

import com.obvanix.pd.PDManager;
import com.obvanix.sdk.channel.platform.tools.TestConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class PDHttpContantsTest {

    @Before
    public void initSdk() {
        TestConfig.reset();
        PDManager.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void resolvesByAreaDebugFlagAndOverride() {
        // common.property: area as, production
        assertEquals("https://global-account.globalportal.example/account/k", PDHttpContants.getAccountDomain("k"));
        assertEquals("https://global-member.globalportal.example/passport", PDHttpContants.getUserCenterDomain());
        TestConfig.set("PD_DEBUG_MODE", "1");
        assertEquals("https://global-accounttest.globalportal.example/passport", PDHttpContants.getUserCenterDomain());
        String before = PDHttpContants.PD_ACCOUNT_SEA_DEBUG_DOMAIN;
        try {
            // The restore below implies that, with area as in debug mode, this call writes
            // PD_ACCOUNT_SEA_DEBUG_DOMAIN. The path key is then appended after a slash.
            PDHttpContants.PDSetAccountDebugUrl("http://127.0.0.1:9/account");
            assertEquals("http://127.0.0.1:9/account/k", PDHttpContants.getAccountDomain("k"));
            // Area us is not served by that field, so it gets the default account test host.
            TestConfig.set("PD_DOMAIN_AREA", "us");
            assertEquals("https://global-accounttest.globalportal.example/account/k", PDHttpContants.getAccountDomain("k"));
        } finally {
            // Restoring in finally keeps the changed field away from later tests even when an
            // assert fails.
            PDHttpContants.PD_ACCOUNT_SEA_DEBUG_DOMAIN = before;
        }
        // Privacy and agreement come from the jp domain even with area as and debug mode on.
        assertEquals("https://www.jpportal.example/legaldoc/privacy.html", PDHttpContants.getPrivacyUrl());
        assertEquals("https://www.jpportal.example/legaldoc/agreement.html", PDHttpContants.getAgreementUrl());
    }

    @Test
    public void jpAndUnlistedAreasTakeTheirOwnBranches() {
        TestConfig.set("PD_DOMAIN_AREA", "jp");
        assertEquals("https://account.jpportal.example/account/k", PDHttpContants.getAccountDomain("k"));
        assertEquals("https://member.jpportal.example/passport", PDHttpContants.getUserCenterDomain());
        TestConfig.set("PD_DOMAIN_AREA", "zz");
        TestConfig.set("PD_DEBUG_MODE", "1");
        assertEquals("https://global-accounttest.globalportal.example/account/k", PDHttpContants.getAccountDomain("k"));
        // Under area zz the debug URL goes into PD_ACCOUNT_DEBUG_DOMAIN, which the last line sets
        // back to the test host asserted just before.
        PDHttpContants.PDSetAccountDebugUrl("http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9/k", PDHttpContants.getAccountDomain("k"));
        PDHttpContants.PD_ACCOUNT_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    }
}
