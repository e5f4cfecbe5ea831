package com.obvanix.pd.Callback;

import android.os.Bundle;

import com.obvanix.utils.LogUtils.PDLog;

/**
 * 把结果回调给游戏
 */
public class PDReflectResult {

    /**
     * The game's login listener: code is a ResultCode; on success the bundle holds token, userid,
     * account_id and nickname.
     */
    public interface OnLoginListener {
        void onLogin(int code, Bundle bundle);
    }

    private static OnLoginListener sLoginListener;

    public static void setLoginListener(OnLoginListener listener) {
        sLoginListener = listener;
    }

    public static void callBackLogin(int code, Bundle bundle) {
        PDLog.d("callBackLogin code:" + code);
        if (sLoginListener != null) {
            sLoginListener.onLogin(code, bundle);
        } else {
            PDLog.e("no login listener registered");
        }
    }
}
