/*
 * Connects the cn.shuzilm Main library to the platform's plugin and analysis hooks. init
 * configures the library and requests a query ID. When shumeng_use_flag is "1", init also requests
 * a network code, which is uploaded with the device id and package name. Later hooks (gameStarted,
 * pay and onCallAnysis codes 0 and 1) request fresh query IDs with the current user id and write
 * the results as game events through MBILogManager, while getThirdPluginExtParams hands the cached
 * query ID or network code to callers. The cached values are static and filled only when the
 * asynchronous library callbacks fire, so they may be empty if read early. init must run before
 * the hooks that use the Activity it stores.
 */
package com.obvanix.sdk.third.plugin.ThirdPluginImpl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.interfaces.ThirdPluginlAccessible;
import com.obvanix.sdk.channel.platform.interfaces.thirdPlugin.AnalysisAccessible;
import com.obvanix.sdk.channel.platform.network.NetworkPlatform;
import com.obvanix.sdk.channel.platform.network.core.network.callback.OnNetworkCallBack;
import com.obvanix.sdk.channel.platform.network.core.network.core.error.HandleError;
import com.obvanix.sdk.channel.platform.network.core.network.core.status.HandleStatus;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;
import com.obvanix.sdk.mbi.manager.MBILogManager;
import com.obvanix.sdk.mbi.manager.MBIServiceManager;

import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 数盟接入
 */
public class shumeng implements ThirdPluginlAccessible, AnalysisAccessible {

    /**
     * Stored by init; its application context is used for every query-ID request, so those hooks
     * need init first.
     */
    private Activity mActivity;
    private String shumeng_appkey = "";
    private String shumeng_use_flag = "";
    private String ecId = "";
    /**
     * Sent as the user id in every query-ID request. It is "login" until gameStarted replaces it
     * with the MD5 hex of the game uid, and it is set back to "login" when that hash is empty.
     */
    private String mUserId = "login";
    private String mDeviceId = "";
    private String mPkg = "";
    /**
     * Static, so every instance shares it. Library callbacks write it; uploadNetCode and
     * getThirdPluginExtParams read it.
     */
    private static String mShumengNetCode = "";
    private static String mShumengId = "";

    /**
     * Set by onCallAnysis code 2 and attached to later code-0 payment events. Nothing here clears
     * it, so it stays until the next code 2.
     */
    private String mOrderId = "";

