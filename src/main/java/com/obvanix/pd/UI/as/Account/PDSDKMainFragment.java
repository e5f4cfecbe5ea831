/*
 * Shows the SDK login dialog, with guest, email and several third-party sign-in buttons plus a
 * grid of extra providers, all gated by two consent toggles. onCreateView runs initView, initData
 * and initEvent in that order, so the arguments bundle is loaded and ThirdManager is bound to this
 * fragment before any handler can pass that bundle on. Each provider click records a code in
 * CLICK_LOGIN_POSITION. When a risk-check captcha result later reaches onActivityResult, that code
 * picks which provider retries with the returned ticket and rand. Guest login registers by device,
 * reports through PDReflectResult, stores the account and finishes the host activity.
 */
package com.obvanix.pd.UI.as.Account;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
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
import com.obvanix.pd.adapter.MyGridViewAdapter;
import com.obvanix.pd.bean.PDMoreLoginBeans;
import com.obvanix.pd.bean.PDRegistRequestBean;
import com.obvanix.pd.httpResquest.PDRegisterRequest;
import com.obvanix.pd.thirdLogin.FacebookApi;
import com.obvanix.pd.thirdLogin.GoogleApi;
import com.obvanix.pd.thirdLogin.InsApi;
import com.obvanix.pd.thirdLogin.LineApi;
import com.obvanix.pd.thirdLogin.NaverApi;
import com.obvanix.pd.thirdLogin.ThirdManager;
import com.obvanix.pd.thirdLogin.TwiiterApi;
import com.obvanix.pd.thirdLogin.VKApi;
import com.obvanix.pd.thirdLogin.VTCApi;
import com.obvanix.pd.thirdLogin.WechatApi;
import com.obvanix.pd.tools.PgsOperateUtil;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.BaseMethod;
import com.obvanix.utils.PDUtils.PDAppInfoUtils;
import com.obvanix.utils.PDUtils.ResourcesUtil;
import com.obvanix.utils.ProgressUtils.PDProgressHelper;
import com.obvanix.utils.UI.PDUCUnifiedWebview.PDUCPaymentActivity;
import com.obvanix.utils.UI.base.PDSpannableString;
import com.obvanix.utils.network.HttpMoudleBase;
import com.obvanix.utils.network.PDHttpBase;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 用户登录界面
 */
