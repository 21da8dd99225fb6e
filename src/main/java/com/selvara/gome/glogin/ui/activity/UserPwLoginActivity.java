/*
 * Runs the account-and-password login screen, which the SMS screen's right-title action opens.
 * initView hides the tag and llayout views, relabels the phone field for an account and the button
 * as 登录, then switchLoginType fixes the screen in password mode. sendSms validates account,
 * password and agreement and posts an account login, passing the password through
 * GMethodUtils.getKeyRandomNum. A returned profile goes to loadUserInfo, which stores the fetched
 * user info, posts a success event and finishes. isOpen starts true and is cleared only when a
 * login call returns a profile, so finish opens the main page only after that.
 */
package com.selvara.gome.glogin.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.SendPwdRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.requestbean.UserSmsLoginRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 密码登录
 */

public class UserPwLoginActivity extends LoginBusinessMobileVerifyActivity {

    private LinearLayout llayout;

    boolean isPassKeyboardInited = false; // 用来做 使用密码登录 业务键盘初始化 的标识，有则不再初始化

    /**
     * Starts true, so leaving by back or the title button does not open the main page; once a
     * login returns a profile it is false and every later finish goes to the main page.
     */
    private boolean isOpen = true;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        // Hides the tag and the llayout container and shows the agreement row, whose check box
        // sendSms requires.
        login_tag.setVisibility(View.GONE);

        llayout = (LinearLayout) findViewById(R.id.llayout);
        llayout.setVisibility(View.GONE);

        ll_agreement_container.setVisibility(View.VISIBLE);

        // The phone field is reused for an account name, so sendSms only checks it for being empty
        // and does not run isMobileNO.
        etPhone.setHint("输入账号");
        goNext.setText("登录");

