package com.obvanix.pd.UI.Base;

import android.app.DialogFragment;
import android.view.View;

/**
 * SDK 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * Whether onResume sets the dialog's width and height from the SDK's dimens.
     */
    protected boolean needSetDialogFragmentWandH() {
        return true;
    }
}
