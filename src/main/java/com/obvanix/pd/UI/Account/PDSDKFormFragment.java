/*
 * Base for one-form account dialogs. A subclass names its layout and, on submit, gathers values
 * with fields and posts them with send. onCreateView inflates the layout by name and then runs
 * initView, initData and initEvent in that order, so bundle is read before the back and submit
 * controls are wired. A successful reply goes to onSent, which subclasses may override, and a
 * failure shows the server's text. Back, cancel and the default onSent all hand the same bundle to
 * the main dialog.
 */
package com.obvanix.pd.UI.Account;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obvanix.pd.UI.Base.BaseDialogFragment;
import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

/**
 * A screen of fields that sends one request to the account server; its back control returns to
 * PDSDKMainFragment with the same bundle.
 */
public abstract class PDSDKFormFragment extends BaseDialogFragment {

    /**
     * Set in onAttach; toast, fields, send and backToMain all use it, so none of them may run
     * before attach.
     */
    protected Activity mActivity;
    /**
     * The fragment's arguments, read in initData; subclasses read extra keys from it and it is
     * passed on unchanged whenever the main dialog returns.
     */
    protected Bundle bundle;
    private View mView;

    /** The layout's name. */
    protected abstract String getLayoutName();

    /** The submit control was pressed. */
    protected abstract void onSubmit();

    /** Called with the server's reply once it answers with success: shows its answer and returns. */
    protected void onSent(HttpMoudleBase result) {
        toast(result.getMsg());
        backToMain();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(ResourcesUtil.getLayout(getLayoutName(), mActivity), container, false);
        initView(mView);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width and height come from SDK dimens unless a subclass overrides
        // needSetDialogFragmentWandH to return false.
        if (needSetDialogFragmentWandH()) {
            getDialog().getWindow().setLayout(
                    getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_w")),
                    getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_h")));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        backToMain();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initEvent() {
        mView.findViewById(ResourcesUtil.getId("pd_sdk_form_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });
        mView.findViewById(ResourcesUtil.getId("pd_sdk_form_submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        bundle = getArguments();
    }

    /**
     * Casts the host to PDSDKMainActivity, so these dialogs must be shown inside that activity.
     */
    protected void backToMain() {
        ((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKMainFragment", bundle);
    }

    protected void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The trimmed texts of the fields with these id names under the keys, or null, with a toast,
     * when one is empty.
     */
    protected JSONObject fields(String[] keys, String[] idNames) {
        JSONObject params = new JSONObject();
        // Keys and id names are paired by index, so both arrays need the same length. The first
        // empty field stops the loop: a blank password after a filled account shows one toast and
        // returns null.
        for (int i = 0; i < keys.length; i++) {
            String value = ((EditText) mView.findViewById(ResourcesUtil.getId(idNames[i]))).getText().toString().trim();
            if (value.isEmpty()) {
                toast(mActivity.getString(ResourcesUtil.getString("pd_sdk_field_empty")));
                return null;
            }
            try {
                params.put(keys[i], value);
            } catch (Exception e) {
                return null;
            }
        }
        return params;
    }

    /**
     * Sends the params to the account server; a refusal shows the server's message.
     */
    protected void send(String path, JSONObject params) {
        // Both callbacks below hide the HUD, but a risk-check reply reaches neither, because
        // PDRegisterRequest.post opens the captcha instead.
        PDProgressHelper.getInstance().showHud(mActivity, "");
        PDRegisterRequest.post(path, params, new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, HttpMoudleBase result) {
                PDProgressHelper.getInstance().hideHud();
                onSent(result);
            }

            @Override
            public void onFailed(int statusCode, String content, Object res) {
                PDProgressHelper.getInstance().hideHud();
                toast(content);
            }
        });
    }

    /**
     * Shared by each subclass's newInstance: sets the bundle as arguments and the SDK dialog
     * style, and returns the same fragment with the subclass's type.
     */
    protected static <T extends PDSDKFormFragment> T withArguments(T fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        fragment.setStyle(STYLE_NORMAL, ResourcesUtil.getStyle("pd_sdk_main_dialog"));
        return fragment;
    }
}
