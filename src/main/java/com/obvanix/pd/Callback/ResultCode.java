/*
 * Result codes the login callback hands the game: zero for success, one for failure.
 */
package com.obvanix.pd.Callback;

/**
 * 回调结果码
 */
public class ResultCode {

    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_FAIL = 1;
}
