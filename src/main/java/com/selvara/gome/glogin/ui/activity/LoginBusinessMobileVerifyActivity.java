/*
 * Collects a phone number, and optionally a password or an SMS code, behind a 下一步 button that one
 * shared text watcher enables only while the inputs look complete. initView binds every view,
 * reads the "business_type_key" extra into paramsFrom for subclasses, and wires the agreement
 * links, the back arrow and both buttons. goNext checks the number's format and then calls
 * sendSms, which is an empty hook here. doBusiness only enforces the agreement checkbox, so
 * subclasses extend it and sendSms with the real work. initPassKeyBoard adds a password field and
 * joins it to the same watcher.
 */
package com.selvara.gome.glogin.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.encrypt.WTEncryKeyBorad;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.CharUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.ui.LoginBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册第一步：
 * 找回密码第一步：输入手机
 * 用户绑定手机号
 */

public class LoginBusinessMobileVerifyActivity extends LoginBaseActivity {
    protected LinearLayout llPhone;
    protected LinearLayout llVerifyCode;
    protected TextView tvSendSms;
    protected EditText et_verify_code;
    protected EditText etPhone;
    protected CheckBox checkBox;
    protected TextView tv_deals;
    protected TextView tv_left;
    protected TextView tv_right;
    protected TextView login_tag;
    /**
     * 密码
     */
    protected LinearLayout llPass;
    /**
     * Value of the "business_type_key" extra, read in initView and null when the starter sent
     * none; subclasses switch the screen's texts on it.
     */
    protected String paramsFrom;
    protected WTEncryKeyBorad encryptKeybroad;
    protected EditText loginPwd;
    /**
     * 登录标题
     */
    protected TextView tv_content_type;
    protected TextView tv_forget_pass;
    /**
     * 下一步
     */
    protected Button goNext;
    protected String phone;
    protected LinearLayout ll_agreement_container;
    /**
     * Read by isVerifyScene, where 0 means the code scene; it starts at 0.
     */
    protected int checkType = 0;
    /**
     * 监听手机号码文本改变
     */
    private TextWatcher login_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after every edit of the phone, code or password field, because all three share this
        // watcher, and recomputes goNext from scratch each time. Only lengths are checked here;
        // the number's format is checked on click.
        @Override
        public void afterTextChanged(Editable s) {
            MethodUtils.e("2313=" + llPass.getVisibility());
            // The password branch reads loginPwd, which exists only after initPassKeyBoard, the
            // same method that makes llPass visible.
            if (llPass.getVisibility() == View.VISIBLE) {
                // The trimmed length must be exactly 11: "13800138000" enables the button, while
                // ten or twelve characters disable it. trim strips only the ends, so inner spaces
                // count toward the 11.
                if (etPhone != null && etPhone.getText().toString().trim().length() == 11
                        && !loginPwd.getText().toString().trim().equals("")) {
                    goNext.setBackgroundColor(getResources().getColor(R.color.color_ff8109));
                    goNext.setEnabled(true);

                } else {
                    goNext.setBackgroundColor(getResources().getColor(R.color.color_FFD9B5));
                    goNext.setEnabled(false);
                }

            } else {
                // With no password row only the phone matters. An edit in the code field also
                // lands here, so the keyboard is hidden on any watched edit while the phone holds
                // 11 characters.
                if (etPhone != null && etPhone.getText().toString().trim().length() == 11) {

                    //当输入值符合规则时候，强制收起键盘
                    hideInputMethodManager();
                    goNext.setBackgroundColor(getResources().getColor(R.color.color_ff8109));
                    goNext.setEnabled(true);
                } else {
                    goNext.setBackgroundColor(getResources().getColor(R.color.color_FFD9B5));
                    goNext.setEnabled(false);
                }

            }

        }

    };

    /**
     * The layout holds both the code row and the password container; each screen chooses which of
     * them to show.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.glogin_activity_input_phone_pass;
    }

    @Override
    public void initView() {
        super.initView();
        // Read before any view is bound, so subclasses can use it right after super.initView
        // returns.
        paramsFrom = getIntent().getStringExtra("business_type_key");
        tv_content_type = (TextView) findViewById(R.id.tv_content_type);
        goNext = (Button) findViewById(R.id.go_next);
        llPhone = (LinearLayout) findViewById(R.id.ll_container_phone);
        llVerifyCode = (LinearLayout) findViewById(R.id.ll_container_verify_code);
        tvSendSms = (TextView) findViewById(R.id.tv_get_code);
        et_verify_code = (EditText) findViewById(R.id.et_verify_code);
        etPhone = (EditText) findViewById(R.id.et_phone);
        ll_agreement_container = (LinearLayout) findViewById(R.id.ll_agreement_container);

        llPass = (LinearLayout) findViewById(R.id.ll_container_pass_01);

        checkBox = (CheckBox) findViewById(R.id.checkbox);
        tv_deals = (TextView) findViewById(R.id.tv_deals);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        // Both agreement links open the shared web screen through JumpIntentBridgeUtil, passing
        // the page URL, a title and isShow.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(JumpIntentBridgeUtil.jumpIntent(LoginBusinessMobileVerifyActivity.this, R.string.car_bin_web)
                        .putExtra("url", GCommonApi.h5_user)
                        .putExtra("isShow", true)
                        .putExtra("title", "用户授权协议"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(JumpIntentBridgeUtil.jumpIntent(LoginBusinessMobileVerifyActivity.this, R.string.car_bin_web)
                        .putExtra("url", GCommonApi.h5_secret)
                        .putExtra("isShow", true)
                        .putExtra("title", "隐私协议"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        login_tag=(TextView)findViewById(R.id.login_tag);
        login_tag.setText("未注册的手机号验证后自动注册，我已阅读并同意");
        tv_forget_pass = (TextView) findViewById(R.id.tv_forget_pass);
        // One watcher on both fields, so an edit in either one re-evaluates goNext.
        et_verify_code.addTextChangedListener(login_TextWatcher);
        etPhone.addTextChangedListener(login_TextWatcher);

        mTitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setLeftImageResource(R.drawable.common_nav_return);
        //设置按钮不可用
        goNext.setEnabled(false);
        // The format check through CharUtil.isTelPhoneNumber comes on top of the watcher's length
        // check, because 11 characters can still be a wrong number.
        goNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (CharUtil.isTelPhoneNumber(etPhone.getText().toString().trim())) {
                    sendSms();
                } else {
                    showToast(LoginBusinessMobileVerifyActivity.this, "请输入正确手机号");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The send-code label runs doBusiness, while goNext runs sendSms. Subclasses override
        // both; RegisterStepOneActivity, which shows the code row, points them the other way.
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doBusiness();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Blocks only with a toast when the agreement row is visible and unchecked. The return leaves
     * only this method, so an override that calls super keeps running unless it checks again. With
     * the row hidden, nothing is required.
     */
    protected void doBusiness() {
        if (ll_agreement_container.getVisibility() == View.VISIBLE) {
            if (!checkBox.isChecked()) {
                MethodUtils.myToast(mContext, getStringRes(R.string.glogin_agreement));
                return;
            }
        }
    }

    /**
     * Shows llPass, inflates the password layout into it at full width, and hooks the new field to
     * login_TextWatcher so that the password branch can enable goNext.
     */
    protected void initPassKeyBoard() {
        //初始化密码键盘
        llPass.setVisibility(View.VISIBLE);
        View pwdView = View.inflate(this, R.layout.layout_login_pwd_login_wt, null);
        if (pwdView != null) {
            loginPwd = (EditText) pwdView.findViewById(R.id.input_login_pwd);
            loginPwd.setTextSize(16.0f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT);
            llPass.addView(pwdView, params);
        }
        loginPwd.addTextChangedListener(login_TextWatcher);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 是否验证码登录
     *
     * @return
     */
    public boolean isVerifyScene() {
        return checkType == 0;
    }

    /**
     * 验证手机号码
     *
     * @param phone 手机号码
     * @return 是否为合法手机
     */
    public static boolean isMobileNO(String phone) {
        // Matches the whole string as 11 digits starting with 1: "13800138000" passes, while
        // "23800138000" and "1380013800" fail. The pattern is compiled anew on each call, and a
        // null phone throws in matcher.
        Pattern pattern = Pattern.compile("^(1[0-9])\\d{9}");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Empty hook. goNext reaches it only after the format check, and subclasses put the SMS
     * request here.
     */
    protected void sendSms() {

    }

}
