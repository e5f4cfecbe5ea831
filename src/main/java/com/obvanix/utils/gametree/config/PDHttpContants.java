/*
 * Keeps process-wide base URLs for the account, user center, billing, pay plugin and activity
 * services, split by area code and by debug or online mode. Each getter reads the area and debug
 * flag from the PDAppInfoUtils singleton at call time, picks one field or literal, and appends its
 * own path segments. The debug setters write into the same public static fields, so an override is
 * seen by every later getter call. A setter stores the URL under the area in effect when it is
 * called, so it must run after the area is configured and before URLs are built. Area codes th,
 * kr, us, jp, as, vn and tw are matched case-insensitively, and any other value falls back to a
 * default field.
 */
package com.obvanix.utils.gametree.config;

import com.obvanix.utils.PDUtils.PDAppInfoUtils;

/***
 * 网络相关域名
 */
public class PDHttpContants {

    /**
     * Account debug bases, one per area: th reads the SGP field, as reads the SEA field, and any
     * unrecognised area reads PD_ACCOUNT_DEBUG_DOMAIN. The seven non-jp fields start with one
     * shared value. They are kept separate so PDSetAccountDebugUrl can redirect a single area
     * without touching the others. These fields are read only while the debug flag is true.
     */
    public static String PD_ACCOUNT_SGP_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_KR_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_US_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_VN_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_TW_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    public static String PD_ACCOUNT_SEA_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/account";
    /**
     * jp is the only account debug field that starts on a different host from the rest.
     */
    public static String PD_ACCOUNT_JP_DEBUG_DOMAIN = "https://accounttest.jpportal.example/account";

    /**
     * PD_USER_CENTER_DEBUG_DOMAIN is the fallback for unrecognised areas. PDSetUserCenterDebugUrl
     * also writes it on every call, whatever the area, so an override always reaches the fallback
     * too.
     */
    public static String PD_USER_CENTER_SGP_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";

    public static String PD_USER_CENTER_TW_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_SEA_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_KR_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_US_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_VN_DEBUG_DOMAIN = "https://global-accounttest.globalportal.example/passport";
    public static String PD_USER_CENTER_JP_DEBUG_DOMAIN = "https://accounttest.jpportal.example/passport";

    /**
     * Billing debug fields exist for th (SGP), tw, as (SEA), kr and jp. The us and vn areas and
     * unrecognised areas all use PD_BILLING_DEBUG_DOMAIN, both in getVerifyDomian and in
     * PDSetBillingDebugUrl.
     */
    public static String PD_BILLING_DEBUG_DOMAIN = "https://sea-billingtest.globalportal.example";
    public static String PD_BILLING_TW_DEBUG_DOMAIN = "https://sea-billingtest.globalportal.example";
    public static String PD_BILLING_SEA_DEBUG_DOMAIN = "https://sea-billingtest.globalportal.example";
    public static String PD_BILLING_KR_DEBUG_DOMAIN = "https://sea-billingtest.globalportal.example";
    public static String PD_BILLING_SGP_DEBUG_DOMAIN = "https://sea-billingtest.globalportal.example";
    public static String PD_BILLING_JP_DEBUG_DOMAIN = "https://billingtest.jpportal.example";

    /**
     * Pay plugin debug fields have no SGP or unsuffixed entry. The th and as areas and any
     * unrecognised area all resolve to PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN, both when it is written and
     * when it is read.
     */
    public static String PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN = "https://qa-www.globalportal.example";
    public static String PD_PAY_PLUGIN_KR_DEBUG_DOMAIN = "https://qa-www.globalportal.example";
    public static String PD_PAY_PLUGIN_US_DEBUG_DOMAIN = "https://qa-www.globalportal.example";
    public static String PD_PAY_PLUGIN_VN_DEBUG_DOMAIN = "https://qa-www.globalportal.example";
    public static String PD_PAY_PLUGIN_TW_DEBUG_DOMAIN = "https://qa-www.globalportal.example";
    public static String PD_PAY_PLUGIN_JP_DEBUG_DOMAIN = "https://qa-www.jpportal.example";

    /**
     * These two URLs do not depend on area or debug flag. They are returned as-is by
     * getAgreementUrl and getPrivacyUrl.
     */
    public static String PD_AGREEMENT_URL = "https://www.jpportal.example/legaldoc/agreement.html";
    public static String PD_PRIVACY_URL = "https://www.jpportal.example/legaldoc/privacy.html";

