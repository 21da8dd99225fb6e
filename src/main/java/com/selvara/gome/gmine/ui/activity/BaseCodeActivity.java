/*
 * Verifies a phone number by SMS code and then sets it as the logged-in user's number. The caller
 * passes the number in the 'phone' extra and picks the heading with the 'isOpen' extra. initData
 * sends the SMS and also acts as the resend action of the countdown label. After each successful
 * send, a GLoginCountDownTimer is started on that label. updateMobile runs from the finish
 * callback of PassWordEditext and reports success to the caller through the result code.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.glogin.api.GLoginRequest;
import com.selvara.gome.glogin.entity.requestbean.SendSmsRequest;
import com.selvara.gome.glogin.view.GLoginCountDownTimer;
import com.selvara.gome.glogin.view.PassWordEditext;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserUpdateRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BaseCodeActivity extends BaseCommonActivity {

    private TextView tagPhone;
    private TextView timeCountDown;
    private PassWordEditext passCode;
    private String phone;
    private String phoneFormat;

    private AppCompatTextView minePhoneTitle;

    private TitleBar mTitlebar;
    /**
     * A new timer replaces this one on each successful send, and onDestroy cancels the latest.
     */
    private GLoginCountDownTimer countDownTimer;

    //true 绑定新手机号   false  更换手机号
    private boolean isOpen = false;

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        tagPhone = findViewById(R.id.tv_tag_phone);
        timeCountDown = findViewById(R.id.tv_count_down);
        passCode = findViewById(R.id.edi_code);
        minePhoneTitle = findViewById(R.id.mine_update_title);

        if (isOpen) {
            minePhoneTitle.setText("绑定新手机号");
        } else {
            minePhoneTitle.setText("更换手机号");
        }
        // No length check is made here, so PassWordEditext alone decides when the code is
        // complete.
        passCode.setOnInputFinishListener(s -> BaseCodeActivity.this.updateMobile(s));

        mTitlebar = (TitleBar) findViewById(R.id.title_bar_view);
        mTitlebar.setLeftLayoutClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (!TextUtils.isEmpty(phone)) {
            // The number is grouped as 3, 4 and the rest; for example, '12345678901' becomes '123
            // 4567 8901'. The number needs at least 7 characters.
            phoneFormat = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
        }
        SpannableString spannableString = new SpannableString("验证码已通过短信发送至+86 " + phoneFormat);
        // Index 11 is the length of the Chinese prefix, so the colour covers '+86 ' and the
        // formatted number.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff8109)), 11, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps any text the layout already gave the label, and adds the coloured message
        // after it.
        tagPhone.append(spannableString);

        // The label starts disabled, so a tap before the first send does nothing. The label is
        // handed to a new GLoginCountDownTimer on each successful send.
        timeCountDown.setEnabled(false);
        timeCountDown.setOnClickListener(view -> {
            // Resend reuses initData, which asks for a fresh code and starts a new timer on
            // success.
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Sends a code to the number, and on success runs the countdown on the resend label.
     */
    @Override
    protected void initData() {
        SendSmsRequest request = new SendSmsRequest();
        request.login_name = phone;
        request.sms_ident = "sms_identifying";
        GLoginRequest.requestGetSms(mContext, request, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String message) {
                // The timer starts only after the server accepts the send, so a failed send leaves
                // the label as it was.
                countDownTimer = new GLoginCountDownTimer(BaseCodeActivity.this, timeCountDown);
                countDownTimer.start();
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_update_mobile_code;
    }

    /**
     * Changes the logged-in user's number to this one with its code. On success the screen
     * finishes with RESULT_OK, which closes the phone screen too; a refusal shows the message.
     */
    private void updateMobile(String code) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.uid = GlobalConfig.uid;
        request.token = GlobalConfig.token;
        // login_name carries the number from the intent, while uid and token come from the global
        // session values.
        request.login_name = phone;
        request.valid_code = code;
        GMineRequest.requestUpdateUserInfo(mContext, request, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String message) {
                MethodUtils.myToast(mContext, message);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.myToast(mContext, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is null when no send has succeeded yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // This only forwards to the base class; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
