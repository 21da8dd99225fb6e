/*
 * Collects a real name, an ID number and a six-digit SMS code, and submits them as an identity
 * check for the user in GlobalConfig.login_name. Tapping the code label starts a
 * GLoginCountDownTimer on that label and sends the name and ID. Submitting sends the same pair
 * plus the code, and the screen finishes on success. The code request and the submit each check
 * the fields again, while WatchChange only gates the submit button on the name and ID lengths. The
 * timer is kept in a field so onDestroy can cancel it. The keyboard listener hides the heading
 * texts while the soft keyboard is open.
 */
package com.selvara.gome.gmine.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.elvitec.business.cashiersdk.view.ClearEditText;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.UserAuthCode;
import com.selvara.gome.glogin.entity.requestbean.UserAuthRequst;
import com.selvara.gome.glogin.view.GLoginCountDownTimer;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.util.ToastUtil;
import com.selvara.gome.gmine.util.helper.SoftKeyboardStateHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthenticationActivity extends BaseCommonActivity {

    private Button athentication;

    private ClearEditText nameEd;
    private ClearEditText idEd;
    private ClearEditText etCode;
    private TextView getCode;
    private RelativeLayout layout_2;
    private TextView title;
    private TextView tipsTv;
    private TitleBar titleBar;
    /**
     * A new timer is created on each accepted code tap, and only the latest one is held here for
     * onDestroy to cancel.
     */
    private GLoginCountDownTimer countDownTimer;

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.authentication_title_tv);
        tipsTv = (TextView) findViewById(R.id.authentication_tips_tv);
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        titleBar.setLeftImageResource(R.mipmap.icon_return);
        etCode = (ClearEditText)findViewById(R.id.authentication_code_edtv);
        // The back arrow closes the screen, and the tracking call records the click after finish()
        // is queued.
        titleBar.setLeftLayoutClickListener(v -> {
            this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        athentication = (Button) findViewById(R.id.authentication_btn);
        nameEd = (ClearEditText) findViewById(R.id.authentication_name_edtv);
        idEd = (ClearEditText) findViewById(R.id.authentication_id_edtv);
        // The same watcher type is attached to both the ID and name fields, so an edit to either
        // one re-evaluates the button. The code field has no watcher, so its content never affects
        // whether the button is enabled.
        idEd.addTextChangedListener(new WatchChange());
        // The button starts disabled because both fields are empty; only afterTextChanged turns it
        // on.
        athentication.setEnabled(false);
        layout_2 = (RelativeLayout) findViewById(R.id.authentication_layout);
        getCode = (TextView) findViewById(R.id.authentication_get_code);
        nameEd.addTextChangedListener(new WatchChange());
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getAuthCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        athentication.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                submitAuth();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        initSoftKeyboardState();
    }

    public void getAuthCode() {
        // The name is checked before the ID, so with both empty only the name prompt shows. Values
        // are trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(nameEd.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idEd.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身份证号码");
            return;
        }
        // The countdown starts before the request is sent, and the failure callback does not stop
        // it.
        countDownTimer = new GLoginCountDownTimer(this, getCode); // 获取验证码按钮
        countDownTimer.start();
        UserAuthCode userAuthCode = new UserAuthCode();
        userAuthCode.login_name = GlobalConfig.login_name;
        userAuthCode.cert_code = idEd.getText().toString().trim();
        userAuthCode.real_name = nameEd.getText().toString().trim();
        // Nothing happens on success. On failure the server's message is shown.
        GLoginRequest.requestGetUserAuthCode(this, userAuthCode, new GJsonCallBack<String>(mContext) {
            @Override
            public void onSuccess(String requestCode, String result) {

            }
            @Override
            public void onFailure(String requestCode, String errorCode, String errorMsg, Exception e) {
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }

    public void submitAuth(){
        if (TextUtils.isEmpty(nameEd.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idEd.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身份证号码");
            return;
        }
        // The trimmed code must be exactly six characters. For example, '12345' and '1234567' are
        // refused, and ' 123456 ' passes as '123456'. An empty code would also fail the length
        // test.
        if (TextUtils.isEmpty(etCode.getText().toString().trim()) || etCode.getText().toString().trim().length() != 6) {
            ToastUtil.showShort(this, "请输入6位验证码");
            return;
        }
        UserAuthRequst userAuthRequst = new UserAuthRequst();
        userAuthRequst.login_name = GlobalConfig.login_name;
        userAuthRequst.cert_code = idEd.getText().toString().trim();
        userAuthRequst.real_name = nameEd.getText().toString().trim();
        userAuthRequst.sms_verification_code = etCode.getText().toString().trim();
        // On success a toast is shown and the screen closes. On failure it stays open with the
        // entered values.
        GLoginRequest.requestGetUserAuth(this, userAuthRequst, new GJsonCallBack<String>(mContext) {
            @Override
            public void onSuccess(String requestCode, String result) {
                MethodUtils.myToast(mContext, "身份认证成功");
                AuthenticationActivity.this.finish();
            }
            @Override
            public void onFailure(String requestCode, String errorCode, String errorMsg, Exception e) {
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onDestroy() {
        // The field is still null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    class WatchChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This uses the raw, untrimmed lengths: the ID must be exactly 18 characters and the
            // name at least one. For example, 17 or 19 ID characters keep the button disabled.
            // Passing this gate does not skip the checks in submitAuth.
            if (idEd.length() == 18 && nameEd.length() > 0) {
                athentication.setEnabled(true);
            } else {
                athentication.setEnabled(false);
            }
        }
    }

    private void initSoftKeyboardState() {
        // The title and tips are hidden while the keyboard is up, which frees space above the
        // fields, and both reappear when it closes.
        SoftKeyboardStateHelper.setListener(this, new SoftKeyboardStateHelper.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int softKeyboardHeight) {
                title.setVisibility(View.GONE);
                tipsTv.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int softKeyboardHeight) {
                title.setVisibility(View.VISIBLE);
                tipsTv.setVisibility(View.VISIBLE);
            }
        });
    }

}
