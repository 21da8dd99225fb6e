/*
 * Runs the phone-number login screen. It starts in SMS-code mode unless paramsFrom is
 * mobilePassLogin, and it returns to SMS mode when the register screen answers request 101 with
 * result 201. initView reads the launch extras, wires the title bar and calls switchLoginType,
 * which swaps checkType, labels, visibility and the right-title action between the two modes. In
 * SMS mode sendSms checks the phone and the agreement box, then hands off to InputCodeActivity.
 * doBusiness sends the code login itself and chains into loadUserInfo, which saves the profile and
 * closes the screen with RESULT_OK.
 */
package com.selvara.gome.glogin.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.requestbean.UserSmsLoginRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.view.GLoginCountDownTimer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 用户模块-登录
 */

public class UserLoginActivity extends LoginBusinessMobileVerifyActivity {

    private GLoginCountDownTimer loginCountDownTimer;

    boolean isPassKeyboardInited = false; // 用来做 使用密码登录 业务键盘初始化 的标识，有则不再初始化

    /**
     * Read from the is_open extra and forwarded as isOpen to InputCodeActivity; it is cleared once
     * a login call returns a profile.
     */
    private boolean isOpen = false;
    /**
     * Read from the web_activity extra and forwarded under the same key to InputCodeActivity.
     */
    private boolean webActivity = false;
    /** Opens the account (password) login; the SMS mode shows it again after the register entry. */
    private View.OnClickListener accountLoginListener;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();

        // Both flags default to false when the launching intent lacks the extra, and they must be
        // set before sendSms forwards them.
        isOpen = getIntent().getBooleanExtra("is_open", false);
        webActivity = getIntent().getBooleanExtra("web_activity", false);

