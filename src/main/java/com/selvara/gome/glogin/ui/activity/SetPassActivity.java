/*
 * Lets the user type a new password twice on two secure keyboards and sends both as MD5 values,
 * together with the phone, the code and the identifier from the previous step. initView builds the
 * two fields and points 下一步 at findPass, while initData reads the intent values and sets the
 * title. One text watcher strips CJK ideographs from both fields and enables 下一步 only while each
 * field holds 6 to 18 characters. On success the screen finishes with RESULT_OK, which
 * RegisterStepOneActivity takes as its cue to finish too.
 */
package com.selvara.gome.glogin.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dornezo.passguard.PassGuardEdit;

import com.selvara.gome.gcommon.encrypt.WTEncryKeyBorad;
import com.selvara.gome.gcommon.encrypt.config.WTKeyBoradConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserFindPassRequest;
import com.selvara.gome.glogin.ui.LoginBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SetPassActivity extends LoginBaseActivity {
    /**
     * 登录标题
     */
    private TextView tv_content_type;

    /**
     * 下一步密码
     */
    private Button goNext;
    /**
     * 密码
     */
    private LinearLayout llPass, llpass1;
    private WTEncryKeyBorad encryptKeybroad;
    private WTEncryKeyBorad encryptKeybroad2;
    private EditText loginPwd;
    private EditText loginPwd2;
    //传输参数
    private String paramsFrom;
    /**
     * Extras from the previous step, read in initData and sent unchanged by findPass; each is null
     * if absent.
     */
    private String login_name;
    private String sms_ident;
    private String valid_code;


    @Override
    protected int getContentViewId() {

        return R.layout.glogin_activity_input_set_pass;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content_type = (TextView) findViewById(R.id.tv_content_type);
        goNext = (Button) findViewById(R.id.go_next);
        llPass = (LinearLayout) findViewById(R.id.ll_container_pass_01);
        llpass1 = (LinearLayout) findViewById(R.id.ll_container_pass_02);


        // Each field is hooked to textWatcher here. textWatcher is already set, because field
        // initializers run at construction, before initView.
        initKeyBoard();
        goNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                findPass();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * Builds two identical password rows. Each inflated input_login_pwd must be a PassGuardEdit,
     * or the cast throws ClassCastException.
     */
    private void initKeyBoard() {
        View pwdView = View.inflate(this, R.layout.layout_login_pwd_login_wt, null);
        if (pwdView != null) {
            loginPwd = (EditText) pwdView.findViewById(R.id.input_login_pwd);
            loginPwd.setTextSize(16.0f);
            loginPwd.setHint("请设置密码");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT);
            llPass.addView(pwdView, params);
        }

        loginPwd.addTextChangedListener(textWatcher);

        encryptKeybroad = new WTEncryKeyBorad((PassGuardEdit) loginPwd, this);
        encryptKeybroad.setEncryptType(5);
        // The pattern requires a letter or underscore first, then 5 to 17 letters, digits or
        // underscores, 6 to 18 characters in all: "a12345" fits, "1abcde" does not. The watcher
        // enables 下一步 on the same 6 to 18 bounds.
        encryptKeybroad.setKeyBoradConfig(new WTKeyBoradConfig(18, true, false, false, true, "", PassGuardEdit
                .KEY_NONE_CHAOS,
                "^[a-zA-Z_]\\w{5,17}$"));

        //第二个密码键盘
        View pwdView2 = View.inflate(this, R.layout.layout_login_pwd_login_wt, null);
        if (pwdView2 != null) {
            loginPwd2 = (EditText) pwdView2.findViewById(R.id.input_login_pwd);
            loginPwd2.setTextSize(16.0f);
            loginPwd2.setHint("请再次输入密码");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT);
            llpass1.addView(pwdView2, params);
        }
        loginPwd2.addTextChangedListener(textWatcher);


        // Same setup as the first keyboard, so both entries follow one rule.
        encryptKeybroad2 = new WTEncryKeyBorad((PassGuardEdit) loginPwd2, this);
        // 设置加密
        encryptKeybroad2.setEncryptType(5);
        // 设置键盘信息
        encryptKeybroad2.setKeyBoradConfig(new WTKeyBoradConfig(18, true, false, false, true, "", PassGuardEdit
                .KEY_NONE_CHAOS,
                "^[a-zA-Z_]\\w{5,17}$"));

    }

    /**
     * Sends the new password, twice (the MD5 of what was typed on each keyboard; the fields hold
     * only the "*" mask), with the phone and the code of the first step. On success
     * the screen finishes with RESULT_OK; a refusal shows the server's message.
     */
    private void findPass() {
        UserFindPassRequest request = new UserFindPassRequest();
        request.login_name = login_name;
        request.sms_ident = sms_ident;
        request.valid_code = valid_code;
        // Both MD5 values come from the keyboards, not the EditTexts. The two entries are not
        // compared before sending, and login_name, sms_ident and valid_code rely on initData
        // having filled them.
        request.pass_word = encryptKeybroad.getMd5();
        request.pass_again = encryptKeybroad2.getMd5();
        GLoginRequest.requestUserFindPass(mContext, request, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String message) {
                // RESULT_OK reaches RegisterStepOneActivity under request code 100.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }

    static public String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    //监听两编辑框
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are filtered on any edit of either one. setText re-enters this watcher,
            // but the second pass finds nothing to strip, so it stops; the cursor is then put back
            // at the end.
            String editable1 = loginPwd.getText().toString();
            String editable2 = loginPwd2.getText().toString();
            String str1 = stringFilter(editable1.toString());
            String str2 = stringFilter(editable2.toString());
            if (!editable1.equals(str1)) {
                loginPwd.setText(str1);
                //设置新的光标所在位置
                loginPwd.setSelection(str1.length());
            }
            if (!editable2.equals(str2)) {
                loginPwd2.setText(str2);
                //设置新的光标所在位置
                loginPwd2.setSelection(str2.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the raw field length with inclusive bounds: 6 and 18 enable the button, while
            // 5 or 19 in either field disables it.
            if (loginPwd.getText().length() >= 6 && loginPwd.getText().length() <= 18 && loginPwd2.getText().length()
                    >= 6 && loginPwd2.getText().length() <= 18) {
                goNext.setEnabled(true);
            } else {
                goNext.setEnabled(false);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Needs tv_content_type from initView, so initView must have run first.
        paramsFrom = getIntent().getStringExtra("business_type_key");
        login_name = getIntent().getStringExtra("login_name");
        valid_code = getIntent().getStringExtra("valid_code");
        sms_ident = getIntent().getStringExtra("sms_ident");
        if (!TextUtils.isEmpty(paramsFrom)) {
            // Any other non-empty value titles the screen 设置密码; an empty extra leaves the layout's
            // own title.
            if (paramsFrom.equals("findPassTwo")) {
                tv_content_type.setText("忘记密码");
            } else {
                tv_content_type.setText("设置密码");
            }
        }

    }
}
