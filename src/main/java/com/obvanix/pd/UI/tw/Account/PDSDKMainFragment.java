/*
 * Shows the SDK's main login dialog, with guest, account, Facebook, Google and Huawei sign-in plus
 * links to the user agreement and privacy pages. onCreateView inflates the layout, then initView
 * picks widgets by the "kr" domain area, initData hands the fragment to ThirdManager, and
 * initEvent routes every widget click to onClick. Each login route except forgot-password first
 * passes isUserConfirmed. Guest and account routes switch the host PDSDKMainActivity to another
 * dialog fragment, while third-party routes call the provider APIs. onActivityResult forwards
 * results to ThirdManager and, after a captcha check, resumes the provider remembered in
 * CLICK_LOGIN_POSITION.
 */
package com.obvanix.pd.UI.tw.Account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obvanix.pd.UI.Account.PDSDKMainActivity;
import com.obvanix.pd.UI.Base.BaseDialogFragment;
import com.obvanix.pd.thirdLogin.FacebookApi;
import com.obvanix.pd.thirdLogin.GoogleApi;
import com.obvanix.pd.thirdLogin.HuaweiApi;
import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.gametree.config.PDHttpContants;

/**
 * The fragment is the single click listener for all its widgets, so onClick tells them apart only
 * by view id.
 */
