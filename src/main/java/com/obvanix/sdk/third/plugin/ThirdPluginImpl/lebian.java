/*
 * Bridges the platform's hot-update plugin interface to LebianSdk. init reads a baseline size from
 * the common properties and starts a background lookup of the SDK user id. The download, size and
 * status methods pass straight through to LebianSdk, except that the two size getters subtract
 * that baseline, so callers see only the part of the download beyond it. login triggers an update
 * query, and gameStarted starts the full resource download once the role reaches a level
 * configured per channel. init must run before the size getters, since it sets the baseline they
 * subtract.
 */
package com.obvanix.sdk.third.plugin.ThirdPluginImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.excelliance.assetsonly.IQueryUpdateCallback;
import com.excelliance.assetsonly.LebianSdk;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.interfaces.ThirdPluginlAccessible;
import com.obvanix.sdk.channel.platform.interfaces.thirdPlugin.HotFixAccessAble;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;
import com.obvanix.sdk.mbi.manager.MBILogManager;
import com.obvanix.sdk.mbi.manager.MBIServiceManager;

/**
 * LebianSdk 热更第三方实现类
 */
public class lebian implements ThirdPluginlAccessible, HotFixAccessAble {


    /**
     * 配置Full level
     */
    public static final String LEBIAN_FULLDOWN_LEVEL = "lebian_fulldown_level";

    /**
     * 必须下载的冲底包大小<br>
     *     lebian_must_down_size
     */
    public static final String LEBIAN_MUST_DOWN_SIZE = "lebian_must_down_size";

    /**
     * Last user id fetched by the background thread started in init. It holds an empty string when
     * the SDK returned null or empty, and stays null until that thread has run.
     */
    private static String muuid;
    /**
     * Kept from init so the background user-id lookup has a context to pass to the SDK.
     */
    private Activity mActivity;

