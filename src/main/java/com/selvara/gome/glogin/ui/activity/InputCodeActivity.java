/*
 * Screen where the user enters the SMS code sent to the number in the "phone" extra. initData
 * requests a code and, only if the server accepts, starts a countdown on the resend label; tapping
 * that label calls initData again. When the code field reports completion, LoginApp logs in with
 * the code. loadUserInfo then fetches the profile with the returned uid and token, saves it, and
 * posts a login event. The isOpen and web_activity extras choose whether the screen then opens the
 * main page, opens the LoginUtils target, or just finishes.
 */
package com.selvara.gome.glogin.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.EventBusUtil;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.SendSmsRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.requestbean.UserSmsLoginRequest;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gome.glogin.util.UserProfileUpdateUtil;
import com.selvara.gome.glogin.view.GLoginCountDownTimer;
import com.selvara.gome.glogin.view.PassWordEditext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 手机号码验证页
 */
public class InputCodeActivity extends BaseCommonActivity {

    private TitleBar mTitlebar;
    private PassWordEditext edi_code;
    /**
     * The raw number from the launching intent. It is sent as login_name in both the SMS and login
     * requests.
     */
    private String phone;
    private TextView tv_tag_phone;
    private TextView tv_count_down;
    private GLoginCountDownTimer loginCountDownTimer;
    /**
     * Spaced display form of phone, for example 13812345678 becomes 138 1234 5678. It stays null
     * when no phone extra was given.
     */
    private String phonetype;
    /**
     * When true, a successful login opens the main page. It is also handed back to
     * UserLoginActivity as is_open.
     */
    private boolean isOpen;
    /**
     * When true and isOpen is false, a successful login only finishes this screen with RESULT_OK.
     */
    private boolean webActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.glogin_activity_input_code;
    }

    @Override
    protected void initView() {
        this.phone = getIntent().getStringExtra("phone");
        this.isOpen = getIntent().getBooleanExtra("isOpen", false);
        MethodUtils.e("isopen="+ isOpen);
        this.webActivity = getIntent().getBooleanExtra("web_activity", false);
        tv_tag_phone = findViewById(R.id.tv_tag_phone);
        tv_count_down = findViewById(R.id.tv_count_down);
        edi_code = findViewById(R.id.edi_code);
        // The full code goes straight to LoginApp as soon as the field reports input complete.
        edi_code.setOnInputFinishListener(new PassWordEditext.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputcode) {
                LoginApp(inputcode);
            }
        });

        mTitlebar = findViewById(R.id.title_bar_view);
        // Because onBackPressed does nothing, this button is the way out. It restarts
        // UserLoginActivity in SMS-login mode, carrying isOpen, and then closes this screen.
        mTitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserLoginActivity.class);
                intent.putExtra("business_type_key", "smsLogin");
                intent.putExtra("is_open", isOpen);
                mContext.startActivity(intent);
                finish();
            }
        })
                //设置左边图标
                .setLeftImageResource(R.drawable.common_nav_return);

        if (!TextUtils.isEmpty(phone)) {
            // Requires a number of at least 7 characters, otherwise substring throws. The parts
            // are split 3, 4, then the rest.
            String phone1 = phone.substring(0, 3);
            String phone2 = phone.substring(3, 7);
            String phone3 = phone.substring(7, phone.length());

            phonetype = phone1 + " " + phone2 + " " + phone3;
        }
        String tag = "验证码已通过短信发送至+86 ";
        // The span start of 11 in the next call counts the eleven Chinese characters before "+86".
        // Editing the tag text means moving that index too.
        SpannableString spanBuilder = new SpannableString(tag + phonetype);
        // colour from "+86 " onwards
        spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff8109)), 11, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tag_phone.append(spanBuilder);

        // A disabled view delivers no clicks, so the resend listener only runs once the label is
        // enabled again.
        tv_count_down.setEnabled(false);
        tv_count_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend reuses initData, which requests a new code and starts a fresh timer if
                // the request succeeds.
                initData();
            }
        });
    }

    /**
     * 登录
     *
     * @param code 验证码
     */
    private void LoginApp(String code) {
        UserSmsLoginRequest loginRequest = new UserSmsLoginRequest();
       // For this SMS login, scene and auth_channel are both fixed to "0".
       loginRequest.scene = "0";
       loginRequest.valid_code = code;
       loginRequest.login_name = phone;
       loginRequest.auth_channel = "0";
        GLoginRequest.requestUserSmsLogin(mContext, loginRequest, new GLoadingCallBack<UserProfileBean>(mContext) {
            @Override
            public void onSuccess(String code, UserProfileBean data) {
                // A null body on success does nothing, so the user stays on this screen with no
                // message.
                if (null != data) {
                    loadUserInfo(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                if (!TextUtils.isEmpty(errorMsg))
                    MethodUtils.myToast(mContext, errorMsg);
                else
                    MethodUtils.myToast(mContext, "登录报错信息");
            }
        });
    }

    /**
     * 调用登录成功后就需要调用 获取用户信息的接口
     */
    private void loadUserInfo(UserProfileBean userProfileBean) {
        // If either uid or token is missing, no request is made and no message is shown.
        if (!TextUtils.isEmpty(userProfileBean.uid) && !TextUtils.isEmpty(userProfileBean.token)){
            UserInfoRequest infoRequest = new UserInfoRequest();
            // Use the fresh login credentials instead of the GlobalConfig values the bean starts
            // with.
            infoRequest.token = userProfileBean.token;
            infoRequest.uid = userProfileBean.uid;
            GLoginRequest.requestGetUserInfo(mContext, infoRequest, new GJsonCallBack<UserProfileBean>(mContext) {

                @Override
                public void onSuccess(String code, UserProfileBean data) {

                    if (data != null) {
                        // Saved first, so GlobalConfig.isLogin is already true when the event is
                        // posted and the next screen opens.
                        saveUserInfo(data);
                        setResult(RESULT_OK);
                        EventBusUtil.post(new EventMessage<String>(1118481, "登陆成功"));
                        // On this path finish is not called, so this screen stays below the main
                        // page.
                        if (isOpen) {
                            MethodUtils.e("isopen=jumpToMain");
                            jumpToMain();
                        } else {
                            MethodUtils.e("isopen=else");
                            // Web-launched logins skip LoginUtils.toActivity and just return
                            // RESULT_OK to their caller.
                            if (!webActivity){
                                LoginUtils.toActivity();
                            }
                            finish();
                        }
                    } else {
                        MethodUtils.myToast(mContext, "获取用户信息失败");
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                    MethodUtils.e("errorCode="+errorCode+"errorResult="+errorResult+"errorMsg="+errorMsg);
                    if (!TextUtils.isEmpty(errorMsg))
                        MethodUtils.myToast(mContext, errorMsg);
                    else
                        MethodUtils.myToast(mContext, "获取用户信息失败");
                }
            });

        }
    }

    /**
     * Ignores null input. Otherwise it sets the global login flag and then hands the profile to
     * UserProfileUpdateUtil.
     */
    public void saveUserInfo(UserProfileBean userInfo) {
        if (userInfo != null) {
            GlobalConfig.isLogin = true;
            UserProfileUpdateUtil.saveUserInfo(userInfo);
        }
    }

    @Override
    protected void initData() {
        SendSmsRequest sendSmsRequest = new SendSmsRequest();
        sendSmsRequest.login_name = phone;
        // For this request, sms_ident is always the fixed value sms_identifying.
        sendSmsRequest.sms_ident = "sms_identifying";
        GLoginRequest.requestGetSms(mContext, sendSmsRequest, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String message) {
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the label as it was.
                loginCountDownTimer = new GLoginCountDownTimer(InputCodeActivity.this, tv_count_down);
                loginCountDownTimer.start();
                MethodUtils.e(message);
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                if (!TextUtils.isEmpty(errorMsg))
                    MethodUtils.myToast(mContext, errorMsg);
                MethodUtils.e(errorResult);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops ticking against the label after the activity is gone.
        if (loginCountDownTimer != null) {
            loginCountDownTimer.cancel();
            loginCountDownTimer = null;
        }
        super.onDestroy();
    }

    public static boolean isMobileNO(String phone) {
        // Matches exactly 11 digits where the first is 1. For example, 13812345678 passes and
        // 23812345678 fails.
        Pattern p = Pattern.compile("^(1[0-9])\\d{9}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    private void jumpToMain() {
        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, R.string.main_page_host);
        // The intent is started only if some activity resolves it. Otherwise nothing happens and
        // this screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        MethodUtils.e("onBackPressed");
        //不处理返回键
    }
}