    /**
     * Online user center bases, read when the debug flag is false. No setter in this class writes
     * them, so they keep these values unless some other code assigns them, which the public static
     * access allows.
     */
    public static String PD_USER_CENTER_SGP_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_KR_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_US_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_SEA_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_VN_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_TW_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";
    public static String PD_USER_CENTER_ONLINE_DOMAIN = "https://global-member.globalportal.example/passport";

    public static String PD_USER_CENTER_JP_ONLINE_DOMAIN = "https://member.jpportal.example/passport";

    /**
     * Activity bases come in debug and online pairs per area, and there is no unsuffixed pair.
     * getActivityURL sends unrecognised areas to the TW pair, and no setter here changes any
     * activity field.
     */
    public static String PD_ACTIVITY_SGP_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_SGP_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_KR_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_KR_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_US_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_US_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_SEA_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_SEA_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_VN_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_VN_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_TW_DEBUG_DOMAIN = "https://sea-activitytest.globalportal.example/activity";
    public static String PD_ACTIVITY_TW_ONLINE_DOMAIN = "https://sea-activity.globalportal.example/activity";

    public static String PD_ACTIVITY_JP_DEBUG_DOMAIN = "https://activitytest.jpportal.example/activity";
    public static String PD_ACTIVITY_JP_ONLINE_DOMAIN = "https://activity.jpportal.example/activity";

    /**
     * Online account bases, chosen by getAccountDomain when the debug flag is false.
     * PD_ACCOUNT_ONLINE_DOMAIN serves unrecognised areas.
     */
    public static String PD_ACCOUNT_SGP_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_KR_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_US_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_SEA_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_VN_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_TW_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_ONLINE_DOMAIN = "https://global-account.globalportal.example/account";
    public static String PD_ACCOUNT_JP_ONLINE_DOMAIN = "https://account.jpportal.example/account";

    /**
     * Only the SGP field and the unsuffixed fallback carry ONLINE in their names. The kr, us, vn,
     * tw, as and jp fields below without that suffix are still the online branch that
     * getVerifyDomian uses when the debug flag is false.
     */
    public static String PD_BILLING_SGP_ONLINE_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_SEA_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_KR_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_US_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_VN_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_TW_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_ONLINE_DOMAIN = "https://sea-billing.globalportal.example";
    public static String PD_BILLING_JP_DOMAIN = "https://billing.jpportal.example";

    /**
     * Online pay plugin bases. The SEA field serves th, as and unrecognised areas in
     * getPluginPayDomain.
     */
    public static String PD_PAY_PLUGIN_SEA_ONLINE_DOMAIN = "https://www.globalportal.example";
    public static String PD_PAY_PLUGIN_KR_ONLINE_DOMAIN = "https://www.globalportal.example";
    public static String PD_PAY_PLUGIN_US_ONLINE_DOMAIN = "https://www.globalportal.example";
    public static String PD_PAY_PLUGIN_VN_ONLINE_DOMAIN = "https://www.globalportal.example";
    public static String PD_PAY_PLUGIN_TW_ONLINE_DOMAIN = "https://www.globalportal.example";
    public static String PD_PAY_PLUGIN_JP_ONLINE_DOMAIN = "https://www.jpportal.example";

    /**
     * Writes debugUrl into exactly one account debug field, chosen by the area at call time. An
     * unrecognised area writes PD_ACCOUNT_DEBUG_DOMAIN. Example: area "AS" is lowercased to "as",
     * so PD_ACCOUNT_SEA_DEBUG_DOMAIN is set, and a later getAccountDomain("login") in debug mode
     * returns debugUrl + "/login". If the area changes after this call, the override stays under
     * the old area and is no longer read.
     */
    public static void PDSetAccountDebugUrl(String debugUrl) {
        // Lowercasing makes the area match case-insensitive. The area must be non-null, because
        // toLowerCase is called on it directly.
        switch (PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase()) {
            case "th":
                PD_ACCOUNT_SGP_DEBUG_DOMAIN = debugUrl;
                break;
            case "kr":
                PD_ACCOUNT_KR_DEBUG_DOMAIN = debugUrl;
                break;
            case "as":
                PD_ACCOUNT_SEA_DEBUG_DOMAIN = debugUrl;
                break;
            case "jp":
                PD_ACCOUNT_JP_DEBUG_DOMAIN = debugUrl;
                break;
            case "us":
                PD_ACCOUNT_US_DEBUG_DOMAIN = debugUrl;
                break;
            case "vn":
                PD_ACCOUNT_VN_DEBUG_DOMAIN = debugUrl;
                break;
            case "tw":
                PD_ACCOUNT_TW_DEBUG_DOMAIN = debugUrl;
                break;
            default:
                PD_ACCOUNT_DEBUG_DOMAIN = debugUrl;
                break;
        }
    }