        // The listener is stored as well as set, so switchLoginType can restore this same
        // account-login action after password mode has replaced it with the register entry.
        mTitlebar.setRightLayoutClickListener(accountLoginListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 账号登录
                startActivity(new Intent(UserLoginActivity.this, UserPwLoginActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setRightTitle("账号登录");

        // Back does not close this screen, because onBackPressed only logs, so this button is the
        // way out: it posts an EventMessage with code 8947848 on the event bus and then finishes.
        mTitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 通知登录失败
                EventBusUtil.post(new EventMessage(8947848, "登陆失败"));

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // An empty paramsFrom from the base class selects SMS mode; a non-empty value other than
        // the two that switchLoginType handles leaves checkType and the views as they were.
        if(TextUtils.isEmpty(paramsFrom)) {
            // 默认为短信验证码登录
            paramsFrom = "smsLogin";
        }
        switchLoginType();

    }

    /**
     * 根据来源页面 切换登录方式
     */
    private void switchLoginType() {
        // Only the exact strings mobilePassLogin and smsLogin change anything; checkType becomes 1
        // for password mode and 0 for SMS mode.
        if ("mobilePassLogin".equals(paramsFrom)) {
            // 切换成密码登录
            checkType = 1;
            tv_content_type.setText(getStringRes(R.string.glogin_account_Login));
            // In password mode the right title becomes a register entry that opens
            // RegisterStepOneActivity with request code 101; a result of 201 from it brings the
            // screen back to SMS mode in onActivityResult.
            mTitlebar.setLeftImageResource(R.drawable.common_nav_return)
                    .setRightTitle(getStringRes(R.string.glogin_user_register))
                    .setRightLayoutClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // 注册
                            Intent intent1 = new Intent(mContext, RegisterStepOneActivity.class);
                            intent1.putExtra("business_type_key", "user_register");
                            startActivityForResult(intent1, 101);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

            tv_forget_pass.setText(getStringRes(R.string.glogin_forget_password));
            tv_forget_pass.setVisibility(View.VISIBLE);
            // Forgot-password reuses RegisterStepOneActivity with business type findPassOne under
            // request code 102, which onActivityResult here does not act on.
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
            // The flag stops the custom keyboard from being set up again when the screen enters
            // password mode a second time.
            if(!isPassKeyboardInited) {
                initPassKeyBoard(); // 隐藏系统键盘并设置密码框颜色，同时弹出自定义业务数字键盘
            }
        } else if ("smsLogin".equals(paramsFrom)) {
            // 切换成短信验证码登录
            checkType = 0;
            tv_content_type.setText(getStringRes(R.string.glogin_sms_login));
            // The right title is the account login again, as initView set it, in place of the
            // password mode's register entry.
            mTitlebar.setRightLayoutClickListener(accountLoginListener).setRightTitle("账号登录"); // 去掉注册按钮
            // The text is set but the view is hidden and its click listener only tracks the click,
            // so the password mode's forgot-password action cannot fire in SMS mode.
            tv_forget_pass.setText(getStringRes(R.string.glogin_un_receive_verify_code));
            tv_forget_pass.setVisibility(View.GONE);
            tv_forget_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Both the code row and the password row are hidden, leaving the phone entry that
            // sendSms validates.
            llVerifyCode.setVisibility(View.GONE);
            llPass.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPassKeyBoard() {
        super.initPassKeyBoard();
        // Set after the base call, so later switches to password mode skip initPassKeyBoard.
        isPassKeyboardInited = true;
    }

    @Override
    protected void doBusiness() {
        super.doBusiness();
        // Builds the SMS-code login from the trimmed code field and the base class's phone field,
        // with the scene and channel values the notes label; a returned profile goes on to
        // loadUserInfo.
        UserSmsLoginRequest request = new UserSmsLoginRequest();
        request.scene = "0"; // 登陆场景
        request.valid_code = et_verify_code.getText().toString().trim();
        request.login_name = phone;
        request.auth_channel = "0"; // 手机号

        GLoginRequest.requestUserSmsLogin(mContext, request, new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean result) {
                // A null profile on success is dropped without a message, leaving the user on this
                // screen.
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
        // Without both a uid and a token the user-info call is skipped without a message and the
        // screen stays open.
        if (!TextUtils.isEmpty(bean.uid) && !TextUtils.isEmpty(bean.token)) {
            UserInfoRequest request = new UserInfoRequest();
            request.token = bean.token;
            request.uid = bean.uid;
            // The uid and token from the login answer identify the user for this second request;
            // its answer, not the login answer, is what saveUserInfo stores.
            GLoginRequest.requestGetUserInfo(mContext, request, new GJsonCallBack<UserProfileBean>(mContext) {
                @Override
                public void onSuccess(String code, UserProfileBean result) {
                    if (result != null) {
                        saveUserInfo(result);
                        // RESULT_OK is set before finish, so a caller that started this screen for
                        // a result sees the login as successful.
                        setResult(RESULT_OK);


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

    /**
     * 点击下一步
     */
    @Override
    protected void sendSms() {
        super.sendSms();

        // Checks run in order: empty phone, then isMobileNO, then the agreement box. Only the
        // first failure shows a toast, so a phone that fails isMobileNO reports that even when the
        // box is also unchecked.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            MethodUtils.myToast(mContext, getStringRes(R.string.glogin_please_input_phone));
        } else if (!isMobileNO(etPhone.getText().toString().trim())) {
            MethodUtils.myToast(mContext, getStringRes(R.string.glogin_check_input_phone));
        } else if (!checkBox.isChecked()) {
            MethodUtils.myToast(mContext, getStringRes(R.string.glogin_agreement));
        } else {

            // The phone is read again and trimmed for the extra, and this screen finishes right
            // after, so code entry continues in InputCodeActivity with isOpen and web_activity
            // passed along.
            Intent intent = new Intent(this, InputCodeActivity.class);
            intent.putExtra("phone", etPhone.getText().toString().trim());
            intent.putExtra("isOpen", isOpen);
            intent.putExtra("web_activity", webActivity);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 201 for request 101 from the register flow switches back to SMS mode; any
        // other result, including one for the forgot-password request 102, goes only to the base
        // class.
        if (requestCode == 101 && resultCode == 201) {
            // 切换到验证码登陆
            paramsFrom = "smsLogin";
            switchLoginType();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key leaves the screen open and only the title bar's
        // left button closes it.
        MethodUtils.e("onBackPressed");
    }
}
