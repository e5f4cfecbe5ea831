/*
 * Shows the SDK's login-choice dialog, offering guest, Twitter, Facebook, Google, Line, VTC and
 * optionally email sign-in, each gated on two consent boxes that start ticked. A button click
 * records the chosen route in CLICK_LOGIN_POSITION and hands off to the matching third-party API
 * singleton, passing this fragment and its arguments bundle. Results come back through
 * onActivityResult, which also replays the chosen login with a captcha ticket and rand after a
 * risk check. Guest login is handled locally: a confirmation dialog leads to a device registration
 * request whose reply is parsed, reported through PDReflectResult, stored and then ends the host
 * activity. onCreateView calls initView, initData and initEvent in that order because listeners
 * need the views found first.
 */
package com.obvanix.pd.UI.vn.Account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obvanix.pd.Callback.PDReflectResult;
import com.obvanix.pd.Callback.ResultCode;
import com.obvanix.pd.DB.PDDBManager;
import com.obvanix.pd.PDManager;
import com.obvanix.pd.UI.Account.PDSDKMainActivity;
import com.obvanix.pd.UI.Base.BaseDialogFragment;
import com.obvanix.pd.UI.Base.UserDefinedWebviewBaseImpl;
import com.obvanix.pd.bean.PDRegistRequestBean;
import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.pd.thirdLogin.FacebookApi;
import com.obvanix.pd.thirdLogin.GoogleApi;
import com.obvanix.pd.thirdLogin.LineApi;
import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.pd.thirdLogin.TwiiterApi;
import com.obvanix.pd.thirdLogin.VTCApi;
import com.obvanix.pd.tools.PgsOperateUtil;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.BaseMethod;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.UI.base.PDSpannableString;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import org.json.JSONObject;