    /**
     * Unlike the account setter, this one first writes the fallback field on every call, then the
     * area's own field. With area "kr", both PD_USER_CENTER_DEBUG_DOMAIN and
     * PD_USER_CENTER_KR_DEBUG_DOMAIN end up holding debugUrl. For an unrecognised area, the
     * default case writes the fallback a second time with the same value.
     */
    public static void PDSetUserCenterDebugUrl(String debugUrl) {
        PD_USER_CENTER_DEBUG_DOMAIN = debugUrl;
        switch (PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase()) {
            case "th":
                PD_USER_CENTER_SGP_DEBUG_DOMAIN = debugUrl;
                break;
            case "kr":
                PD_USER_CENTER_KR_DEBUG_DOMAIN = debugUrl;
                break;
            case "as":
                PD_USER_CENTER_SEA_DEBUG_DOMAIN = debugUrl;
                break;
            case "jp":
                PD_USER_CENTER_JP_DEBUG_DOMAIN = debugUrl;
                break;
            case "us":
                PD_USER_CENTER_US_DEBUG_DOMAIN = debugUrl;
                break;
            case "vn":
                PD_USER_CENTER_VN_DEBUG_DOMAIN = debugUrl;
                break;
            case "tw":
                PD_USER_CENTER_TW_DEBUG_DOMAIN = debugUrl;
                break;
            default:
                PD_USER_CENTER_DEBUG_DOMAIN = debugUrl;
                break;
        }
    }


    /**
     * Writes PD_BILLING_DEBUG_DOMAIN first, then the area's field. The us and vn cases write that
     * same fallback, which is the field getVerifyDomian reads for those areas in debug mode. An
     * override therefore takes effect for every area that has no billing debug field of its own.
     */
    public static void PDSetBillingDebugUrl(String debugUrl) {
        PD_BILLING_DEBUG_DOMAIN = debugUrl;
        switch (PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase()) {
            case "th":
                PD_BILLING_SGP_DEBUG_DOMAIN = debugUrl;
                break;
            case "kr":
                PD_BILLING_KR_DEBUG_DOMAIN = debugUrl;
                break;
            case "as":
                PD_BILLING_SEA_DEBUG_DOMAIN = debugUrl;
                break;
            case "jp":
                PD_BILLING_JP_DEBUG_DOMAIN = debugUrl;
                break;
            case "us":
                PD_BILLING_DEBUG_DOMAIN = debugUrl;
                break;
            case "vn":
                PD_BILLING_DEBUG_DOMAIN = debugUrl;
                break;
            case "tw":
                PD_BILLING_TW_DEBUG_DOMAIN = debugUrl;
                break;
            default:
                PD_BILLING_DEBUG_DOMAIN = debugUrl;
                break;
        }
    }

    /**
     * Writes the SEA pay plugin debug field first, on every call. The th, as and default cases
     * write it again, matching getPluginPayDomain's reads for those areas. For kr, us, vn, tw and
     * jp, both the SEA field and that area's own field end up holding debugUrl.
     */
    public static void PDSetPaymentPluginDebugUrl(String debugUrl) {
        PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN = debugUrl;
        switch (PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase()) {
            case "th":
                PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN = debugUrl;
                break;
            case "kr":
                PD_PAY_PLUGIN_KR_DEBUG_DOMAIN = debugUrl;
                break;
            case "as":
                PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN = debugUrl;
                break;
            case "jp":
                PD_PAY_PLUGIN_JP_DEBUG_DOMAIN = debugUrl;
                break;
            case "us":
                PD_PAY_PLUGIN_US_DEBUG_DOMAIN = debugUrl;
                break;
            case "vn":
                PD_PAY_PLUGIN_VN_DEBUG_DOMAIN = debugUrl;
                break;
            case "tw":
                PD_PAY_PLUGIN_TW_DEBUG_DOMAIN = debugUrl;
                break;
            default:
                PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN = debugUrl;
                break;
        }
    }