public class PDSDKMainFragment extends BaseDialogFragment implements
		android.view.View.OnClickListener, OnEditorActionListener {

	private String mAccountStr;
	private boolean isOut = false;
	private boolean isNetwork = false;
	private TextView agrementUrl;
	private Button btnGuestLogin;
	private Button btnOtherLogin;
	private Button btnFaceBook;
	private Button btnGooglePlus;
	private Button btnForgetPasswrod;
	private Button btnHuawei;
	private Button btnGuestConfirm;
	private Button btnGuestCancel;
	/**
	 * Set in onAttach and used for resources, toasts, dialogs and the casts to PDSDKMainActivity,
	 * so the host activity must be a PDSDKMainActivity for fragment switches to work.
	 */
	private Activity mActivity;
	private CheckBox agreement;
	/**
	 * Holds the arguments given to newInstance; initData reads them, and they are passed on
	 * unchanged to the next fragments and to the provider Login calls.
	 */
	private Bundle bundle;
	private ImageView imageTitle;
	private TextView privacyUrl;
	private AlertDialog dialog;
	private ImageView back;
	/**
	 * Filled from the captcha result in onActivityResult and handed to the provider's re-check
	 * call together with vertifyRand.
	 */
	private String vertifyTicket = "";
	private String vertifyRand = "";
	/**
	 * Uses 0 for Google, 1 for Facebook, 12 for Huawei and -1 for none; onActivityResult uses it
	 * to pick which provider to resume.
	 */
	private int CLICK_LOGIN_POSITION = -1;// 当前点击哪种方式登陆

	private LinearLayout lv_GuestLogin;
	private LinearLayout lv_FaceBook;
	private LinearLayout lv_nGooglePlus;
	private LinearLayout lv_huawei;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout id is looked up by name through mActivity, so onAttach must have run first.
		// initView must run before initEvent, because initEvent uses the widgets that initView
		// finds.
		View ret = inflater.inflate(
				ResourcesUtil.getLayout("pd_sdk_dialog_user_login_main",mActivity), container, false);
		initView(ret);

		initData();
		initEvent();
		return ret;

	}

	@Override
	public void onResume() {
		super.onResume();
		// The size is read again on every resume but applied to the dialog window only when
		// needSetDialogFragmentWandH() returns true.
		int width = getResources().getDimensionPixelSize(
         ResourcesUtil.getDimen("pd_sdk_dialog_layout_w"));
        int height = getResources().getDimensionPixelSize(
        ResourcesUtil.getDimen("pd_sdk_dialog_layout_h"));
		if (needSetDialogFragmentWandH()) {
			getDialog().getWindow().setLayout(width, height);
		}
	}

	@Override
	protected void initView(View view) {
		// The "kr" area uses LinearLayout tiles, and every other area uses buttons. initEvent and
		// onClick repeat the same check, so all three must stay in step.
		if (PDAppInfoUtils.getInstance().getPDDoMainArea().equals("kr")) {
			lv_GuestLogin = (LinearLayout) view.findViewById(ResourcesUtil.getId("pd_guest_login_lv"));
			lv_FaceBook = (LinearLayout) view
					.findViewById(ResourcesUtil.getId("pd_facebook_lv"));
			lv_nGooglePlus = (LinearLayout) view
					.findViewById(ResourcesUtil.getId("pd_google_login_lv"));
			lv_huawei = (LinearLayout) view
					.findViewById(ResourcesUtil.getId("pd_guest_login_lv"));

		} else {
			btnGuestLogin = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_gu"));
			btnOtherLogin = (Button) view.findViewById(ResourcesUtil.getId("pd_login_phone_button"));
			btnForgetPasswrod = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_forgetPassword"));
			btnFaceBook = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_fb"));
			btnGooglePlus = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_gp"));
			btnHuawei = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_hw"));
			agreement = (CheckBox) view.findViewById(ResourcesUtil.getId("pd_sdk_email_user_ConfirmAgreement"));
			agrementUrl = (TextView) view.findViewById(ResourcesUtil.getId("pd_sdk_email_user_agreementUrl"));
			privacyUrl = (TextView) view.findViewById(ResourcesUtil.getId("pd_sdk_email_user_privacyUrl"));

		}

	}

	@Override
	protected void initEvent() {
		if (PDAppInfoUtils.getInstance().getPDDoMainArea().equals("kr")) {
			lv_GuestLogin.setOnClickListener(this);
			lv_nGooglePlus.setOnClickListener(this);
			lv_FaceBook.setOnClickListener(this);
		} else {
			btnGuestLogin.setOnClickListener(this);
			btnOtherLogin.setOnClickListener(this);
			btnGooglePlus.setOnClickListener(this);
			btnFaceBook.setOnClickListener(this);
			// The Huawei button, the agreement checkbox and the two link views are null-checked,
			// so a layout without them still works. The other buttons must exist or
			// setOnClickListener fails.
			if (btnHuawei!=null) {
				btnHuawei.setOnClickListener(this);
			}
			btnForgetPasswrod.setOnClickListener(this);
			//加载协议checkbox
			if (agreement != null) {
				agreement.setChecked(false);
				agreement.setOnClickListener(this);
			}
			if (privacyUrl != null) {
				privacyUrl.setOnClickListener(this);
			}
			if (agrementUrl != null) {
				agrementUrl.setOnClickListener(this);
			}

		}
		onHandleSystemEvent();

	}

	public void onHandleSystemEvent() {
		// On ACTION_DOWN of the back key, an alert appears whose positive button ends the whole
		// process with System.exit(0); the negative button has no listener and just closes the
		// alert. Back returns true for both down and up, so the key never closes this dialog
		// itself.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				{
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							new AlertDialog.Builder(mActivity)
							.setMessage(ResourcesUtil.getString("pd_sdk_keyboard_back_tip_msg"))
							.setPositiveButton(
									ResourcesUtil.getString("pd_sdk_keyboard_back_btn_ok"),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface,
												int i) {
											System.exit(0);
										}
									})
							.setNegativeButton(
									ResourcesUtil.getString("pd_sdk_keyboard_back_btn_cancel"),
									null).show();
						}

						return true;
					} else {
						return false;
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		bundle = getArguments();
		// Registers this fragment with ThirdManager so the third-party login flows can start from
		// it and report back to it.
		ThirdManager.getInstance().initThirdOnFragment(PDSDKMainFragment.this);
	}

	@Override
	public void onClick(View v) {
		// Reset on every click, so only a Facebook (1), Google (0) or Huawei (12) click, or a kr
		// Facebook or Google tile, leaves a value for onActivityResult.
		CLICK_LOGIN_POSITION = -1;
		if (PDAppInfoUtils.getInstance().getPDDoMainArea().equals("kr")) {
			if (v.getId() == ResourcesUtil.getId("pd_google_login_lv")) {
				CLICK_LOGIN_POSITION = 0;
				onGoogleLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_facebook_lv")) {
				CLICK_LOGIN_POSITION = 1;
				onFbLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_guest_login_lv")) {
				onGuestLogin();
			}

		} else {
			if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gu")) {
				onGuestLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_forgetPassword")) {
				((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKRetrievePasswordFragment", bundle);
			} else if (v.getId() == ResourcesUtil.getId("pd_login_phone_button")) {
				// Account login opens PDSDKLoginFragment only after the agreement check passes;
				// otherwise nothing changes apart from the toast.
				boolean willNext = isUserConfirmed();
				if (willNext) {
					((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKLoginFragment", bundle);
					}

			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_fb")) {
				CLICK_LOGIN_POSITION = 1;
				onFbLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gp")) {
				CLICK_LOGIN_POSITION = 0;
				onGoogleLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_hw")) {
				CLICK_LOGIN_POSITION = 12;
				onHuaweiLogin();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_email_user_ConfirmAgreement")) {
				docheckAgreement();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_email_user_agreementUrl")) {
				doShowAgreement();
			} else if (v.getId() == ResourcesUtil.getId("pd_sdk_email_user_privacyUrl")) {
				doShowPrivacy();
			}

		}

	}

	/**
	 * Returns true when there is no agreement checkbox or it is checked. If it is unchecked, a
	 * toast asks the user to accept and the method returns false, for example blocking a Google
	 * click before GoogleApi is called.
	 */
	private boolean isUserConfirmed() {
		boolean willNext = true ;
		if (agreement != null) {
			if (agreement.isChecked()) {
				PDLog.d("玩家勾选了协议");
			}else {
				Toast.makeText(mActivity, ResourcesUtil.getString("pd_sdk_show_toast_confirm_agreement"),Toast.LENGTH_SHORT).show();
				willNext = false;
			}
		}
		return willNext;
	}

	private void docheckAgreement() {
	}

	/**
	 * Opens the privacy URL from PDHttpContants with ACTION_VIEW, leaving the system to choose
	 * which app shows it; doShowAgreement does the same for the agreement URL.
	 */
	private void doShowPrivacy() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(PDHttpContants.getPrivacyUrl());
		intent.setData(content_url);
		startActivity(intent);

	}
	private void doShowAgreement() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(PDHttpContants.getAgreementUrl());
		intent.setData(content_url);
		startActivity(intent);

	}

	private void onHuaweiLogin() {
		boolean willNext = isUserConfirmed();
		if (willNext) {
			// This fragment is passed as the caller, so the Huawei result comes back through
			// onActivityResult.
			HuaweiApi.getInstance().Login(PDSDKMainFragment.this,bundle);

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Every result goes to ThirdManager first, whatever its request code, so provider
		// callbacks are handled before the risk-check branch below.
		ThirdManager.getInstance().onFragmentResult(PDSDKMainFragment.this,
				requestCode, resultCode, data);

		// If data is null, the getStringExtra calls throw; the catch below only prints the stack
		// trace and leaves the progress HUD unchanged.
		try {
			if (requestCode == ThirdManager.RISK_CHECK_CODE) {
				// 如果验证成功，继续第三方平台的登陆验证
				if (resultCode == PDUCPaymentActivity.RESULT_CAPTCHA) {
					vertifyTicket = data
							.getStringExtra("vertify_ticket");
					vertifyRand = data
							.getStringExtra("vertify_rand");
					if (CLICK_LOGIN_POSITION == 0) {// Google
						GoogleApi.getInstance().reCheckGoogleLogin(mActivity, vertifyTicket,
								vertifyRand, false);
					} else if (CLICK_LOGIN_POSITION == 1) {// FaceBook
						FacebookApi.getInstance().reDoFaceBookLoginCheck(mActivity, vertifyTicket,
								vertifyRand, false);

					} else if (CLICK_LOGIN_POSITION == 12) {// Huawei
						HuaweiApi.getInstance().reCheckHuaweiLogin(mActivity, vertifyTicket,
								vertifyRand, false);
					}
				} else {
					PDProgressHelper.getInstance().hideHud();
				}
			}
		} catch (Exception e) {
		  e.printStackTrace();
		}

	}


	/**
	 * A guest login never calls a provider; it only switches to the guest confirmation fragment
	 * once the agreement check passes.
	 */
	public void onGuestLogin() {
	   boolean willNext = isUserConfirmed();
       if (willNext) {
          ((PDSDKMainActivity) mActivity).changeDialogFragment("PDSDKGuestConfirmFragment", bundle);
       }

	}


	public void onFbLogin() {
        boolean willNext = isUserConfirmed();
        if (willNext) {
            // As with Google and Huawei, this fragment is the caller, so the Facebook results,
            // including the risk-check captcha, return to onActivityResult.
            FacebookApi.getInstance().Login(PDSDKMainFragment.this,bundle);

        }

	}

	public void onGoogleLogin() {
	  boolean willNext = isUserConfirmed();
       if (willNext) {
         GoogleApi.getInstance().Login(PDSDKMainFragment.this,bundle);
       }

	}

	/**
	 * Returning false leaves every editor action to its default handling.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

	/**
	 * Arguments and dialog style are set before the fragment is shown; initData later reads these
	 * arguments back through getArguments.
	 */
	public static PDSDKMainFragment newInstance(Bundle bundle) {
		PDSDKMainFragment fragment = new PDSDKMainFragment();
		fragment.setArguments(bundle);
		fragment.setStyle(STYLE_NORMAL,
      ResourcesUtil.getStyle("pd_sdk_main_dialog"));
		return fragment;
	}

}
