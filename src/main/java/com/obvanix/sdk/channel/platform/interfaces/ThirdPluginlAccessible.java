/*
 * Declares what a third-party plugin implements for the channel platform. It groups setup with a
 * PlatformConfig, account actions, payment, service and user pages, a floating window placed at x
 * and y, a generic bundle-based call, event reporting, and the activity lifecycle callbacks
 * forwarded one to one. apiAvailable lets the caller ask whether an API, given by number, is
 * supported.
 */
package com.obvanix.sdk.channel.platform.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;

/**
 * 第三方插件接口, 渠道平台按游戏的生命周期调用
 */
public interface ThirdPluginlAccessible {

    void init(Activity activity, PlatformConfig config);

    void login(Activity activity, boolean isSwitch);

    void logout(Activity activity);

    void exit(Activity activity);

    void switchUser(Activity activity);

    void gameStarted(Activity activity, ChannelGameInfo gameInfo);

    void pay(Activity activity, String cpOrderId, GoodsItem goodsItem);

    boolean payHistory(Activity activity);

    void userCenter(Activity activity);

    void serviceCenter(Activity activity);

    void zdcCenter(Activity activity);

    void floatWindow(Activity activity, boolean isShow, int x, int y);

    void extCommonAPI(Activity activity, Bundle params);

    boolean apiAvailable(int apiUsing);

    void resourceClear(Activity activity);

    String doSetExtData(Activity activity, String eventName, String eventValue);

    void onPrintAdGameEvent(Activity activity, String itemId, String status);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    /**
     * Forwarded activity results let a plugin receive the results of activities it started for a
     * result.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);
}
