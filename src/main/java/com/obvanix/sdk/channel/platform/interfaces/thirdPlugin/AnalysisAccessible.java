package com.obvanix.sdk.channel.platform.interfaces.thirdPlugin;

/**
 * 统计分析插件接口
 */
public interface AnalysisAccessible {

    /**
     * @param code 0 payment report, 1 login, 2 order id (info is the order id)
     */
    void onCallAnysis(int code, Object info);
}
