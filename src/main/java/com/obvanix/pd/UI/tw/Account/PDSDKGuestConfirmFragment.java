/*
 * Shows the guest-login confirmation dialog: confirm registers the device as a guest through
 * PDRegisterRequest.RegistByDevice, and a good reply is reported to the game, stored in the local
 * database and ends the activity. When the server asks for a risk check, the captcha page is
 * started from this fragment, which initData registers with ThirdManager, and onActivityResult
 * repeats the registration with the page's ticket and rand. Cancel, back and cancelling the dialog
 * all return to PDSDKMainFragment with the same arguments bundle, to which doGuestConfirm and
 * handleErrorCode add keys.
 */
package com.obvanix.pd.UI.tw.Account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanix.pd.Callback.PDReflectResult;
import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.DB.PDDBManager;
import com.obvanix.pd.UI.Account.PDSDKMainActivity;
import com.obvanix.pd.UI.Base.BaseDialogFragment;
import com.obvanix.pd.bean.PDRegistRequestBean;
import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.BaseMethod;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.PDUtils.PDGuestImageUtils;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

/**
 * 游客登录确认: confirm registers the guest; cancel and back return to the main dialog.
 */
public class PDSDKGuestConfirmFragment extends BaseDialogFragment implements View.OnClickListener {

	private String mAccountStr;
	private Activity mActivity;
	private Bundle bundle;
	/**
	 * Keep their first values until a passed risk check sets them; each later confirm in this
	 * fragment sends them again.
	 */
	private String vertifyTicket = "";
	private String vertifyRand = "";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Every later step uses this activity, and the casts below need it to be
		// PDSDKMainActivity.
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = inflater.inflate(ResourcesUtil.getLayout("pd_sdk_dialog_user_guest_login", mActivity), container, false);
		// initData must run before any click, so that bundle is set and ThirdManager starts the
		// captcha page from this fragment.
		initView(ret);
		initData();
		initEvent();
		return ret;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needSetDialogFragmentWandH()) {
			getDialog().getWindow().setLayout(
					getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_w")),
					getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_h")));
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the dialog, by the back key or otherwise, returns to the main dialog just as
		// the cancel and back buttons do.
		super.onCancel(dialog);
		((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKMainFragment", bundle);
	}

	@Override
	protected void initView(View view) {
		view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm")).setOnClickListener(this);
		view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_cancel")).setOnClickListener(this);
		view.findViewById(ResourcesUtil.getId("pd_sdk_login_guest_back")).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The arguments object itself, not a copy, so keys put here later travel on to the next
		// dialog; PDSDKMainActivity.onCreate never passes null.
		bundle = getArguments();
		ThirdManager.getInstance().initThirdOnFragment(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//风险校验的返回码: a passed check repeats the registration with its ticket and rand
		if (requestCode == ThirdManager.RISK_CHECK_CODE) {
			// Any other result only hides the hud, since PDRegisterRequest does not call onFailed
			// for a risk check and the hud from doGuestConfirm would stay up.
			if (resultCode == PDUCPaymentActivity.RESULT_CAPTCHA) {
				vertifyTicket = data.getStringExtra("vertify_ticket");
				vertifyRand = data.getStringExtra("vertify_rand");
				doGuestConfirm();
			} else {
				PDProgressHelper.getInstance().hideHud();
			}
		}
	}

	@Override
	protected void initEvent() {
	}

	@Override
	public void onClick(View v) {
		// Every other click (cancel or back) returns to the main dialog.
		if (v.getId() == ResourcesUtil.getId("pd_sdk_guest_login_confirm")) {
			doGuestConfirm();
		} else {
			((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKMainFragment", bundle);
		}
	}

	/**
	 * PDSDKMainActivity finds this factory by reflection as newInstance(Bundle), so its name and
	 * signature must stay; this package serves the tw and kr areas.
	 */
	public static PDSDKGuestConfirmFragment newInstance(Bundle bundle) {
		PDSDKGuestConfirmFragment fragment = new PDSDKGuestConfirmFragment();
		fragment.setArguments(bundle);
		fragment.setStyle(STYLE_NORMAL, ResourcesUtil.getStyle("pd_sdk_main_dialog"));
		return fragment;
	}

	private void doGuestConfirm() {
		PDLog.i("Start regist by guest");
		PDProgressHelper.getInstance().showHud(
        mActivity,
        (String) mActivity
            .getText(ResourcesUtil.getString("pd_sdk_msg_registering")));

		bundle.putString("account_type",
        "guest_acc_type");

		PDRegistRequestBean registRequestBean = new PDRegistRequestBean();
		registRequestBean.setVertifyTicket(vertifyTicket);
		registRequestBean.setVertifyRand(vertifyRand);
		PDRegisterRequest.RegistByDevice(mActivity,
				registRequestBean,
				new PDHttpBase.OnRequestListener<HttpMoudleBase>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, HttpMoudleBase result) {
						PDLog.i("guest login success");
						PDProgressHelper.getInstance().hideHud();
						// A null data becomes the string "null", which the JSON parse rejects, so
						// the game gets the failure callback.
						doGuestLoginSuccess(String.valueOf(result.getData()));
					}

					@Override
					public void onFailed(int statusCode, String content,
							Object res) {
						PDLog.e("guest login failed " + statusCode
								+ " " + content);
						// handleErrorCode runs first, so a certification redirect is shown before
						// the hud is hidden.
						handleErrorCode(statusCode, content, res);
						PDProgressHelper.getInstance().hideHud();
					}
				});

	}

	private void handleErrorCode(int statusCode, String content, Object result) {
		switch (statusCode) {
		case 10111104:
			PDProgressHelper.getInstance().hideHud();
			break;
		case 10111105:
			PDProgressHelper.getInstance().hideHud();
			break;
		case 10111106:
			PDLog.e("游戏需要激活,游客账号无法激活");
			break;
		case 10111107:
			// A reply without data gives an empty flag; res must be a JSONObject or the cast
			// throws.
			String certificate_flag = BaseMethod.getCertificationFlag((JSONObject) result);
			bundle.putInt("content_type", 1000);
			//防沉迷验证认证状态
			bundle.putString("certification_flag", certificate_flag);
			((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKCertificationFragment", bundle);
			break;
		}
	}


	private void doGuestLoginSuccess(String strdata) {
		try {
			JSONObject postBody = new JSONObject(strdata);
			Bundle bundle = new Bundle();
			String gid = postBody.getString("id");
			String recode = postBody.getString("recode");
			// The guest id and recode are saved as an image in every area except kr.
			if (!PDAppInfoUtils.getInstance().getPDDoMainArea().equals("kr")) {
				PDGuestImageUtils.onSaveGuestInfoToImage(mActivity, gid, recode);
			}
			String strToken = postBody.getString("token");
			String strUserid = postBody.getString("userid");

			bundle.putString("token", strToken);
			bundle.putString("userid", strUserid);
			// The account id and the nickname are both built from the id, e.g. id 123 gives
			// Guest_123.
			mAccountStr = "Guest_" + gid;
			bundle.putString("account_id", mAccountStr);
			bundle.putString("nickname", mAccountStr);
			// The game hears of success before the account is stored; a database error is
			// swallowed, so the activity still finishes.
			PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_SUCCESS, bundle);
			// 游客名称  用户标识码  token
			try {
				if(PDDBManager.getInstance() != null){
					PDDBManager.getInstance().login("Guest_" + gid,strToken,strUserid,"ACCOUNT","guest_acc_type");
				}
			} catch (Exception e) {

			}

			mActivity.finish();

		} catch (Exception e) {
			PDLog.e("登录失败，解析json异常");
			PDLog.e(e);
			Bundle bundle = new Bundle();
			bundle.putString("token", "errorToken");
			PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, bundle);
		}
	}

}