public class PDSDKMainFragment extends BaseDialogFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Close icon of the guest confirmation dialog, looked up again each time onGuestLogin inflates
     * that dialog's layout.
     */
    private ImageView back;
    private LinearLayout lv_GuestLogin;
    private LinearLayout lv_FaceBook;
    private LinearLayout lv_nGooglePlus;

    private Button btnGuestLogin;
    private Button btnFaceBook;
    private Button btnGooglePlus;
    private Button btnLineLogin;
    private Button btnTwitterLogin;
    private Button btnVtcLogin;

    /**
     * Confirm and cancel buttons of the guest dialog, replaced with fresh views on every
     * onGuestLogin call.
     */
    private Button btnGuestConfirm;
    private Button btnGuestCancel;

    private Button btnEmailLogin;
    /**
     * Row holding the email button, hidden in initView when the PD info turns email login off.
     */
    private LinearLayout mEmailLogin_ll;

    /**
     * Set to "Guest_" plus the server id after a guest registration succeeds, and used as both
     * account id and nickname.
     */
    private String mAccountStr;
    /**
     * Fragment arguments read in initData. Every provider Login call gets this bundle, and
     * doGuestConfirm and handleErrorCode add keys to it before it is handed to other fragments.
     */
    private Bundle bundle;

    /**
     * Host activity stored in onAttach and used for resources, toasts, dialogs and finish. It is
     * cast to PDSDKMainActivity whenever the dialog switches to another fragment.
     */
    private Activity mActivity;

    private ImageView imageTitle;

    private boolean isOut = false;// 是否退出
    private boolean isNetwork = false;
    /**
     * Guest confirmation dialog, rebuilt on each onGuestLogin call so the confirm and cancel
     * handlers can dismiss the current instance.
     */
    private AlertDialog dialog;

    // 复制协议内容和状态显示
    private ImageButton privacy_ib;
    /**
     * Full sentence and its clickable part for the privacy line, loaded only when the privacy
     * toggle exists in the layout.
     */
    private String privacy_hint;
    private String privacy_tips;
    private TextView privacy_tv;

    private ImageButton useragreement_ib;
    private TextView useragreement_tv;
    private String agreement_hint;
    private String agreement_tips;

    //更多登录方式
    private ArrayList<PDMoreLoginBeans> mPDMoreLoginBeansArrayList = new ArrayList<>();
    private LinearLayout mMoreLoginLL;
    private ImageView mMoreLoginBack_iv;
    private GridView mMoreLoginGridview;
    private Button btnMoreLogin;


    /**
     * Debounce flag for openweb: it is false for one second after a page opens, and taps during
     * that second are ignored.
     */
    private boolean canShowWeb = true;
    /**
     * Captcha ticket from the last risk check. It starts empty, so the first guest registration
     * sends empty values, and it is kept for later requests.
     */
    private String vertifyTicket = "";

    private String vertifyRand = "";

    /**
     * Code of the last chosen provider, or -1 for none: 0 Google, 1 Facebook, 2 guest, 4 Twitter,
     * 5 Line, 6 VTC, 7 Naver, 8 WeChat, 9 InsApi, 10 VKApi. onActivityResult reads it to pick the
     * retry path.
     */
    private int CLICK_LOGIN_POSITION = -1;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout id is resolved from its name through ResourcesUtil with mActivity, which
        // onAttach has already set.
        View ret = inflater.inflate(ResourcesUtil.getLayout("pd_sdk_dialog_user_login_main", mActivity), container,
                false);

        initView(ret);
        initData();
        initEvent();

        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the dialog window from two dimension resources on every resume, replacing the
        // default dialog size.
        int width = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_w"));
        int height = getResources().getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_layout_h"));

        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Views are found through ids resolved by name. Optional views come back null when the layout
     * lacks them, hence the null checks here and in initEvent. The guest, Google, Facebook and
     * Line buttons are used without checks, so the layout must contain them.
     */
    @Override
    protected void initView(View view) {

        int btnID = ResourcesUtil.getId("pd_sdk_dialog_login_gu");
        btnGuestLogin = (Button) view.findViewById(btnID);

        int btnMoreID = ResourcesUtil.getId("pd_sdk_dialog_login_more_bt");
        btnMoreLogin = (Button) view.findViewById(btnMoreID);

        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_tw");
        btnTwitterLogin = (Button) view.findViewById(btnID);

        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_fb");
        btnFaceBook = (Button) view.findViewById(btnID);

        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_gp");
        btnGooglePlus = (Button) view.findViewById(btnID);

        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_line");
        btnLineLogin = (Button) view.findViewById(btnID);


        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_vtc");
        btnVtcLogin = (Button) view.findViewById(btnID);

        //复制隐私/协议内容和状态显示
        btnID = ResourcesUtil.getId("pd_inter_user_privacy_ib");
        privacy_ib = (ImageButton) view.findViewById(btnID);
        btnID = ResourcesUtil.getId("pd_inter_user_privacy_tv");
        privacy_tv = (TextView) view.findViewById(btnID);
        btnID = ResourcesUtil.getId("pd_inter_user_agreement_ib");
        useragreement_ib = (ImageButton) view.findViewById(btnID);
        btnID = ResourcesUtil.getId("pd_inter_user_agreement_tv");
        useragreement_tv = (TextView) view.findViewById(btnID);

        if (privacy_ib != null) {
            privacy_tips = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_privacy_policy_tips", "string", mActivity.getPackageName()));
            privacy_hint = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_privacy_policy_tips_hint", "string", mActivity.getPackageName()));
            // Both toggles start selected, so consent counts as given until the user clears a box.
            privacy_ib.setSelected(true);
        }

        if (useragreement_ib != null) {
            agreement_tips = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_user_agreement_tips", "string", mActivity.getPackageName()));
            agreement_hint = mActivity.getString(mActivity.getResources().getIdentifier("pd_sdk_inter_user_user_agreement_tips_hint", "string", mActivity.getPackageName()));
            useragreement_ib.setSelected(true);
        }


        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_email_ll");
        mEmailLogin_ll = (LinearLayout) view.findViewById(btnID);

        btnID = ResourcesUtil.getId("pd_sdk_dialog_login_email");
        btnEmailLogin = (Button) view.findViewById(btnID);

        // Email login is hidden only when the row exists and isShowEmail is false.
        if (!PDManager.getInstance().getPdInfo().isShowEmail() && mEmailLogin_ll != null) {
            mEmailLogin_ll.setVisibility(View.GONE);
        }

//更多方式登录
        mMoreLoginLL = (LinearLayout) view.findViewById(ResourcesUtil.getId("pd_sdk_dialog_login_more"));
        mMoreLoginBack_iv = (ImageView) view.findViewById(ResourcesUtil.getId("pd_more_close_iv"));
        mMoreLoginGridview = (GridView) view.findViewById(ResourcesUtil.getId("pd_sdk_moreLogin_gridview"));
        // The grid is filled last, after its view has been looked up.
        initMoreGridView();

    }

    /**
     * 初始化更多登录按钮数据
     */
    private void initMoreGridView() {
        // Swaps the field for ThirdManager's list and wraps it in an adapter. If the grid view is
        // missing, the list stays empty and no item clicks can occur.
        if (mMoreLoginGridview != null) {
            mPDMoreLoginBeansArrayList = ThirdManager.getInstance().getMoreLoginBeansList();
            MyGridViewAdapter adapter = new MyGridViewAdapter(mActivity, mPDMoreLoginBeansArrayList);
            mMoreLoginGridview.setAdapter(adapter);
        }
    }


    @Override
    protected void initEvent() {
        // Wires every control. The four buttons without a null check must exist, or this throws.
        btnGuestLogin.setOnClickListener(this);

        if (btnMoreLogin != null)
            btnMoreLogin.setOnClickListener(this);

        if (btnTwitterLogin != null)
            btnTwitterLogin.setOnClickListener(this);

        btnGooglePlus.setOnClickListener(this);
        btnFaceBook.setOnClickListener(this);
        btnLineLogin.setOnClickListener(this);

        if (btnVtcLogin != null)
            btnVtcLogin.setOnClickListener(this);

        if (privacy_ib != null) {
            privacy_ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the toggle's selected state, which isUserConfirmed reads before any
                    // login starts.
                    if (privacy_ib.isSelected()) {
                        privacy_ib.setSelected(false);
                    } else {
                        privacy_ib.setSelected(true);
                    }
                }
            });
        }

        if (useragreement_ib != null) {
            useragreement_ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (useragreement_ib.isSelected()) {
                        useragreement_ib.setSelected(false);
                    } else {
                        useragreement_ib.setSelected(true);
                    }
                }
            });
        }

        if (privacy_tv != null) {
            // PDSpannableString makes the hint part of the sentence tappable. LinkMovementMethod
            // is needed so that span actually receives the tap.
            privacy_tv.setText(new PDSpannableString(privacy_tips, privacy_hint, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PDLog.d("玩家点击隐私说明");
                    openweb("privacy");
                }
            }));
            privacy_tv.setMovementMethod(LinkMovementMethod.getInstance());

        }

        if (useragreement_tv != null) {
            useragreement_tv.setText(new PDSpannableString(agreement_tips, agreement_hint, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PDLog.d("玩家同意说明");
                    openweb("agreement");

                }
            }));
            useragreement_tv.setMovementMethod(LinkMovementMethod.getInstance());
        }


        if (btnEmailLogin != null) {
            btnEmailLogin.setOnClickListener(this);
        }

        if (mMoreLoginBack_iv != null) {
            mMoreLoginBack_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the extra-login panel only if it is showing, so a second tap does
                    // nothing.
                    if (mMoreLoginLL != null && mMoreLoginLL.getVisibility() == View.VISIBLE) {
                        mMoreLoginLL.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (mMoreLoginGridview != null) {
            // Consuming ACTION_MOVE stops the grid from scrolling, while down and up still pass
            // through, so item clicks keep working.
            mMoreLoginGridview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            return true;
                    }
                    return false;
                }
            });


            mMoreLoginGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                    // pos indexes the shared list, and the entry's login name selects the
                    // provider. The code is reset before the consent check, so a refused attempt
                    // leaves it at -1.
                    String loginType = mPDMoreLoginBeansArrayList.get(pos).getLoginName();
                    CLICK_LOGIN_POSITION = -1;

                    PDLog.d("点击了登陆方式 ：" + loginType);
                    if (!isUserConfirmed()) {
                        return;
                    }
                    // Each case sets the same code onClick uses for that provider. An unknown name
                    // only logs, leaving the code at -1.
                    switch (loginType) {
                        case "facebook":
                            CLICK_LOGIN_POSITION = 1;
                            FacebookApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;
                        case "google":
                            CLICK_LOGIN_POSITION = 0;
                            GoogleApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;
                        case "twitter":
                            CLICK_LOGIN_POSITION = 4;
                            TwiiterApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;
                        case "line":
                            CLICK_LOGIN_POSITION = 5;
                            LineApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;

                        case "naver":

                            CLICK_LOGIN_POSITION = 7;
                            NaverApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;

                        case "viki":

                            CLICK_LOGIN_POSITION = 10;
                            VKApi.getInstance().Login(PDSDKMainFragment.this, bundle);

                            break;
                        case "ins":

                            CLICK_LOGIN_POSITION = 9;
                            InsApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;

                        case "wechat":

                            CLICK_LOGIN_POSITION = 8;
                            WechatApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;

                        case "vtc":
                            CLICK_LOGIN_POSITION = 6;
                            VTCApi.getInstance().Login(PDSDKMainFragment.this, bundle);
                            break;
                        default:
                            PDLog.e("未找到的登陆类型,请查看");
                    }

                }
            });
        }


        // Installs the back-key handler on this fragment's dialog once all views are wired.
        onHandleSystemEvent();
    }

    /**
     * @param action privacy/agreement
     */
    private void openweb(String action) {

        // Opens the privacy or agreement page and blocks further opens for 1000 ms. For example,
        // two taps 300 ms apart open one page.
        if (canShowWeb) {
            UserDefinedWebviewBaseImpl userDefinedWebviewBase = new UserDefinedWebviewBaseImpl(mActivity, action, "");
            PDUCPaymentActivity.CreateWebView(mActivity, userDefinedWebviewBase);
            canShowWeb = false;

            // The reset is posted to the main looper, so canShowWeb is always written on the UI
            // thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canShowWeb = true;
                }
            }, 1000);

        }
    }

    /**
     * Returns true when either toggle is absent from the layout. Otherwise both must be selected:
     * with privacy checked and agreement cleared, it shows a toast and returns false.
     */
    private boolean isUserConfirmed() {

        boolean bReturn = true;

        if (privacy_ib == null || useragreement_ib == null) {
            return true;
        }

        if (!privacy_ib.isSelected() || !useragreement_ib.isSelected()) {
            Toast.makeText(mActivity, ResourcesUtil.getString("pd_sdk_inter_user_confirm_dialog_text"), Toast.LENGTH_SHORT).show();
            bReturn = false;
        } else
            PDLog.d("玩家勾选了协议");
        return bReturn;
    }

    @SuppressWarnings("deprecation")
    public void onHandleSystemEvent() {
        // Returns true for both down and up back-key events so the dialog is never cancelled by
        // them, but it acts only on ACTION_DOWN so a single press prompts once.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean bReturn = false;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    bReturn = true;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        //如果是 东南亚 启源女神 则直接退出登陆界面
                        if (PDAppInfoUtils.getInstance().getPDAppKey().equals("PD_APP_KEY_PLACEHOLDER")) {
                            PDLog.d("东南亚启源女神点击物理回退键直接关闭登陆");
                            PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, new Bundle());
                            if (mActivity != null) {
                                mActivity.finish();
                            }
                            return bReturn;
                        }

                        // Otherwise it asks for confirmation. OK ends the whole process with
                        // System.exit(0), and cancel just closes the prompt.
                        new AlertDialog.Builder(mActivity).setMessage(ResourcesUtil.getString("pd_sdk_keyboard_back_tip_msg"))
                                .setPositiveButton(ResourcesUtil.getString("pd_sdk_keyboard_back_btn_ok"), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.exit(0);
                                    }
                                }).setNegativeButton(ResourcesUtil.getString("pd_sdk_keyboard_back_btn_cancel"), null).show();
                    }
                }
                return bReturn;
            }

        });
    }

    @Override
    protected void initData() {
        // Runs before initEvent, so the handlers see the arguments bundle and ThirdManager already
        // knows this fragment.
        bundle = getArguments();

        ThirdManager.getInstance().initThirdOnFragment(this);
    }

    @Override
    public void onClick(View v) {
        // Reset first, so the more and email buttons leave no provider recorded. Ids are resolved
        // by name on every click and compared one by one.
        CLICK_LOGIN_POSITION = -1;
        if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gu")) {// 登录按钮
            CLICK_LOGIN_POSITION = 2;
            onGuestLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_more_bt")) {//更多登录按钮
            onMoreLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_tw")) {//twitter
            CLICK_LOGIN_POSITION = 4;
            onTwitterLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_fb")) {//fb登录按钮
            CLICK_LOGIN_POSITION = 1;
            onFbLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_gp")) {//google登录按钮
            CLICK_LOGIN_POSITION = 0;
            onGoogleLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_line")) {//line登录按钮
            CLICK_LOGIN_POSITION = 5;
            onLineLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_vtc")) {//vtc登录按钮
            CLICK_LOGIN_POSITION = 6;
            onVtcLogin();
        } else if (v.getId() == ResourcesUtil.getId("pd_sdk_dialog_login_email")) {//email登录按钮
            onEmailLogin();
        }
    }

    /**
     * Switches the host activity to the email login fragment with the same bundle. This works only
     * when the host is a PDSDKMainActivity.
     */
    private void onEmailLogin() {
        if (isUserConfirmed()) {
            PDLog.d("onEmailLogin");

            PDSDKMainActivity mainActivity = (PDSDKMainActivity) mActivity;
            mainActivity.changeDialogFragment("PDSDKLoginFragment", bundle);
        }

    }

    //更多登录方式
    private void onMoreLogin() {

        // After consent, toggles the extra-login panel between shown and hidden.
        if (isUserConfirmed()) {
            if (mMoreLoginLL != null) {

                if (mMoreLoginLL.getVisibility() == View.VISIBLE) {
                    mMoreLoginLL.setVisibility(View.GONE);
                } else {
                    mMoreLoginLL.setVisibility(View.VISIBLE);
                }


            }
        }

    }

    /**
     * 第三方数据返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ThirdManager gets every result first. Only the risk-check request code is handled here
        // after that.
        ThirdManager.getInstance().onFragmentResult(this, requestCode, resultCode, data);
        try {
            //风险校验的返回码
            if (requestCode == ThirdManager.RISK_CHECK_CODE) {
                // On a captcha result, ticket and rand are saved, then the recorded provider
                // retries with them. Guest code 2 re-runs registration, which reads the saved
                // fields.
                if (resultCode == PDUCPaymentActivity.RESULT_CAPTCHA) {
                    vertifyTicket = data.getStringExtra("vertify_ticket");
                    vertifyRand = data.getStringExtra("vertify_rand");
                    if (CLICK_LOGIN_POSITION == 3) {
                    } else if (CLICK_LOGIN_POSITION == 4) {//Twitter

                        TwiiterApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 1) {//fb

                        FacebookApi.getInstance().reDoFaceBookLoginCheck(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 2) {//ydid
                        doGuestConfirm();
                    } else if (CLICK_LOGIN_POSITION == 0) {//Google
                        GoogleApi.getInstance().reCheckGoogleLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 5) {//Line

                        LineApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 6) {//VTC

                        VTCApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 9) {//Ins

                        InsApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 10) {//VK

                        VKApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 7) {//naver

                        NaverApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    } else if (CLICK_LOGIN_POSITION == 8) {//wechat
                        WechatApi.getInstance().reDoFastLogin(mActivity, vertifyTicket, vertifyRand, false);
                    }
                } else {//风险校验未通过
                    // Any other result from the risk check just hides the progress overlay.
                    PDProgressHelper.getInstance().hideHud();
                }
            }
        } catch (Exception e) {
            // Errors here, such as a null data intent, are printed and swallowed.
            e.printStackTrace();
        }


    }

    /**
     * 快速登录
     */
    public void onGuestLogin() {

        // Builds a new styled AlertDialog each time it is called, and only after consent.
        if (isUserConfirmed()) {

            View view = LayoutInflater.from(mActivity)
                    .inflate(ResourcesUtil.getLayout("pd_sdk_dialog_user_guest_login", mActivity), null);

            dialog = new AlertDialog.Builder(mActivity, ResourcesUtil.getStyle("pd_sdk_main_dialog")).create();

            btnGuestConfirm = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm"));
            btnGuestCancel = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_cancel"));

            back = (ImageView) view.findViewById(ResourcesUtil.getId("pd_sdk_login_guest_back"));

            btnGuestConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm starts device registration and then dismisses. Cancel and back only
                    // dismiss, leaving the code at 2.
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


            // The size and content view are applied after show(), so they replace the layout
            // AlertDialog installs when it is first shown.
            dialog.show();

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources()
                    .getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_w"));
            params.height = getResources()
                    .getDimensionPixelSize(ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_h"));

            // 调整尺寸显示
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().setContentView(view);

        }
    }

    /**
     * facebook 登录
     */
    public void onFbLogin() {
        // Starts Facebook login after consent. The result comes back through onActivityResult and
        // ThirdManager.
        if (isUserConfirmed()) {
            FacebookApi.getInstance().Login(PDSDKMainFragment.this, bundle);
        }
    }


    public void onTwitterLogin() {
        // Starts Twitter login after consent, passing this fragment and the arguments bundle.
        if (isUserConfirmed()) {
            TwiiterApi.getInstance().Login(PDSDKMainFragment.this, bundle);
        }
    }

    /**
     * google 登录
     */
    public void onGoogleLogin() {
        // Starts Google login after consent. Code 0 has already been recorded by onClick.
        if (isUserConfirmed()) {
            GoogleApi.getInstance().Login(PDSDKMainFragment.this, bundle);
        }
    }

    private void onLineLogin() {
        // Starts Line login after consent.
        if (isUserConfirmed()) {
            LineApi.getInstance().Login(PDSDKMainFragment.this, bundle);
        }
    }

    private void onVtcLogin() {
        // Starts VTC login after consent.
        if (isUserConfirmed()) {
            VTCApi.getInstance().Login(PDSDKMainFragment.this, bundle);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Editor actions are never consumed, so they get their default handling.
        return false;
    }

    public static PDSDKMainFragment newInstance(Bundle bundle) {
        // Stores the arguments that initData later reads and applies the SDK dialog style.
        PDSDKMainFragment fragment = new PDSDKMainFragment();
        fragment.setArguments(bundle);
        fragment.setStyle(STYLE_NORMAL, ResourcesUtil.getStyle("pd_sdk_main_dialog"));
        return fragment;
    }

    /**
     * 游客注册
     */
    private void doGuestConfirm() {

        // Guest registration: it shows a progress overlay, tags the shared bundle as a guest
        // account and sends the saved captcha ticket and rand.
        PDLog.i("Start regist by guest");

        PDProgressHelper.getInstance().showHud(mActivity, (String) mActivity.getText(ResourcesUtil.getString("pd_sdk_msg_registering")));
        bundle.putString("account_type", "guest_acc_type");

        PDRegistRequestBean registRequestBean = new PDRegistRequestBean();
        registRequestBean.setVertifyTicket(vertifyTicket);
        registRequestBean.setVertifyRand(vertifyRand);

        PDRegisterRequest.RegistByDevice(mActivity, registRequestBean,
                new PDHttpBase.OnRequestListener<HttpMoudleBase>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int statusCode, HttpMoudleBase result) {
                        PDLog.i("guest login success");
                        PDProgressHelper.getInstance().hideHud();
                        // The overlay is hidden before parsing, so it closes even if parsing then
                        // fails.
                        doGuestLoginSuccess(String.valueOf(result.getData()));
                    }

                    @Override
                    public void onFailed(int statusCode, String content, Object res) {
                        PDLog.e("guest login failed " + statusCode + " " + content);
                        // Error handling runs before the overlay is hidden, and may switch to
                        // certification first.
                        handleErrorCode(statusCode, content, res);
                        PDProgressHelper.getInstance().hideHud();
                    }
                });
    }

    private void handleErrorCode(int statusCode, String content, Object result) {
        // Only 10111107 changes the screen. 10111104 and 10111105 hide the overlay, and 10111106
        // only logs.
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
                //弹出需要认证
                String certificate_flag = BaseMethod.getCertificationFlag((JSONObject) result);
                bundle.putInt("content_type", 1000);
                bundle.putString("certification_flag", certificate_flag);
                PDSDKMainActivity mainActivity = (PDSDKMainActivity) mActivity;
                mainActivity.changeDialogFragment("PDSDKCertificationFragment", bundle);
                break;
        }
    }


    private void doGuestLoginSuccess(String strdata) {

        try {
            // id, recode, token and userid are all required. If any is missing, getString throws
            // and the failure path runs.
            JSONObject postBody = new JSONObject(strdata);

            // This local bundle shadows the field, so the login callback gets only token, userid,
            // account_id and nickname.
            Bundle bundle = new Bundle();

            String gid = postBody.getString("id");
            String recode = postBody.getString("recode");

            String strToken = postBody.getString("token");
            String strUserid = postBody.getString("userid");

            bundle.putString("token", strToken);
            bundle.putString("userid", strUserid);

            // Example: server id "123" gives account id and nickname "Guest_123".
            mAccountStr = "Guest_" + gid;

            bundle.putString("account_id", mAccountStr);
            bundle.putString("nickname", mAccountStr);

            // The success callback is sent before the local save, so it stands even if the
            // database or PGS step throws.
            PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_SUCCESS, bundle);

            try {
                // Database and PGS binding errors are swallowed, so the activity still finishes
                // after a successful login.
                if (PDDBManager.getInstance() != null) {
                    PDDBManager.getInstance().login("Guest_" + gid, strToken, strUserid, "ACCOUNT", "guest_acc_type");
                }

                PgsOperateUtil.getInstance().bindPGS(strUserid, strToken, mAccountStr, "guest_acc_type");

            } catch (Exception e) {
                //catch db exception ! do nothing !
            }

            mActivity.finish();
        } catch (Exception e) {

            PDLog.e("登录失败，解析json异常");
            PDLog.e(e);

            // On a parse error, the callback gets a failure code and a token of "errorToken", and
            // the activity stays open.
            Bundle bundle = new Bundle();
            bundle.putString("token", "errorToken");

            PDReflectResult.callBackLogin(ResultCode.RESULT_CODE_FAIL, bundle);
        }

    }


}
