/*
 * Resolves the backend address for each kind of service from two runtime settings: the debug mode
 * in the instance config and the PD_DOMAIN_AREA channel parameter. Every public static method
 * reads both settings again on each call, lower-cases the area, and picks a hard-coded value for
 * that area and mode. There is no shared state or cache, so a changed setting takes effect on the
 * next call. In debug mode 1, several methods first look for an override key in the channel params
 * and use the built-in test host only when that key is null. The methods differ on debug modes
 * other than 0 and 1: some return null, others fall through to production, and some append a
 * caller-supplied path with or without a slash.
 */
package com.obvanix.sdk.channel.platform.network.gametree;

import android.text.TextUtils;

import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

/**
 * Has no fields and declares no constructor, so it is used only through its static methods, and
 * each call works from the configuration as it stands at that moment.
 */
public class UrlParser {

    /**
     * Returns the billing host for the current area and debug mode. Mode 0 gives the production
     * host. Mode 1 gives debug_billing_url if it is set, or else the built-in test host. Any other
     * mode breaks out of the switch and reaches the final return null, so callers must handle
     * null. Areas th, kr, us, as and vn share one host pair, jp has its own, and tw or any
     * unlisted area falls to the last else branch. Example: area "VN" lower-cases to "vn", mode 1
     * with no override, and gives the sea test billing host.
     */
    public static String getHost() {
        // The mode is read on every call, so a change to the config is seen the next time any
        // method here runs; nothing is cached.
        int debugMode = InstanceCore.getConfig().getDebugMode();
        // If this parameter comes back null, the toLowerCase calls below throw
        // NullPointerException. The match is case-insensitive, so "TH" and "th" take the same
        // branch.
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        // The area is lower-cased again in each else-if test; the first test that matches decides,
        // and each area string can match at most one branch.
        if (areadomain.toLowerCase().equals("th")) {
            // Only the arms for 0 and 1 return; the default arm just breaks out, and control then
            // reaches the null return at the end of the method.
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    // Only null triggers the fallback. Any value that is present is returned
                    // unchanged, whereas getNoticeServiceUrl also treats an empty override as
                    // unset.
                    if (billingurl == null) {
                        return "https://sea-billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://sea-billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://sea-billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://billing.jp-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://billingtest.jp-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://sea-billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://sea-billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        } else {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        return "https://billingtest.game-portal.example";
                    } else
                        return billingurl;
                default:
                    break;
            }
        }
        // Reached only when debugMode is neither 0 nor 1, because every area branch returns for
        // those two modes.
        return null;
    }

    /**
     * Builds the notice service address by appending wiki to a region base. Only debugMode
     * 1 selects test hosts; every other value, not just 0, selects production. Every path assigns
     * baseUrl, so this method does not return null.
     */
    public static String getNoticeServiceUrl(String wiki) {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String baseUrl = "";
        // This value also feeds the string switches below, and a Java switch on a null String
        // throws NullPointerException, the same as the toLowerCase call does.
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA"); //声明当前游戏为哪个域名地区
        if (debugMode == 1) { //this is debug mode.
            String noticenode_url = PlatformConfig.getChannelParam("debug_noticenode_url"); //去common.property文件找配置。
            // TextUtils.isEmpty treats both null and an empty string as unset, so an empty
            // override still falls back to the area default here.
            if (TextUtils.isEmpty(noticenode_url)) { //用默认的debug地址
                PlatformLog.d("没有配置debug_noticenode_url,使用默认debug_notice_url");
                // jp and tw each have their own test host. th, kr, us, as, vn and any unlisted
                // area all resolve to the same sea test host, so the listed cases differ from
                // default only for jp and tw.
                switch (areadomain.toLowerCase()) {
                    case "th":
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                    case "kr":
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                    case "us":
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                    case "jp":
                        baseUrl = "https://notifytest.jp-portal.example";
                        break;
                    case "as":
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                    case "vn":
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                    case "tw":
                        baseUrl = "https://notifytest.game-portal.example";
                        break;
                    default:
                        baseUrl = "https://sea-notifytest.game-portal.example";
                        break;
                }
            } else { //用common.property配置的url
                PlatformLog.d("使用common。property里面配置的noticeurl");
                // The parameter is fetched a second time here rather than taken from
                // noticenode_url, so whatever this second call returns becomes the base.
                baseUrl = PlatformConfig.getChannelParam("debug_noticenode_url");
            }
        } else { //正式地址
            PlatformLog.d("使用正式notice地址");
            // Uses the same area grouping as the debug branch: jp and tw get their own production
            // hosts, and every other area, listed or not, gets the sea host.
            switch (areadomain.toLowerCase()) {
                case "th"://对应东南亚服地址
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
                case "kr"://对应韩国地址
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
                case "jp"://对应日本服地址
                    baseUrl = "https://notify.jp-portal.example";
                    break;
                case "us"://对应美国服地址
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
                case "as":
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
                case "vn"://对应越南服地址
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
                case "tw"://对应台湾服地址
                    baseUrl = "https://notify.game-portal.example";
                    break;
                default://默认东南亚地址
                    baseUrl = "https://sea-notify.game-portal.example";
                    break;
            }
        }
        // The suffix is appended with no separator, so any slash between host and path has to be
        // in wiki. For example, area jp in production with wiki "/list" gives the jp notify host
        // followed by "/list". A null wiki is appended as the text "null" by Java string
        // concatenation.
        baseUrl += wiki;
        // Logs the final address at debug level on every call, including the appended path.
        PlatformLog.d("noticenode url is :" + baseUrl);
        return baseUrl;
    }

    /**
     * Builds an activity address as host, then a slash, then activityKey. Mode 0 gives production
     * and mode 1 gives test, with no channel-param override; any other mode falls to return null.
     * Unlike getHost, tw has its own branch with the non-sea hosts, while an unlisted area gets
     * the sea hosts. Example: area "jp", mode 1, key "42" gives the jp activity test host followed
     * by "/42".
     */
    public static String getACTRequest(String activityKey) {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        // The slash is added here, unlike getCustomerServiceHost and getQQgroupHost, so
        // activityKey should not start with one or the address gets a double slash.
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://activity.jp-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://activitytest.jp-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("tw")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        } else {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-activity.game-portal.example" + "/" + activityKey;
                case 1:
                    //开发
                    return "https://sea-activitytest.game-portal.example" + "/" + activityKey;
                default:
                    break;
            }
        }
        // Reached only for a debug mode other than 0 or 1; callers then get null, not an address.
        return null;
    }

    /**
     * Returns an activity host with wiki appended directly, with no slash added. Only mode 1 takes
     * the test path. The default arm catches 0 and every other mode as production, so this method
     * never returns null for a non-null area. In mode 1, debug_customer_url, when non-null,
     * replaces the built-in test host for every area alike.
     */
    public static String getCustomerServiceHost(String wiki) {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        // The starting value is always overwritten, because every area branch has a default arm
        // that assigns url.
        String url = "";
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    // Only null selects the built-in host. Otherwise the override becomes the base
                    // and wiki is appended to it; for example, base B with wiki "/faq" gives
                    // "B/faq".
                    if (dev == null) {
                        dev = "https://sea-activitytest.game-portal.example";
                    }
                    // The debug and production arms join wiki in the same way, so switching modes
                    // changes only the host part of the result.
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://sea-activitytest.game-portal.example";
                    }
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://sea-activitytest.game-portal.example";
                    }
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://sea-activitytest.game-portal.example";
                    }
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://activitytest.jp-portal.example";
                    }
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://activity.jp-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://sea-activitytest.game-portal.example";
                    }
                    url = dev + wiki;
                    break;
                default:
                    //正式
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_url");
                    if (dev == null) {
                        dev = "https://activitytest.game-portal.example";
                    }
                    url = dev + wiki;

                    break;
                default:
                    //正式
                    url = "https://activity.game-portal.example" + wiki;
                    break;
            }
        }
        return url;
    }

    /**
     * Returns a member site base address with no path appended. Mode 1 uses debug_customer_web_url
     * when it is non-null; otherwise it uses a built-in test host and logs at error level, so a
     * missing override shows in the logs. Every other mode gets the production host. th, kr, us,
     * as and vn share the global hosts, jp has its own, and tw or any other area gets a third
     * pair.
     */
    public static String getCustomerServiceWebUrl() {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        String url = "";
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) { //common文件没有配置url，使用默认的debug地址
                        dev = "https://global-accounttest.game-portal.example";
                        // Logged each time the fallback is taken, not only on the first call.
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    // Whatever the override holds is returned as it is; this method appends no
                    // path.
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://global-member.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://global-accounttest.game-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://global-member.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://global-accounttest.game-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://global-member.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://global-accounttest.game-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://global-member.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://membertest.jp-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://member.jp-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://global-accounttest.game-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://global-member.game-portal.example";
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_customer_web_url");
                    if (dev == null) {
                        dev = "https://membertest.game-portal.example";
                        PlatformLog.e("use default debug_customer_web_url debug url");
                    }
                    url = dev;

                    break;
                default:
                    //正式
                    url = "https://member.game-portal.example";
                    break;
            }
        }
        return url;
    }

    /**
     * Returns the main web site base address, chosen the same way as getCustomerServiceWebUrl but
     * reading debug_base_web_url. Only jp has distinct hosts. Every other area, listed or not,
     * resolves to the same production host and the same qa test host, so the many branches differ
     * only in the jp case.
     */
    public static String getBaseWebUrl() {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        String url = "";
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) { //common文件没有配置url，使用默认的debug地址
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    // The override, when present, is used for every area, so in mode 1 it also
                    // replaces the jp test host.
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.jp-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.jp-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_base_web_url");
                    if (dev == null) {
                        dev = "https://qa-www.game-portal.example";
                        PlatformLog.e("use default debug_base_web_url debug url");
                    }
                    url = dev;

                    break;
                default:
                    //正式
                    url = "https://www.game-portal.example";
                    break;
            }
        }
        return url;
    }


    /**
     * Returns the community site address. Only kr and as take the sea community hosts. Every other
     * area, including th, us, vn and jp, falls to the last branch and its non-sea hosts, which is
     * a different grouping from the one the other methods use. Mode 1 reads debug_bbs_web_url and
     * logs an error on fallback; all other modes get production.
     */
    public static String getBBSWebUrl() {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        String url = "";
        // kr and as are the only areas given their own branches in this method.
        if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_bbs_web_url");
                    if (dev == null) {
                        dev = "https://qa-sea-community.game-portal.example";
                        PlatformLog.e("use default debug_bbs_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://seama-community.game-portal.example";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_bbs_web_url");
                    if (dev == null) {
                        dev = "https://qa-sea-community.game-portal.example";
                        PlatformLog.e("use default debug_bbs_web_url debug url");
                    }
                    url = dev;
                    break;
                default:
                    //正式
                    url = "https://seama-community.game-portal.example";
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    //开发
                    String dev = PlatformConfig.getChannelParam("debug_bbs_web_url");
                    if (dev == null) {
                        dev = "https://qa-community.game-portal.example";
                        PlatformLog.e("use default debug_bbs_web_url debug url");
                    }
                    url = dev;

                    break;
                default:
                    //正式
                    url = "https://ma-community.game-portal.example";
                    break;
            }
        }

        return url;
    }

    /**
     * Resolves the same hosts as getHost for every area and mode, including null for a mode other
     * than 0 or 1. It also logs an error with the tag "get host" when debug_billing_url is missing
     * in mode 1. Each method holds its own copy of the host strings, so a change to a billing host
     * in one is not picked up by the other.
     */
    public static String getTokenHost() {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    // The fallback is assigned to billingurl and then returned by the same
                    // statement that returns a configured override.
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://sea-billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://sea-billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://sea-billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://billing.jp-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://billingtest.jp-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://sea-billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://sea-billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://sea-billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        } else {
            switch (debugMode) {
                case 0:
                    //正式
                    return "https://billing.game-portal.example";
                case 1:
                    //开发
                    String billingurl = PlatformConfig.getChannelParam("debug_billing_url");
                    if (billingurl == null) {
                        PlatformLog.e("get host", "请配置debug billing 的url");
                        billingurl = "https://billingtest.game-portal.example";
                    }
                    return billingurl;
                default:
                    break;
            }
        }
        // Reached only when debugMode is neither 0 nor 1.
        return null;
    }

    /**
     * Appends wiki directly to an activity host, without a slash. This gives the same result as
     * getCustomerServiceHost when debug_customer_url is not set, because no channel-param override
     * is read here. Only mode 1 selects test hosts, and every other mode gets production, so the
     * result is never null for a non-null area. Example: area "th", mode 2, wiki "/g" gives the
     * sea production activity host followed by "/g".
     */
    public static String getQQgroupHost(String wiki) {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        String url = "";
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 1:
                    url = "https://sea-activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            switch (debugMode) {
                case 1:
                    url = "https://sea-activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            switch (debugMode) {
                case 1:
                    url = "https://sea-activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("as")) {
            switch (debugMode) {
                case 1:
                    url = "https://sea-activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("jp")) {
            switch (debugMode) {
                case 1:
                    url = "https://activitytest.jp-portal.example" + wiki;
                    break;
                default:
                    url = "https://activity.jp-portal.example" + wiki;
                    break;
            }
        } else if (areadomain.toLowerCase().equals("vn")) {
            switch (debugMode) {
                case 1:
                    url = "https://sea-activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://sea-activity.game-portal.example" + wiki;
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    url = "https://activitytest.game-portal.example" + wiki;
                    break;
                default:
                    url = "https://activity.game-portal.example" + wiki;
                    break;
            }
        }

        return url;
    }

    /**
     * Returns a profile key name, not an address. Debug mode has no effect because both switch
     * arms give the same value. The th and tw areas give "profile.game-beans"; every other area,
     * including jp, as and vn, gives "profile.obvanix".
     */
    public static String getprofilekey() {
        int debugMode = InstanceCore.getConfig().getDebugMode();
        // The area is still required: a null value would make the toLowerCase call throw before
        // any key is chosen.
        String areadomain = PlatformConfig.getChannelParam("PD_DOMAIN_AREA");
        String url = "";
        // th and tw are the only areas that map to the first key.
        if (areadomain.toLowerCase().equals("th")) {
            switch (debugMode) {
                case 1:
                    url = "profile.game-beans";
                    break;
                default:
                    url = "profile.game-beans";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("kr")) {
            // kr is listed separately but gives the same key as the final else branch, so removing
            // this branch would not change any result.
            switch (debugMode) {
                case 1:
                    url = "profile.obvanix";
                    break;
                default:
                    url = "profile.obvanix";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("tw")) {
            switch (debugMode) {
                case 1:
                    url = "profile.game-beans";
                    break;
                default:
                    url = "profile.game-beans";
                    break;
            }
        } else if (areadomain.toLowerCase().equals("us")) {
            // us likewise gives the same key as the final else branch.
            switch (debugMode) {
                case 1:
                    url = "profile.obvanix";
                    break;
                default:
                    url = "profile.obvanix";
                    break;
            }
        } else {
            switch (debugMode) {
                case 1:
                    url = "profile.obvanix";
                    break;
                default:
                    url = "profile.obvanix";
                    break;
            }
        }

        // The value returned is a key name despite the variable name. It is never the initial
        // empty string, because every branch assigns it.
        return url;
    }


}