    /**
     * User center base domain for the current area and debug flag.
     */
    public static String getUserCenterDomain() {
        // The chain tests the area against each code in order and stops at the first match; the
        // debug flag then picks the debug or online field. The area and flag are fetched afresh
        // for each test, so the result reflects their values at this call. Example: area "Jp" with
        // the flag false yields PD_USER_CENTER_JP_ONLINE_DOMAIN. An unrecognised area yields the
        // unsuffixed pair.
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_SGP_DEBUG_DOMAIN : PD_USER_CENTER_SGP_ONLINE_DOMAIN :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_KR_DEBUG_DOMAIN : PD_USER_CENTER_KR_ONLINE_DOMAIN :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_US_DEBUG_DOMAIN : PD_USER_CENTER_US_ONLINE_DOMAIN :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_JP_DEBUG_DOMAIN : PD_USER_CENTER_JP_ONLINE_DOMAIN :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_SEA_DEBUG_DOMAIN : PD_USER_CENTER_SEA_ONLINE_DOMAIN :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_VN_DEBUG_DOMAIN : PD_USER_CENTER_VN_ONLINE_DOMAIN :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_TW_DEBUG_DOMAIN : PD_USER_CENTER_TW_ONLINE_DOMAIN :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_DEBUG_DOMAIN : PD_USER_CENTER_ONLINE_DOMAIN;
    }

    /**
     * Each area's debug and online branches return the same literal, so the result depends only on
     * the area. tw gets one key. vn has no branch of its own, so vn, every other listed code and
     * unrecognised areas all get the shared other key.
     */
    public static String getprofilekey() {
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix" :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix" :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix" :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix" :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix" :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.game-beans" : "profile.game-beans" :

                                                        PDAppInfoUtils.getInstance().getPDDebugFlag() ? "profile.obvanix" : "profile.obvanix";
    }

    /**
     * Builds an activity URL by joining the selected base and key with a single slash. The key is
     * appended verbatim, with no encoding or trimming.
     */
    public static String getActivityURL(String key) {
        // Tests th, kr, us, jp, as, vn and tw in turn; an unrecognised area falls through to the
        // TW pair. Example: area "vn" with the debug flag true and key "event1" gives
        // PD_ACTIVITY_VN_DEBUG_DOMAIN + "/event1".
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_SGP_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_SGP_ONLINE_DOMAIN + "/" + key :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_KR_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_KR_ONLINE_DOMAIN + "/" + key :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_US_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_US_ONLINE_DOMAIN + "/" + key :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_JP_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_JP_ONLINE_DOMAIN + "/" + key :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_SEA_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_SEA_ONLINE_DOMAIN + "/" + key :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_VN_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_VN_ONLINE_DOMAIN + "/" + key :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_TW_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_TW_ONLINE_DOMAIN + "/" + key :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACTIVITY_TW_DEBUG_DOMAIN + "/" + key : PD_ACTIVITY_TW_ONLINE_DOMAIN + "/" + key;
    }


    /**
     * This overload of getUserCenterDomain picks the base the same way, area first and then the
     * debug flag, and appends "/" + key. Example: area "th" with the flag true and key "profile"
     * gives PD_USER_CENTER_SGP_DEBUG_DOMAIN + "/profile".
     */
    public static String getUserCenterDomain(String key) {
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_SGP_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_SGP_ONLINE_DOMAIN + "/" + key :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_KR_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_KR_ONLINE_DOMAIN + "/" + key :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_US_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_US_ONLINE_DOMAIN + "/" + key :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_JP_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_JP_ONLINE_DOMAIN + "/" + key :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_SEA_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_SEA_ONLINE_DOMAIN + "/" + key :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_VN_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_VN_ONLINE_DOMAIN + "/" + key :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_TW_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_TW_ONLINE_DOMAIN + "/" + key :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_USER_CENTER_DEBUG_DOMAIN + "/" + key : PD_USER_CENTER_ONLINE_DOMAIN + "/" + key;
    }

    /**
     * Account service url for the given path key.
     */
    public static String getAccountDomain(String key) {
        // Example: area "vn" with the debug flag false gives PD_ACCOUNT_VN_ONLINE_DOMAIN + "/" +
        // key. PDSetAccountDebugUrl writes only the field for its own area, so an override made
        // under area "kr" changes the result here only while the area is still kr and the flag is
        // true.
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_SGP_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_SGP_ONLINE_DOMAIN + "/" + key :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_KR_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_KR_ONLINE_DOMAIN + "/" + key :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_US_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_US_ONLINE_DOMAIN + "/" + key :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_JP_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_JP_ONLINE_DOMAIN + "/" + key :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_SEA_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_SEA_ONLINE_DOMAIN + "/" + key :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_VN_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_VN_ONLINE_DOMAIN + "/" + key :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_TW_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_TW_ONLINE_DOMAIN + "/" + key :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_ACCOUNT_DEBUG_DOMAIN + "/" + key : PD_ACCOUNT_ONLINE_DOMAIN + "/" + key;
    }