public class PDSDKMainFragment extends BaseDialogFragment implements
		View.OnClickListener, TextView.OnEditorActionListener {

	/**
	 * Host activity captured in onAttach and used for resources and dialogs; it is cast to
	 * PDSDKMainActivity to switch fragments, so email login and certification need the host to be
	 * that type.
	 */
	private Activity mActivity;
	private Button btnTwitterLogin;
	private Button btnFaceBook;
	private Button btnGooglePlus;
	private Button btnLineLogin;
	private Button btnVtcLogin;
	private Button btnEmailLogin;
	/**
	 * Arguments from newInstance, passed to every third-party Login call and changed here
	 * (account_type, content_type, certification_flag) before being handed to later fragments.
	 */
	private Bundle bundle;
	/**
	 * Guest confirmation dialog; reassigned on each guest click, and its button handlers dismiss
	 * whichever instance is current.
	 */
	private AlertDialog dialog;
    private Button btnGuestConfirm;
    private Button btnGuestCancel;
    private Button btnGuestLogin;
    private ImageView back;

	private ImageButton privacy_ib, useragreement_ib;
	private TextView privacy_tv, useragreement_tv;

	private String privacy_tips, privacy_hint, agreement_tips, agreement_hint;

	private ImageView imageTitle;

	private boolean isOut = false;

	private boolean isNetwork = false;

	/**
	 * Captcha results from the risk check; empty until the first check, so a first guest
	 * registration sends empty values, and the last values are kept afterward.
	 */
	private String vertifyTicket = "";
	private String vertifyRand = "";

	// 0 googleplus登录，1 facebook登录，2 guest登录，4 twiiter登录，5 line登录，6 vtc登录
	private int CLICK_LOGIN_POSITION = -1;

	private LinearLayout mEmailLogin_ll;

	private LinearLayout lv_FaceBook;

	private LinearLayout lv_GuestLogin;

	private String mAccountStr;

	private LinearLayout lv_nGooglePlus;

	/**
	 * Debounce flag for openweb: cleared when a page opens and set back one second later on the
	 * main looper.
	 */
	private boolean canShowWeb = true;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(ResourcesUtil.getLayout(
				"pd_sdk_dialog_user_login_main", mActivity), container, false);

		initView(view);

		initData();

		initEvent();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Applies the dialog's fixed pixel size from dimension resources each time the fragment
		// resumes.
		int w = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_w"));
		int h = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_h"));
		getDialog().getWindow().setLayout(w,h);
	}

	@Override
	protected void initView(View view) {
		btnGuestLogin = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_gu"));
		btnTwitterLogin = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_tw"));
		btnFaceBook = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_fb"));
		btnGooglePlus = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_gp"));

		btnLineLogin = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_line"));

		btnVtcLogin = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_vtc"));

		privacy_ib = (ImageButton) view
				.findViewById(ResourcesUtil.getId("pd_inter_user_privacy_ib"));
		privacy_tv = (TextView) view
				.findViewById(ResourcesUtil.getId("pd_inter_user_privacy_tv"));
		useragreement_ib = (ImageButton) view
				.findViewById(ResourcesUtil.getId("pd_inter_user_agreement_ib"));
		useragreement_tv = (TextView) view
				.findViewById(ResourcesUtil.getId("pd_inter_user_agreement_tv"));

		// Tip text and clickable hint strings are looked up by name in the host package; initEvent
		// pairs each tip with its hint in a PDSpannableString.
		privacy_tips = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_privacy_policy_tips","string",mActivity.getPackageName()));
		privacy_hint = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_privacy_policy_tips_hint","string",mActivity.getPackageName()));

		agreement_tips = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_user_agreement_tips","string",mActivity.getPackageName()));
		agreement_hint = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_user_agreement_tips_hint","string",mActivity.getPackageName()));

		// Both consent boxes start selected, so isUserConfirmed passes until the player unticks
		// one.
		privacy_ib.setSelected(true);
		useragreement_ib.setSelected(true);

		mEmailLogin_ll = (LinearLayout) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_email_ll"));// 整个邮箱登录

		btnEmailLogin = (Button) view
				.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_email"));// 邮箱登录
		//是否提供邮箱登录入口
		if(!PDManager.getInstance().getPdInfo().isShowEmail()){
			// When the SDK info turns email off, the whole email row is hidden; the null check
			// lets layouts leave that row out.
			if(mEmailLogin_ll != null){
				mEmailLogin_ll.setVisibility(View.GONE);
			}
		}


	}

	@Override
	protected void initEvent() {
		// 事件监听
		btnGuestLogin.setOnClickListener(this);
		btnTwitterLogin.setOnClickListener(this);
		btnGooglePlus.setOnClickListener(this);
		btnFaceBook.setOnClickListener(this);
		btnLineLogin.setOnClickListener(this);

		// The VTC and email buttons are null-checked, so layouts may omit them, while the other
		// buttons must exist or setOnClickListener throws.
		if (btnVtcLogin != null) {
			btnVtcLogin.setOnClickListener(this);
		}

		//点击勾选
		privacy_ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The selected state is the checkbox's only storage; isUserConfirmed reads it
				// back.
				if(privacy_ib.isSelected()) {
					privacy_ib.setSelected(false);
				}else{
					privacy_ib.setSelected(true);
				}
			}
		});
		useragreement_ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(useragreement_ib.isSelected()) {
					useragreement_ib.setSelected(false);
					
				}else{
					
					useragreement_ib.setSelected(true);
				}
			}
		});

		//隐私声明
		privacy_tv.setText(new PDSpannableString(privacy_tips,privacy_hint,new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PDLog.d("玩家点击隐私说明");
				openweb("privacy");
			}
		}));
		// LinkMovementMethod is what lets the clickable span inside the text receive taps.
		privacy_tv.setMovementMethod(LinkMovementMethod.getInstance());

		//用户协议
		useragreement_tv.setText(new PDSpannableString(agreement_tips, agreement_hint, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PDLog.d("玩家同意说明");
				openweb("agreement");
			}
		}));
		useragreement_tv.setMovementMethod(LinkMovementMethod.getInstance());

        if (btnEmailLogin != null) {
			btnEmailLogin.setOnClickListener(this);
		}
        onHandleSystemEvent();
	}

	public void onHandleSystemEvent() {
		//点击系统返回按钮
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The back key is consumed on both down and up, but only ACTION_DOWN shows the
				// exit prompt, so one press opens one prompt; confirming ends the whole process
				// with System.exit(0), cancel just closes the prompt.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if(event.getAction() == KeyEvent.ACTION_DOWN){
						new AlertDialog.Builder(mActivity).setMessage(ResourcesUtil.getString("pd_sdk_keyboard_back_tip_msg"))
								.setPositiveButton(ResourcesUtil.getString("pd_sdk_keyboard_back_btn_ok"), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										System.exit(0);
									}
								}).setNegativeButton(ResourcesUtil.getString("pd_sdk_keyboard_back_btn_cancel"),null).show();
					}
					return true;
				}
				return false;
			}
		});
	}


	@Override
	protected void initData() {
		// Third-party SDKs are set up with this fragment so that their activity results arrive in
		// onActivityResult.
		bundle = getArguments();
		// 初始化第三方
		ThirdManager.getInstance().initThirdOnFragment(this);
	}

	@Override
	public void onClick(View v) {
		// Reset first so the email button or an unknown view leaves no stale route. Codes: 0
		// Google, 1 Facebook, 2 guest, 4 Twitter, 5 Line, 6 VTC. The code is recorded even if the
		// consent check then stops the login.
		CLICK_LOGIN_POSITION = -1;

		if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gu")) {
			CLICK_LOGIN_POSITION = 2;
			onGuestLogin();
		}

		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_tw")) {
			CLICK_LOGIN_POSITION = 4;
			onTwitterLogin();
		}

		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_fb")) {
			CLICK_LOGIN_POSITION = 1;
			onFbLogin();
		}

		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gp")) {
			CLICK_LOGIN_POSITION = 0;
			onGoogleLogin();
		}

		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_line")) {
			CLICK_LOGIN_POSITION = 5;
			onLineLogin();
		}

		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_vtc")) {
			CLICK_LOGIN_POSITION = 6;
			onVtcLogin();
		}
		else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_email")) {
			// 邮箱登录
			onEmailLogin();
		}
	}

	private void onEmailLogin() {
		// 邮箱登录
		if(isUserConfirmed()){
			PDLog.d("onEmailLogin");
			((PDSDKMainActivity)mActivity).changeDialogFragment(
					"PDSDKLoginFragment", bundle);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 三方回调处理
		ThirdManager.getInstance().onFragmentResult(this, requestCode,
				resultCode, data);
		// ThirdManager sees every result first; only RISK_CHECK_CODE results are examined here,
		// and any exception, such as null data, is caught and printed.
		try {
			// 验证码校验结果
			if (requestCode == ThirdManager.RISK_CHECK_CODE) {
				// On a captcha result the ticket and rand are stored and the last chosen route is
				// retried with them, e.g. route 1 redoes the Facebook check and route 2 resends
				// guest registration through doGuestConfirm. Any other result code just hides the
				// progress HUD.
				if (resultCode == PDUCPaymentActivity.RESULT_CAPTCHA) {
					vertifyTicket = data
							.getStringExtra("vertify_ticket");
					vertifyRand = data
							.getStringExtra("vertify_rand");
					// twiiiter登录重新去请求
					if (CLICK_LOGIN_POSITION == 4) {
						TwiiterApi.getInstance().reDoFastLogin(mActivity,
								vertifyTicket, vertifyRand, false);
					}
					// face登录重新去请求
					else if (CLICK_LOGIN_POSITION == 1) {
						FacebookApi.getInstance().reDoFaceBookLoginCheck(mActivity,
								vertifyTicket, vertifyRand, false);
					}
					// Guest登录重新去请求
					else if (CLICK_LOGIN_POSITION == 2) {
						doGuestConfirm();
					}
					// GP登录重新去请求
					else if (CLICK_LOGIN_POSITION == 0) {
						GoogleApi.getInstance().reCheckGoogleLogin(mActivity,
								vertifyTicket, vertifyRand, false);
					} else if (CLICK_LOGIN_POSITION == 5) {
						LineApi.getInstance().reDoFastLogin(mActivity,
								vertifyTicket, vertifyRand, false);
					} else if (CLICK_LOGIN_POSITION == 6) {
						VTCApi.getInstance().reDoFastLogin(mActivity,
								vertifyTicket, vertifyRand, false);
					}
				} else {
					PDProgressHelper.getInstance().hideHud();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openweb(String type){

		// 一秒内只打开一次网页
		if(canShowWeb){
			UserDefinedWebviewBaseImpl uw = new UserDefinedWebviewBaseImpl(mActivity,type,"");
			PDUCPaymentActivity.CreateWebView(mActivity,uw);

			canShowWeb = false;

			Handler h = new Handler(Looper.getMainLooper());
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					canShowWeb = true;
				}
			},1000);

		}

	}

	private boolean isUserConfirmed(){
		boolean isConfirmed = false;
		// Both boxes must be selected; otherwise a toast asks for consent and every caller skips
		// its login.
		if(privacy_ib.isSelected() && useragreement_ib.isSelected()){
			PDLog.d("玩家勾选了协议");
			isConfirmed = true;
		}else {
			Toast.makeText(mActivity,ResourcesUtil.getString("pd_sdk_inter_user_confirm_dialog_text"),Toast.LENGTH_SHORT).show();
		}
		return isConfirmed;
	}
	
	public void onGuestLogin() {
		if (isUserConfirmed()) {
			View inflate = LayoutInflater.from(mActivity).inflate(
					ResourcesUtil.getLayout("pd_sdk_dialog_user_guest_login",
							mActivity), null);
			// A new dialog is built per click with the SDK dialog style; its size from dimension
			// resources and its content view are applied to the window after show().
			dialog = new AlertDialog.Builder(mActivity, ResourcesUtil.getStyle("pd_sdk_main_dialog")).create();
			btnGuestConfirm = (Button) inflate.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm"));
			btnGuestCancel = (Button) inflate.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_cancel"));
			back = (ImageView) inflate.findViewById(ResourcesUtil.getId("pd_sdk_login_guest_back"));

			btnGuestConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Registration starts before the dismiss and runs asynchronously, reporting
					// through the listener in doGuestConfirm.
					doGuestConfirm();
					dialog.dismiss();
				}
			});
			
			btnGuestCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			dialog.show();
			WindowManager.LayoutParams lp = dialog.getWindow()
					.getAttributes();
			int w = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_w"));
			int h = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_h"));
            lp.width = w;
            lp.height = h;
			dialog.getWindow().setAttributes(lp);
			dialog.getWindow().setContentView(inflate);
		}
	}

	public void onFbLogin() {
		// Each third-party login starts only after consent, passing this fragment so the API can
		// start activities whose results return here.
		if(isUserConfirmed()){
			FacebookApi.getInstance().Login(this,bundle);
		}
	}

	public void onTwitterLogin() {
		if(isUserConfirmed()){
			TwiiterApi.getInstance().Login(this,bundle);
		}
	}

	public void onGoogleLogin() {
		if(isUserConfirmed()){
			GoogleApi.getInstance().Login(this, bundle);
		}
	}

	private void onLineLogin() {
		if(isUserConfirmed()){
			LineApi.getInstance().Login(this, bundle);
		}
	}

	private void onVtcLogin() {
		if(isUserConfirmed()){
			VTCApi.getInstance().Login(this, bundle);
		}
	}


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

	/**
	 * 创建一个Dialog实例
	 * 
	 * @param bundle
	 * @return
	 */
	public static PDSDKMainFragment newInstance(Bundle bundle) {
		// Sets the arguments and the SDK dialog style before the fragment is shown, so
		// getArguments in initData returns the caller's bundle.
		PDSDKMainFragment fragment = new PDSDKMainFragment();
		fragment.setArguments(bundle);
		fragment.setStyle(STYLE_NORMAL,
				ResourcesUtil.getStyle("pd_sdk_main_dialog"));
		return fragment;
	}

	/**
	 * 游客确认注册游客账号
	 */
	private void doGuestConfirm() {
		PDLog.i("Start regist by guest");
		// The registering HUD is hidden by both callbacks. account_type is set to guest in the
		// shared bundle, and the current captcha fields are sent.
		PDProgressHelper.getInstance().showHud(
				mActivity,
				(String) mActivity.getText(ResourcesUtil
						.getString("pd_sdk_msg_registering")));
		bundle.putString("account_type", "guest_acc_type");
		PDRegistRequestBean pdRegistRequestBean = new PDRegistRequestBean();
		pdRegistRequestBean.setVertifyTicket(vertifyTicket);
		pdRegistRequestBean.setVertifyRand(vertifyRand);
		PDRegisterRequest.RegistByDevice(mActivity, pdRegistRequestBean,
				new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int httpCode, HttpMoudleBase httpMoudle) {
						PDLog.i("guest login success");
						PDProgressHelper.getInstance().hideHud();
						// 处理注册成功后的逻辑
						doGuestLoginSuccess(String.valueOf(httpMoudle
								.getData()));
					}

					@Override
					public void onFailed(int statusCode,
							String statusMessage, Object response) {
						PDLog.e("guest login failed " + statusCode + " "
								+ statusMessage);
						// handleErrorCode branches on the status first, then the HUD is hidden
						// whatever the code.
						handleErrorCode(statusCode, statusMessage, response);
						PDProgressHelper.getInstance().hideHud();
					}
				});
	}

	private void handleErrorCode(int statusCode, String statusMessage,
			Object response) {
		// Only four codes get handling; others do nothing beyond the HUD hide in onFailed.
		// 10111107 reads a certification flag from the response, which must be a JSONObject or the
		// cast throws, then switches to the certification fragment with content_type 1000.
		// 10111106 only logs.
		switch (statusCode) {
		case 10111104:
		case 10111105:
			PDProgressHelper.getInstance().hideHud();
			break;
		case 10111106:
			PDLog.e("游戏需要激活,游客账号无法激活");
			break;
		case 10111107:
			String certificate_flag = BaseMethod
					.getCertificationFlag((JSONObject) response);
			bundle.putInt("content_type", 1000);
			bundle.putString("certification_flag", certificate_flag);
			((PDSDKMainActivity) mActivity).changeDialogFragment(
					"PDSDKCertificationFragment", bundle);
			break;
		default:
			break;
		}
	}

	private void doGuestLoginSuccess(String strdata) {
		try {
			// The reply must be JSON with id, recode, token and userid; getString throws when any
			// is missing, landing in the outer catch, which reports failure with token
			// "errorToken". recode is read only to require that it is present.
			JSONObject jo_data = new JSONObject(strdata);
			Bundle data = new Bundle();
			String gid = jo_data.getString("id");
			jo_data.getString("recode");
			String strToken = jo_data.getString("token");
			String strUserid = jo_data.getString("userid");
			data.putString("token", strToken);
			data.putString("userid", strUserid);
			// The guest name is "Guest_" plus the server id, e.g. id 123 gives Guest_123, used as
			// both account_id and nickname.
			mAccountStr = "Guest_" + gid;
			data.putString("account_id", mAccountStr);
			data.putString("nickname", mAccountStr);
			// Success is reported before the database and PGS binding steps, whose exceptions are
			// swallowed, so the host activity finishes even if they fail.
			PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_SUCCESS, data);
			try {
				if(PDDBManager.getInstance()!=null){
					PDDBManager.getInstance().login("Guest_" + gid, strToken,strUserid, "ACCOUNT", "guest_acc_type");
				}
				PgsOperateUtil.getInstance().bindPGS(strUserid, strToken, mAccountStr,  "guest_acc_type");
			} catch (Exception e) {
			}
			mActivity.finish();
		} catch (Exception e) {
			PDLog.e("登录失败，解析json异常");
			PDLog.e(e);
			Bundle data = new Bundle();
			data.putString("token", "errorToken");
			PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, data);
		}
	}


}
