/*
 * Runs the phone-and-code step for registration, password recovery or phone binding, chosen by the
 * "business_type_key" extra. The send-code label checks the number and requests an SMS, starting a
 * countdown on the label when the request succeeds. 下一步 runs doBusiness, which checks the
 * agreement, the number and the code, then opens SetPassActivity for result 100. A RESULT_OK from
 * there finishes this screen, and onDestroy cancels any countdown still running.
 */
package com.selvara.gome.glogin.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvara.gome.gcommon.util.CharUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.R;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.SendSmsRequest;
import com.selvara.gome.glogin.view.GLoginCountDownTimer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 注册第一步：
 * 找回密码第一步：输入手机
 * 用户绑定手机号
 */

public class RegisterStepOneActivity extends LoginBusinessMobileVerifyActivity {

    /**
     * A new timer is created on each successful send; only the latest one is kept for onDestroy to
     * cancel.
     */
    private GLoginCountDownTimer loginCountDownTimer;
    private String sms_ident = "ds";

    @Override
    public void initView() {
        super.initView();
        // The code row is shown and the password row hidden, so the shared watcher takes its
        // phone-only branch.
        llVerifyCode.setVisibility(View.VISIBLE);
        llPass.setVisibility(View.GONE);
        checkType = 0;
        // The code row shows here: its label sends the code (the countdown runs on it), and
        // 下一步 goes on with the code typed.
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (CharUtil.isTelPhoneNumber(etPhone.getText().toString().trim())) {
                    sendSms();
                } else {
                    showToast(RegisterStepOneActivity.this, "请输入正确手机号");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        goNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doBusiness();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // An empty or missing extra keeps the parent's texts. An unknown value also changes
        // nothing, because changeLayout matches only three strings.
        if (!TextUtils.isEmpty(paramsFrom)) {
            changeLayout();
        }

    }

    /**
     * Each case sets the title and whether the agreement row shows, and that visibility decides
     * whether doBusiness asks for the checkbox: recovery hides the row, while binding and
     * registration show it.
     */
    private void changeLayout() {
        if ("findPassOne".equals(paramsFrom)) {
            //找回密码
            tv_content_type.setText(getStringRes(R.string.glogin_forget_password));
            //处理右边布局
            mTitlebar.setRightLayoutVisibility(View.GONE);
            tv_forget_pass.setText(getStringRes(R.string.glogin_un_receive_verify_code));
            tv_forget_pass.setVisibility(View.VISIBLE);
            ll_agreement_container.setVisibility(View.GONE);
        } else if ("user_bind_mobile".equals(paramsFrom)) {
            //用户绑定手机号
            tv_content_type.setText(getStringRes(R.string.glogin_bind_phone));
            mTitlebar.setRightLayoutVisibility(View.GONE);
            tv_forget_pass.setVisibility(View.GONE);
            ll_agreement_container.setVisibility(View.VISIBLE);
        } else if ("user_register".equals(paramsFrom)) {
            //注册
            tv_content_type.setText(getStringRes(R.string.glogin_user_register));
            tv_forget_pass.setVisibility(View.GONE);
            ll_agreement_container.setVisibility(View.VISIBLE);
            //设置右边按钮
            mTitlebar.setRightLayoutVisibility(View.VISIBLE).setRightTitle(getStringRes(R.string
                    .glogin_sms_login))
                    .setRightLayoutClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Finishes with result code 201 for the starting screen to act on.
                            setResult(201);
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }
    }

    @Override
    protected void doBusiness() {
        super.doBusiness();
        // The parent's agreement gate only toasts; the phone and the code are checked here.
        if (ll_agreement_container.getVisibility() == View.VISIBLE && !checkBox.isChecked()) {
            return;
        }
        // This is the same format check as the send-code label, because the number may have
        // changed after the code was sent.
        if (!CharUtil.isTelPhoneNumber(etPhone.getText().toString().trim())) {
            showToast(RegisterStepOneActivity.this, "请输入正确手机号");
            return;
        }
        String smsCode = et_verify_code.getText().toString().trim();
        // Only emptiness is checked; the code's value goes on to SetPassActivity as valid_code.
        if (TextUtils.isEmpty(smsCode)) {
            showToast(RegisterStepOneActivity.this, getStringRes(R.string.glogin_input_code));
            return;
        }
        if (!TextUtils.isEmpty(sms_ident)) {
            // Recovery, binding and registration all go on as "findPassTwo", so SetPassActivity
            // titles the screen 忘记密码. Request code 100 is matched in onActivityResult.
            Intent intent = new Intent(mContext, SetPassActivity.class);
            intent.putExtra("business_type_key", "findPassTwo");
            intent.putExtra("login_name", etPhone.getText().toString().trim());
            intent.putExtra("valid_code", smsCode);
            intent.putExtra("sms_ident", sms_ident);
            startActivityForResult(intent, 100);
        }
    }


    /**
     * Reached only after the label's format check. The countdown on tvSendSms starts only on
     * success; a failure logs the result and shows the server's message.
     */
    @Override
    protected void sendSms() {
        super.sendSms();
        //发送验证码
        final SendSmsRequest request = new SendSmsRequest();
        request.login_name = etPhone.getText().toString().trim();
        request.sms_ident = "sms_identifying";
        GLoginRequest.requestGetSms(mContext, request, new GLoadingCallBack<String>(mContext) {

            @Override
            public void onSuccess(String message, String response) {

                loginCountDownTimer = new GLoginCountDownTimer(RegisterStepOneActivity.this, tvSendSms);
                loginCountDownTimer.start();

                MethodUtils.e(response);

            }

            @Override
            public void onFailure(String errorCode, String result, String message, Exception exception) {
                MethodUtils.e(result);
                showToast(RegisterStepOneActivity.this, message);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new password is set: back to the login screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null when no send has succeeded; otherwise this stops the countdown bound to tvSendSms
        // before teardown.
        if (loginCountDownTimer != null) {
            loginCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