        // paramsFrom gets a default here, but this class's switchLoginType does not read it.
        if (TextUtils.isEmpty(paramsFrom)) {
            paramsFrom = "smsLogin";
        }
        switchLoginType();
    }

    /**
     * 设置为账号密码登录
     */
    private void switchLoginType() {
        // Unlike the SMS screen, this always applies password mode with checkType 1, whatever
        // paramsFrom holds.
        checkType = 1;
        tv_content_type.setText(getStringRes(R.string.glogin_account_Login));
        // The left button only calls finish, which goes through the finish override; before any
        // login isOpen is true, so no main page opens.
        mTitlebar.setLeftImageResource(R.drawable.common_nav_return).setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_forget_pass.setText(getStringRes(R.string.glogin_forget_password));
        // The view is hidden in this layout, so the forgot-password listener below, request 102 to
        // RegisterStepOneActivity, cannot be reached from this screen as it is set up here.
        tv_forget_pass.setVisibility(View.GONE);
        tv_forget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 点击忘记密码,跳转找回密码页
                Intent intent1 = new Intent(mContext, RegisterStepOneActivity.class);
                intent1.putExtra("business_type_key", "findPassOne");
                startActivityForResult(intent1, 102);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llVerifyCode.setVisibility(View.GONE);
        llPass.setVisibility(View.VISIBLE);
        // The flag stops the custom keyboard from being set up again if switchLoginType runs more
        // than once.
        if(!isPassKeyboardInited) {
            initPassKeyBoard(); // 隐藏系统键盘并设置密码框颜色，同时弹出自定义业务数字键盘
        }
    }

    @Override
    protected void initPassKeyBoard() {
        super.initPassKeyBoard();
        isPassKeyboardInited = true;
    }

    @Override
    protected void doBusiness() {
        super.doBusiness();
        // Same SMS-code login as the SMS screen, reading the code field and the base phone field;
        // sendSms below sends this screen's password login.
        UserSmsLoginRequest request = new UserSmsLoginRequest();
        request.scene = "0"; // 登陆场景
        request.valid_code = et_verify_code.getText().toString().trim();
        request.login_name = phone;
        request.auth_channel = "0"; // 手机号

        GLoginRequest.requestUserSmsLogin(mContext, request, new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean result) {
                // Logs the whole returned profile at error level before the null check.
                Log.e("result" ,"result: "+result);
                if (result != null) {
                    isOpen = false;
                    loadUserInfo(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    MethodUtils.myToast(mContext, errorMsg);
                } else {
                    MethodUtils.myToast(mContext, "登录报错信息");
                }
            }
        });
    }

    /**
     * 登录成功后请求获取用户信息接口
     *
     * @param bean
     */
    private void loadUserInfo(UserProfileBean bean) {
        // Without both a uid and a token nothing is requested and the screen stays open, though
        // isOpen has already been cleared.
        if (!TextUtils.isEmpty(bean.uid) && !TextUtils.isEmpty(bean.token)) {
            UserInfoRequest request = new UserInfoRequest();
            request.token = bean.token;
            request.uid = bean.uid;
            GLoginRequest.requestGetUserInfo(mContext, request, new GJsonCallBack<UserProfileBean>(mContext) {
                @Override
                public void onSuccess(String code, UserProfileBean result) {
                    if (result != null) {

                        saveUserInfo(result);
                        // RESULT_OK goes to the caller, then an EventMessage with code 1118481 is
                        // posted on the event bus; finish then opens the main page because isOpen
                        // was cleared before this call.
                        setResult(RESULT_OK);

                        // 通知登录成功
                        EventBusUtil.post(new EventMessage(1118481, "登陆成功"));
                        finish();
                    } else {
                        MethodUtils.myToast(mContext, "获取用户信息失败");
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                    MethodUtils.e("errorCode=" + errorCode + "errorResult=" + errorResult + "errorMsg=" + errorMsg);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        MethodUtils.myToast(mContext, errorMsg);
                    } else {
                        MethodUtils.myToast(mContext, "获取用户信息失败");
                    }
                }
            });
        }
    }

    @Override
    protected void sendSms() {
        super.sendSms();

        // Checks run in order: account, password, agreement; only the first failure shows a toast.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            MethodUtils.myToast(mContext, "请输入账号");
        } else if (TextUtils.isEmpty(loginPwd.getText().toString().trim())) {
            MethodUtils.myToast(mContext, "请输入密码");
        } else if (!checkBox.isChecked()) {
            MethodUtils.myToast(mContext, getStringRes(R.string.glogin_agreement));
        } else {

            SendPwdRequest request = new SendPwdRequest();
            request.login_name = etPhone.getText().toString().trim();
            // The trimmed password goes through GMethodUtils.getKeyRandomNum before it is sent,
            // while the account name is sent only trimmed.
            request.login_pwd = GMethodUtils.getKeyRandomNum(loginPwd.getText().toString().trim());

            GLoginRequest.requestUserAccountLogin(mContext, request, new GLoadingCallBack<UserProfileBean>(mContext) {
                @Override
                public void onSuccess(String code, UserProfileBean result) {
                    if (result != null) {
                        isOpen = false;
                        loadUserInfo(result);

                    }
                }

                @Override
                public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                    // A toast appears only when errorMsg is present; errorResult is logged in
                    // either case.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        MethodUtils.myToast(mContext, errorMsg);
                    }
                    MethodUtils.e(errorResult);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-running switchLoginType only applies password mode again, since it ignores
        // paramsFrom; the keyboard flag prevents a second keyboard setup.
        if (requestCode == 101 && resultCode == 201) {
            // 切换到验证码登陆
            paramsFrom = "smsLogin";
            switchLoginType();
        }
    }

    @Override
    public void finish() {
        // The check comes before super.finish, so after a successful login the main page starts as
        // this activity closes; before login it only closes.
        if(!isOpen) {
            jumpToMain();// 登录成功后跳到首页
        }
        super.finish();
    }

    private void jumpToMain() {
        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_page_host);
        // resolveActivity guards against an intent that no installed activity handles; in that
        // case nothing starts and the screen just closes.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        MethodUtils.e("onBackPressed");
        // Unlike the SMS screen, back calls super, which ends in the finish override above.
        super.onBackPressed();
    }
}