    @Override
    public void init(Activity mActivity, PlatformConfig platformConfig) {

        PlatformLog.d("firebase init ->start");
        this.mActivity = mActivity;

        PlatformLog.d("firebase init ->end");
        // A missing or empty property leaves the baseline at zero, so the size getters return the
        // SDK values unchanged. Otherwise the property must be a decimal integer, or parseLong
        // throws out of init before the lookup thread starts.
        String must_down_size_str = "0";

        if(TextUtils.isEmpty(PropertiesUtil.getCommPro(mActivity,LEBIAN_MUST_DOWN_SIZE))){
            must_down_size_str = "0";
        }else {
            must_down_size_str = PropertiesUtil.getCommPro(mActivity,LEBIAN_MUST_DOWN_SIZE);
        }


        PlatformLog.d("LebianHotFixImpl must_down_size is :"+must_down_size_str);
        must_down_size = Long.parseLong(must_down_size_str);
        try {
            // The user-id lookup runs off the calling thread and init returns without waiting, so
            // muuid may still be null right after init.
            new Thread(new getLBuidRunable()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so every instance shares the last value set by any init call; both size getters read
     * it.
     */
    public static long must_down_size = 0;

    /**
     * Publishes the SDK user id to muuid and reports it as the LBSDKstart game event, sending an
     * empty string in place of a null or empty id.
     */
    private class getLBuidRunable implements Runnable {
        @Override
        public void run() {
            PlatformLog.d("getLBuid() ->start");
            String LB_uid;
            LB_uid = LebianSdk.getUserId(mActivity);
            muuid = LB_uid;
            if (TextUtils.isEmpty(LB_uid)) {
                muuid = "";
            }
            PlatformLog.d(" LB_uid() :" + muuid);
            MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "LBSDKstart", muuid);
            PlatformLog.d("getLBuid() ->end");
        }
    }

    /**
     * Passed to every queryUpdate call. The result code is only logged, so nothing in this class
     * reacts to the outcome of an update check.
     */
    final IQueryUpdateCallback callBack = new IQueryUpdateCallback() {
        @Override
        public void onUpdateResult(int result) {
            PlatformLog.d("lebian result=" + result);
        }
    };

    @Override
    public void doHotFix(Activity callBackActivity) {
        PlatformLog.d("doHotFix ->start");
        PlatformLog.d("调用LebianSdk.queryUpdate");
        // login routes here, so every login, whether it is a switch or not, asks the SDK for an
        // update.
        LebianSdk.queryUpdate(callBackActivity.getApplicationContext(), callBack, null);
        PlatformLog.d("doHotFix ->end");
    }

    @Override
    public void downloadFullRes(final Activity callBackActivity, boolean hide) {
        PlatformLog.d("downloadFullRes() ->start");
        LebianSdk.downloadFullRes(callBackActivity, hide);
        PlatformLog.d("downloadFullRes() ->end");
    }

    @Override
    public void setResExtracting(Context context, boolean isExtracting) {
        PlatformLog.d("do setResExtracting ->start");
        PlatformLog.e("setResExtracting flag is :"+isExtracting);
        LebianSdk.setResExtracting(context,isExtracting);

        PlatformLog.d("do setResExtracting ->end");
    }

    @Override
    public long getTotalSize(final Activity callBackActivity, boolean isInSetting) {
        PlatformLog.d("getTotalSize() ->start");
        long size = LebianSdk.getTotalSize(callBackActivity, isInSetting);
        PlatformLog.d("lb_getTotalSize is :"+size);
        // Example: an SDK total of 500 with a baseline of 200 gives 300. A baseline of 600 gives
        // -100, which the clamp below turns into 0.
        if (must_down_size != 0){
            size = size - must_down_size;
        }
        size = size>0? size:0;
        PlatformLog.d("lb_getTotalSize  is :"+size+" ,mustdown size is :"+lebian.must_down_size);
        PlatformLog.d("getTotalSize() ->end");
        return size;
    }

    @Override
    public long getCurrentDlSize(final Activity callBackActivity) {
        PlatformLog.d("getCurrentDlSize() ->start");
        long size = LebianSdk.getCurrentDlSize(callBackActivity);
        PlatformLog.d("lb_getCurrentDlSize is :"+size);
        // Same adjustment as getTotalSize, so progress and total stay on one scale. A download of
        // 150 against a baseline of 200 reports 0 until the SDK passes the baseline.
        if (must_down_size != 0){
            size = size - must_down_size;
        }
        size = size>0? size:0;
        PlatformLog.d("getCurrentDlSize  is :"+size+" ,mustdown size is :"+lebian.must_down_size);
        PlatformLog.d("getCurrentDlSize() ->end");
        return size;
    }

    @Override
    public void openDownload(Activity callBackActivity) {
        PlatformLog.d("openDownload() ->start");
        LebianSdk.openDownload(callBackActivity);
        PlatformLog.d("openDownload() ->end");
    }

    @Override
    public void closeDownload(Activity callBackActivity) {
        PlatformLog.d("closeDownload() ->start");
        LebianSdk.closeDownload(callBackActivity);
        PlatformLog.d("closeDownload() ->end");
    }

    /**
     * The lifecycle, account and payment hooks from here on do nothing. payHistory, apiAvailable
     * and doSetExtData return false, false and null.
     */
    @Override
    public void onActivityResult(Activity callBackActivity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void login(final Activity callBackActivity, boolean isSwitch) {
        doHotFix(callBackActivity);
    }

    @Override
    public void logout(Activity callBackActivity) {

    }

    @Override
    public void exit(Activity callBackActivity){
    }

    @Override
    public void switchUser(Activity callBackActivity) {

    }

    @Override
    public void pay(Activity callBackActivity, String cpOrderId, GoodsItem goodsItem) {

    }

    @Override
    public boolean payHistory(Activity callBackActivity) {
        return false;
    }
    @Override
    public void userCenter(Activity callBackActivity) {

    }

    @Override
    public void serviceCenter(Activity callBackActivity) {

    }

    @Override
    public void zdcCenter(Activity callBackActivity) {

    }

    @Override
    public void floatWindow(Activity callBackActivity, boolean isShow, int x, int y) {

    }

    @Override
    public void onResume(Activity callBackActivity) {

    }

    @Override
    public void onPause(Activity callBackActivity) {

    }

    @Override
    public void onStop(Activity callBackActivity) {

    }

    @Override
    public void onDestroy(Activity callBackActivity) {

    }

    @Override
    public void extCommonAPI(Activity callBackActivity, Bundle params) {

    }

    @Override
    public boolean apiAvailable(int apiUsing) {
        return false;
    }

    @Override
    public void onRestart(Activity callBackActivity) {

    }

    @Override
    public void resourceClear(Activity callBackActivity) {

    }

    @Override
    public String doSetExtData(Activity callBackActivity, String eventName, String eventValue) {
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart(Activity callBackActivity) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPrintAdGameEvent(Activity callBackActivity, String itemId,String status) {

    }

    @Override
    public void gameStarted(Activity callBackActivity, ChannelGameInfo gameInfo) {
        PlatformLog.d("lebian gameStarted ->start");
        try {
            // A channel without this parameter never starts the full download from here.
            String targetLevel = PlatformConfig.getChannelParam(LEBIAN_FULLDOWN_LEVEL);
            if (TextUtils.isEmpty(targetLevel)) {
                PlatformLog.e("lebian do not config downloadFullRes level");
                return;
            }
            // Both values must parse as integers. A non-numeric role level or setting throws
            // NumberFormatException, which the catch logs, and the download is skipped. Example: a
            // target of 30 with role level 35 starts the download, while role level 29 does not.
            int userLevel = Integer.parseInt(gameInfo.getRoleLevel());
            int lebianLevel = Integer.parseInt(targetLevel);
            PlatformLog.d("lebian User Level:" + userLevel);
            PlatformLog.d("lebian target Level:" + lebianLevel);
            if (userLevel >= lebianLevel) {
                PlatformLog.d("lebian downloadFullRes ->start");
                // hide is fixed to false here, unlike downloadFullRes above, where the caller
                // chooses. The call repeats on every gameStarted at or above the level.
                LebianSdk.downloadFullRes(callBackActivity, false);
                PlatformLog.d("lebian downloadFullRes ->end");
            }
        } catch (Exception e) {
            PlatformLog.e(e);
        }
        PlatformLog.d("lebian gameStarted ->end");
    }

    @Override
    public int singleFileDownload(Activity callBackActivity, String fileName) {

        PlatformLog.d("singleFileDownload() ->start");
        PlatformLog.d("singleFileDownload() fileName :"+fileName);
        int code = LebianSdk.singleFileDownload(callBackActivity,fileName);
        PlatformLog.d("singleFileDownload() ->end");
        return code;
    }

    @Override
    public int getDownloadStatus(Activity callBackActivity) {
        PlatformLog.d("getDownloadStatus() ->start");
        // Reads the status from the SDK without using the Activity and returns it to the caller
        // unchanged.
        int status = LebianSdk.getDownloadStatus();
        return status;
    }
}