    @Override
    public void init(Activity activity, PlatformConfig config) {
        PlatformLog.d("shumeng  init ()->start");
        mActivity = activity;
        shumeng_appkey = PropertiesUtil.getCommPro(activity, "shumeng_appkey");
        shumeng_use_flag = PropertiesUtil.getCommPro(activity, "shumeng_use_flag");
        ecId = config.getEcid();
        mDeviceId = config.getDeviceId();
        mPkg = config.getPackagename();
        //平台嵌入出错不可影响游戏运行
        try {
            // All library setup sits in one try block, so an exception at any step skips the rest
            // of init while the game keeps running.
            Main.init(activity.getApplicationContext(), shumeng_appkey);
            PlatformLog.d("shumeng init  shumeng_appkey:" + shumeng_appkey);
            PlatformLog.d("shumeng init  shumeng_use_flag:" + shumeng_use_flag);
            Main.setConfig("url", "global-auni.checktrustworthiness.com");
            Main.setConfig("pkglist", "1");
                // The query ID arrives asynchronously under the placeholder user id "login", since
                // no game uid is known yet. mShumengId stays empty until the handler runs.
                Main.getQueryID(mActivity.getApplicationContext(), ecId, mUserId, 1, new Listener() {
                    @Override
                    public void handler(String queryId) {
                        PlatformLog.d("shumeng init  getQueryID():" + queryId);
                        mShumengId = queryId;
                    }
                });
             // 初始化后立即获取网络环境标记码
            if (!TextUtils.isEmpty(shumeng_use_flag) && "1".equalsIgnoreCase(shumeng_use_flag)) {
                // Only a flag of "1" enables this. A missing or different value skips the network
                // code entirely, and getThirdPluginExtParams(2) then leaves it out too.
                Main.getNetCode(mActivity.getApplicationContext(), new Listener() {
                    @Override
                    public void handler(String netCode) {
                        PlatformLog.d("shumeng getNetCode:" + netCode);
                        mShumengNetCode = netCode;
                        // An empty network code is still cached but is not uploaded.
                        if (!TextUtils.isEmpty(netCode)) {
                            uploadNetCode();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlatformLog.e("shumeng init error:"+e.getMessage());
        }
        PlatformLog.d("shumeng  init ()->finish");
    }

    /**
     * Sends netcode, deviceid and pkg as one JSON string. If building the JSON throws, an empty
     * string is uploaded instead. Results and errors are only logged, so a failed upload is not
     * retried.
     */
    private void uploadNetCode() {
        JSONObject jsonObject = new JSONObject();
        String string = "";
        try {
            jsonObject.put("netcode", mShumengNetCode);
            jsonObject.put("deviceid", mDeviceId);
            jsonObject.put("pkg", mPkg);
            string = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            PlatformLog.e("shumeng e:"+e.getMessage());
        }
        NetworkPlatform.getInstance().uploadNetCode(string,new OnNetworkCallBack<String, String>() {
            @Override
            public void onHandlerResult(Object[] objects, HandleStatus handleStatus, String s) {
                PlatformLog.d("uploadNetCode :" + s);
            }

            @Override
            public void onHandlerError(Object[] objects, HandleStatus handleStatus, String s, HandleError handleError) {
                PlatformLog.d("uploadNetCode e:" + handleError.getErrorMessage() +"," +handleError.getErrorCode());
            }

            @Override
            public void onHandlerFinish(Object[] objects, HandleStatus handleStatus) {

            }
        });
    }

    /**
     * Type 1 returns shumeng_id with the cached query ID. Type 2 returns netcode only when the use
     * flag is "1". Any other type gives an empty map. Values may be empty strings if the library
     * callbacks have not fired yet.
     */
    public HashMap<String, String> getThirdPluginExtParams(int type) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (type == 1) {
            hashMap.put("shumeng_id", mShumengId);
            PlatformLog.d("shumeng  getThirdPluginExtParams(1):" + mShumengId);
        } else if (type == 2){
            if (!TextUtils.isEmpty(shumeng_use_flag) && "1".equalsIgnoreCase(shumeng_use_flag)) {
                hashMap.put("netcode", mShumengNetCode);
            }
            PlatformLog.d("shumeng  getThirdPluginExtParams(2):" + mShumengNetCode);
        }
        return hashMap;
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void login(final Activity activity, boolean isSwitch) {

    }

    @Override
    public void gameStarted(final Activity activity, ChannelGameInfo gameInfo) {
        //平台嵌入出错不可影响游戏运行
        try {
            // The device label is logged as the SM_entergame event, wrapped as a one-key JSON
            // object under smlabel.
            Main.getDeviceLabel(1, new Listener() {
                @Override
                public void handler(String label) {
                    PlatformLog.d("shumeng  getDeviceLabel:" + label);
                    MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_entergame", toJsonStr("smlabel", label));
                }
            });
            String UserId = gameInfo.getGameUid();
            // 上传的 userId 经过MD5处理
            PlatformLog.d("shumeng  UserId:" + UserId);
            // The game uid is hashed before it becomes the user id for this and every later
            // query-ID request. A null uid makes the hash come back empty, which falls back to
            // "login".
            mUserId = md5ShumengParams(UserId);
            if (TextUtils.isEmpty(mUserId)) {
                mUserId = "login";
            }
            PlatformLog.d("shumeng  mUserId:" + mUserId );

            // Re-requests the query ID now that the hashed user id replaces the placeholder.
            Main.getQueryID(mActivity.getApplicationContext(), ecId, mUserId, 1, new Listener() {
                @Override
                public void handler(String queryId) {
                    PlatformLog.d("shumeng  gameStarted getQueryID():" + queryId);
                    mShumengId = queryId;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void pay(final Activity activity, final String orderId, GoodsItem goodsItem) {
        PlatformLog.d("shumeng pay() orderId:" + orderId + "---" + mUserId);
        // The order ID is attached only when it is non-empty and not the literal "orderid";
        // otherwise the SM_createorder_devcie event carries the query ID alone.
        Main.getQueryID(mActivity.getApplicationContext(), ecId, mUserId, 1, new Listener() {
            @Override
            public void handler(String queryId) {
                PlatformLog.d("shumeng  pay() getQueryID():" + queryId);
                mShumengId = queryId;
                if (!TextUtils.isEmpty(orderId) && !"orderid".equals(orderId)) {
                    PlatformLog.d("shumeng  pay() getQueryID() with orderid:" + orderId);
                    MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_createorder_devcie", toJsonStr2("queryid", queryId, "orderid", orderId));
                } else {
                    PlatformLog.d("shumeng  pay() getQueryID() without orderid");
                    MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_createorder_devcie", toJsonStr("queryid", queryId));
                }
            }
        });
    }

    @Override
    public boolean payHistory(Activity activity) {
        return false;
    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void switchUser(Activity activity) {

    }

    @Override
    public void userCenter(Activity activity) {

    }

    @Override
    public void serviceCenter(Activity activity) {

    }

    @Override
    public void zdcCenter(Activity activity) {

    }

    @Override
    public void floatWindow(Activity activity, boolean isShow, int x, int y) {

    }

    @Override
    public void extCommonAPI(Activity activity, Bundle params) {

    }

    @Override
    public boolean apiAvailable(int apiUsing) {
        return false;
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void resourceClear(Activity activity) {

    }

    @Override
    public String doSetExtData(Activity activity, String eventName, String eventValue) {
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPrintAdGameEvent(Activity activity, String eventID, String remark) {

    }

    @Override
    public void onCallAnysis(final int ret_code, Object info) {
        // 回调状态：0代表支付上报，1代表登录，2代表传入订单号
        PlatformLog.d("shumeng onCallAnysis Code:" + ret_code);
        // Code 0 logs SM_payment with the device label, and SM_payment_devcie with a fresh query
        // ID. The order ID is added only if a code-2 call has set mOrderId earlier, so code 2 must
        // come first for it to appear.
        if (ret_code == 0) {
            //平台嵌入出错不可影响游戏运行
            try {
                Main.getDeviceLabel(1, new Listener() {
                    @Override
                    public void handler(String label) {
                        PlatformLog.d("shumeng  getDeviceLabel2:" + label);
                        MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_payment", toJsonStr("smlabel", label));
                    }
                });
                Main.getQueryID(mActivity.getApplicationContext(), ecId, mUserId, 1, new Listener() {
                    @Override
                    public void handler(String queryId) {
                        PlatformLog.d("shumeng  pay getQueryID():" + queryId);
                        mShumengId = queryId;
                        if (TextUtils.isEmpty(mOrderId) ) {
                            PlatformLog.d("shumeng  pay getQueryID() without orderid");
                            MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_payment_devcie", toJsonStr("queryid",queryId));
                        } else {
                            PlatformLog.d("shumeng  pay getQueryID() with orderid:" + mOrderId);
                            MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_payment_devcie", toJsonStr2("queryid",queryId,"orderid",mOrderId));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (1 == ret_code) {
            // 登录回调
            //平台嵌入出错不可影响游戏运行
            try {
                // Code 1 logs SM_loginsuccess with the query ID and, through a separate callback,
                // SM_pc_idcode with the library's id code.
                Main.getQueryID(mActivity.getApplicationContext(), ecId, mUserId, 1, new Listener() {
                    @Override
                    public void handler(String queryId) {
                        PlatformLog.d("shumeng  login getQueryID():" + queryId);
                        mShumengId = queryId;
                        MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_loginsuccess", toJsonStr("queryid", queryId));
                    }
                });

                // 获取设备标示码
                Main.getOpenAnmsID(mActivity.getApplicationContext(), new Listener() {
                    @Override
                    public void handler(String idCode) {
                        PlatformLog.d("shumeng  getOpenAnmsID:" + idCode);
                        MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "SM_pc_idcode", toJsonStr("idcode", idCode));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (2 == ret_code) {

            // Non-string info is ignored, leaving any earlier order ID in place.
            if (info instanceof String) {
                mOrderId = (String) info;
            }
        }
    }

    /**
     * Returns an empty string if building the JSON throws, so the event is still logged, just with
     * empty data.
     */
    private String toJsonStr(String key, String value) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Two-key form of toJsonStr, used for the events that carry both a query ID and an order ID.
     */
    private String toJsonStr2(String key, String value,String key2,String value2) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
            jsonObject.put(key2, value2);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * MD5加密，输出小写16进制
     *
     */
    private String md5ShumengParams(String str) {
        // Stays empty if MD5 is unavailable or str is null, since the catch below swallows the
        // exception.
        String result = "";
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            byte b[] = md5.digest();
            int n;//byte转int时负数需要加256转成无符号值
            // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters.
            // Example: byte -1 becomes 255, which splits into 15 and 15 and is written "ff"; byte
            // 10 splits into 0 and 10 and is written "0a".
            for (byte aB : b) {
                n = aB;
                if (n < 0) {
                    n = 256 + n;
                }
                int x = n >>> 4;//高4位
                int y = n & 0xf;//低4位
                stringBuffer.append((char) (x < 10 ? 48 + x : 97 + x - 10));//把数值转换为字符，48是0的ascii代码，97是a的ascii代码
                stringBuffer.append((char) (y < 10 ? 48 + y : 97 + y - 10));
            }
            result = stringBuffer.toString();
            return result;
        } catch (Exception e) {
        }
        return result;
    }


}