    /**
     * Returns hard-coded literals rather than fields, so no setter in this class affects the
     * result. jp has its own debug and online pair. The other six codes and the else branch all
     * return one shared pair, chosen by the debug flag.
     */
    public static String getBaseUserWebUrl() {
        // The area is lowercased once here. The further toLowerCase calls in the conditions run on
        // an already lowercased string and change nothing.
        String strDomianArea = PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase();
        // Every branch of the if chain below assigns url, so it is definitely assigned before the
        // return.
        String url;
        if (strDomianArea.toLowerCase().equals("th")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("kr")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("us")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("as")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("jp")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.jpportal.example";
            } else {
                url = "https://www.jpportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("vn")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else if (strDomianArea.toLowerCase().equals("tw")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        } else {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example";
            } else {
                url = "https://www.globalportal.example";
            }
        }
        return url;

    }

    /**
     * The result has the form base + "/sdk-service/" + appKey + "/" + platformtype. Example: area
     * "tw", flag false, appKey "a1" and platformtype "android" give PD_BILLING_TW_DOMAIN +
     * "/sdk-service/a1/android".
     */
    public static String getVerifyDomian(String appKey,String platformtype) {
        // In debug mode, us, vn and unrecognised areas share PD_BILLING_DEBUG_DOMAIN, while online
        // each has its own field: PD_BILLING_US_DOMAIN, PD_BILLING_VN_DOMAIN and
        // PD_BILLING_ONLINE_DOMAIN respectively.
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_SGP_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_SGP_ONLINE_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_KR_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_KR_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_US_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_JP_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_JP_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_SEA_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_SEA_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_VN_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_TW_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_TW_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_BILLING_DEBUG_DOMAIN + "/sdk-service/" + appKey + "/" + platformtype : PD_BILLING_ONLINE_DOMAIN +  "/sdk-service/" + appKey + "/" + platformtype;
    }

    /**
     * The path segments run appkey, ecid, then key, even though key is the first parameter.
     * Example: key "k", appkey "a" and ecid "e" give base + "/payview/a/e/k".
     */
    public static String getPluginPayDomain(String key,String appkey,String ecid) {
        // th, as and unrecognised areas all select the SEA pair. kr, us, jp, vn and tw each use
        // their own debug or online field.
        return PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("th") ?
                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_SEA_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :


                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("kr") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_KR_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_KR_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("us") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_US_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_US_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("jp") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_JP_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_JP_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("as") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_SEA_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                                                PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("vn") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_VN_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_VN_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                                                        PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase().equals("tw") ? PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_TW_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_TW_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key :

                                                                PDAppInfoUtils.getInstance().getPDDebugFlag() ? PD_PAY_PLUGIN_SEA_DEBUG_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key : PD_PAY_PLUGIN_SEA_ONLINE_DOMAIN + "/payview/" + appkey + "/" + ecid + "/" + key;
    }


    /**
     * Uses the same area and flag selection as getBaseUserWebUrl, with the fixed captcha page path
     * already built into each literal. Because these are literals, PDSetPaymentPluginDebugUrl does
     * not change the host used here.
     */
    public static String getTencentCaptChaWebUrl() {
        // Lowercased once; the repeated toLowerCase calls in the conditions below are no-ops on
        // this value.
        String strDomianArea = PDAppInfoUtils.getInstance().getPDDoMainArea().toLowerCase();
        String url;
        if (strDomianArea.toLowerCase().equals("th")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("kr")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("us")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("as")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("jp")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.jpportal.example/html/captcha/index.html";
            } else {
                url = "https://www.jpportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("vn")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else if (strDomianArea.toLowerCase().equals("tw")) {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }
        } else {
            if (PDAppInfoUtils.getInstance().getPDDebugFlag()) {
                url = "https://qa-www.globalportal.example/html/captcha/index.html";
            } else {
                url = "https://www.globalportal.example/html/captcha/index.html";
            }

        }
        return url;
    }

    /**
     * Returns the field's current value. Since the field is public and non-final, other code can
     * change what this returns.
     */
    public static String getPrivacyUrl() {
        return PD_PRIVACY_URL;
    }

    /**
     * Same as getPrivacyUrl: returns whatever PD_AGREEMENT_URL holds at the time of the call, with
     * no area or debug selection.
     */
    public static String getAgreementUrl() {
        return PD_AGREEMENT_URL;
    }

}
