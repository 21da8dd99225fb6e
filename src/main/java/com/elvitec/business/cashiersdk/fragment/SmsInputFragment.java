/*
 * Collects a six-digit SMS code to verify a bank card and reports the outcome to the host. Once
 * setData has supplied the request, the first lazy load sends an SMS and starts a resend countdown
 * on the send link. The send link requests another SMS. The next button, or the keyboard's search
 * action, puts the code into the same request object and submits it. The result goes to the
 * IBindCardCallBack, and failures are also shown as a toast.
 */
package com.elvitec.business.cashiersdk.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.entity.request.SendSignSmsRequest;
import com.elvitec.business.cashiersdk.entity.request.VerifySignSmsRequest;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.elvitec.business.cashiersdk.view.ResendCountDownTimer;
import com.elvitec.business.cashiersdk.view.dialog.TipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SmsInputFragment extends ZBaseLazyFragment implements TextWatcher, TextView.OnEditorActionListener {

    /**
     * Shows the masked mobile number when the request carries one.
     */
    private TextView tv_sms_tip;
    /**
     * Stored by its setter; nothing shown here calls it.
     */
    private ISmsInputFinishCallback mISmsInputFinish;
    EditText inputSms;
    Button btnNext;
    TextView tvSendSmsCode;
    /**
     * Countdown on the resend link; replaced after each successful send and cancelled in
     * onDestroy.
     */
    private ResendCountDownTimer countDownTimer;
    private IBindCardCallBack iBindCardCallBack;
    /**
     * Built on first use and then reused, so repeated taps never stack dialogs.
     */
    TipDialog tipDialog;
    /**
     * Request supplied by setData. It is used for the tip text, copied into each send request, and
     * receives the entered code before verification, so it must be set before the view and data
     * are initialised.
     */
    VerifySignSmsRequest params;

    @Override
    protected void initView(View view) {
        tv_sms_tip = view.findViewById(R.id.tv_sms_tip);
        inputSms = view.findViewById(R.id.input_sms);
        inputSms.addTextChangedListener(this);
        tvSendSmsCode = view.findViewById(R.id.tv_send_sms);
        btnNext = view.findViewById(R.id.btn_next);
        tvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                sendSmsCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Lets the keyboard action submit the code the same way the next button does.
        inputSms.setOnEditorActionListener(this);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                commitSmsCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.tv_not_receive_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showTipDialog(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Runs only if setData came before view creation; otherwise the tip keeps its layout text.
        if (params != null && !TextUtils.isEmpty(params.mobile)) {
            tv_sms_tip.setText("已经向您的手机" + GMethodUtils.getMissPhone(params.mobile) + "发送验证短信");
        }
    }

    private void showTipDialog(int i) {
        if (tipDialog == null) {
            TipDialog.DialogConfig config = new TipDialog.DialogConfig();
            config.title = "收不到验证码";
            config.content = "1.请检查短信是否被手机安全中心拦截 \n" +
                    "2.如果银行预留手机号变更，请重新绑定\n " +
                    "3.获取更多帮助，请拨打客服电话4001234567";
            config.imgRes = -1;
            config.gravity = Gravity.LEFT;
            tipDialog = new TipDialog(mContext, config);
        }
        // Avoids calling show again while the dialog is already on screen.
        if (!tipDialog.isShowing())
            tipDialog.show();
    }

    private void sendSmsCode() {
        // Without the verify request there is no card data to send from, so the tap does nothing.
        if (params == null)
            return;
        SendSignSmsRequest request = new SendSignSmsRequest();
        request.bank_account = params.bank_account;
        request.merchant_number = params.merchant_number;
        request.mobile = params.mobile;
        request.user_id = params.user_id;
        request.user_name = params.user_name;
        request.order_number = params.order_number;
        request.cert_code = params.cert_code;
        request.cert_type = params.cert_type;
        GcommonRequest.requestBankCardSendSms(mContext, request, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String code, String data) {
                // Cancelling the old timer first stops two countdowns from writing to the same
                // link after a quick resend.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                countDownTimer = new ResendCountDownTimer(tvSendSmsCode);
                countDownTimer.start();
            }

            @Override
            public void onFailure(String code, String data, String message, Exception e) {
                // Failures with an empty message are silent.
                if (!TextUtils.isEmpty(message))
                    GMethodUtils.myToast(mContext, message);
            }
        });
    }

    /**
     * Must be called before the fragment loads, because initView and initData both read these
     * params.
     */
    public void setData(VerifySignSmsRequest params) {
        this.params = params;
    }

    /**
     * Cancels the countdown so it does not keep updating a view that is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getResource() {
        return R.layout.z_fragment_lay_input_sms;
    }

    /**
     * Called once per lazy load by the base class, so the first SMS goes out automatically when
     * the page first loads.
     */
    @Override
    protected void initData() {
        super.initData();
        sendSmsCode();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Only the search action submits. True is returned for every action, so the field consumes all
     * editor actions.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            commitSmsCode();
        }
        return true;
    }

    private void commitSmsCode() {
        // The code is trimmed and must be exactly six characters, matching the rule that enables
        // the next button.
        String smsCode = inputSms.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
            GMethodUtils.myToast(getContext(), "请输入短信验证码");
            return;
        }
        if (params != null) {
            // Writes into the shared request object, so a later send reuses it with this code
            // still set.
            params.sms_verification_code = smsCode;
            GcommonRequest.requestBankCardVerifySms(mContext, params, new GLoadingCallBack<String>(mContext) {
                @Override
                public void onSuccess(String code, String data) {
                    // Both branches report success to the callback. A null body passes a null
                    // token and also shows a toast.
                    if (data != null) {
                        if (iBindCardCallBack != null) {
                            iBindCardCallBack.onBindCardResponse(data, true);
                            return;
                        }
                    }  else  {
                        if (iBindCardCallBack != null) {
                            iBindCardCallBack.onBindCardResponse(null, true);
                        }
                        GMethodUtils.myToast(mContext, "资产id为空");
                    }
                }

                // The toast here is shown even when the message is empty.
                @Override
                public void onFailure(String code, String data, String message, Exception e) {
                    if (iBindCardCallBack != null) {
                        iBindCardCallBack.onBindCardResponse(null, false);
                    }
                    GMethodUtils.myToast(mContext, message);
                }
            });
        }
    }

    /**
     * Example: "12345 " trims to length 5, so the button is disabled; "123456" enables it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (inputSms.getText().toString().trim().length() == 6) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }


    public void setmISmsInputFinish(ISmsInputFinishCallback mISmsInputFinish) {
        this.mISmsInputFinish = mISmsInputFinish;
    }

    public void setiBindCardCallBack(IBindCardCallBack iBindCardCallBack) {
        this.iBindCardCallBack = iBindCardCallBack;
    }

    public interface ISmsInputFinishCallback {
        void inputFinish(String smsCode);
    }

    public interface IBindCardCallBack {
        /**
         * Receives the verify response body as the token, or null when there is none or the call
         * failed; bindStatus is false only on request failure.
         */
        void onBindCardResponse(String token, boolean bindStatus);
    }
}
