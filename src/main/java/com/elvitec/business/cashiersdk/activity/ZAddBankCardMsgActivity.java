/*
 * Second step of adding a bank card: it reads the recognition JSON, card number, ID and name
 * passed by ZAddBankCardActivity. It shows the bank name with a savings or credit label and asks
 * for the phone number the bank has on file. With an 11-character phone and the agreement box
 * ticked, next builds a signing request from those values and the shared ZConstants order and user
 * fields. It then shows InputSmsDialog, which reports back through onBindCardResponse. Depending
 * on that response, the screen closes with RESULT_OK, either at once or after a payment-password
 * web page returns OK.
 */
package com.elvitec.business.cashiersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.request.VerifySignSmsRequest;
import com.elvitec.business.cashiersdk.util.WapJumpUtil;
import com.elvitec.business.cashiersdk.view.dialog.InputSmsDialog;
import com.elvitec.business.cashiersdk.view.dialog.TipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class ZAddBankCardMsgActivity extends GBaseCommonActivity implements View.OnClickListener, InputSmsDialog.IBindCardCallBack {
    private EditText inputPhone;
    private Button btn_next;
    private String cardType,bank_id,bank_name;
    private String cardNum,idCardNum,user_name;
    private TextView add_bank_card_message_name_tv;
    private TipDialog tipDialog;
    private InputSmsDialog smsdialog;
    private CheckBox checkBox;

    @Override
    protected void initView() {
        findViewById(R.id.add_bank_card_message_explain_iv).setOnClickListener(this);
        add_bank_card_message_name_tv = findViewById(R.id.add_bank_card_message_name_tv);
        inputPhone = findViewById(R.id.add_bank_card_message_user_phone_et);
        btn_next = findViewById(R.id.btn_next);
        checkBox = findViewById(R.id.add_bank_card_message_cb);
        inputPhone.addTextChangedListener(watcher);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The agreement box is checked only on tap, not by the watcher. So the button can
                // be enabled while the box is unticked, and the tap then just shows a toast.
                if (checkBox.isChecked()){
                    addBankCard();
                }else {
                    GMethodUtils.myToast(mContext,"请同意服务协议");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_pay_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                jumpToWebSign("https://h5.cashier.example/protocol/agreement.html", "示例支付服务协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /***
     *  跳转到WEB
     */
    private void jumpToWebSign(String url, String title) {
        if (mContext != null) {
            // Request code 101 has no branch in onActivityResult, so coming back from the
            // agreement page changes nothing.
            startActivityForResult(WapJumpUtil.getWebIntent(mContext, url, title), 101);
        }
    }


    private void addBankCard(){
        String mobile = inputPhone.getText().toString().trim();

        VerifySignSmsRequest verifySignSmsRequest = new VerifySignSmsRequest();
        verifySignSmsRequest.mobile = mobile;
        verifySignSmsRequest.bank_account = cardNum;
        verifySignSmsRequest.card_type = cardType;
        verifySignSmsRequest.cert_code = idCardNum;
        verifySignSmsRequest.cert_type = "01";//(身份证)
        verifySignSmsRequest.merchant_number = ZConstants.merchantNum;
        // The order number and user ID come from the static fields ZCashierActivity sets at
        // launch.
        verifySignSmsRequest.order_number = ZConstants.currentOrderNumber;
        verifySignSmsRequest.user_id = ZConstants.currentUserId;
        verifySignSmsRequest.user_name = user_name;
        // A new dialog is created on each tap, with this activity as its callback, so the result
        // arrives in onBindCardResponse.
        smsdialog = new InputSmsDialog();
        smsdialog.setData(verifySignSmsRequest);
        smsdialog.setiBindCardCallBack(this);
        smsdialog.show(getSupportFragmentManager(),"dcsms");
    }

    @Override
    protected void initData() {
        // initData runs after initView, so the label view has already been found when setText is
        // called here.
        if (getIntent() != null){
            String data = getIntent().getStringExtra("result");
            cardNum = getIntent().getStringExtra("cardNum");
            idCardNum = getIntent().getStringExtra("idCardNum");
            cardType = JsonUtils.getJsonVaule(data,"card_type");
            bank_id = JsonUtils.getJsonVaule(data,"bank_id");
            bank_name = JsonUtils.getJsonVaule(data,"bank_name");
            user_name = getIntent().getStringExtra("user_name");
            // Any card_type other than "01", including a missing one, gets the credit card label;
            // for example "02" shows the bank name followed by the credit label.
            if ("01".equals(cardType)){
                add_bank_card_message_name_tv.setText(bank_name +" 储蓄卡");
            }else {
                add_bank_card_message_name_tv.setText(bank_name +" 信用卡");
            }

        }
    }


    // 输入框改变监听事件
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only exactly 11 trimmed characters enable next, so 10 or 12 disable it; the
            // characters themselves are not checked.
            if (inputPhone.getText().toString().trim().length() == 11) {
                btn_next.setEnabled(true);
            } else {
                btn_next.setEnabled(false);
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.z_activity_add_card_message;
    }



    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_bank_card_message_explain_iv){
            // Type 1 is the only type handled, and it shows the explanation of the bank-registered
            // phone number.
            showTipDialog(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * type 1手机号提示
     */
    private void showTipDialog(int type){
        // The dialog is built once with a fixed title and text and reused on later taps; the
        // isShowing check keeps it from being shown twice.
        if (tipDialog == null) {
            //对话框属性
            TipDialog.DialogConfig config = new TipDialog.DialogConfig();
            config.title = "手机号说明";
            config.content = "银行预留的手机号是办理该银行卡时所填写的手机号码。\n没有预留、手机号忘记或者已停用，可联系银行客服更新处理";
            config.imgRes = -1;
            config.gravity = Gravity.LEFT;
            tipDialog = new TipDialog(mContext,config);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tip dialog that is still open is dismissed as the screen is destroyed, so its window
        // does not outlive the activity.
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }

    @Override
    public void onBindCardResponse(String s, boolean isSign) {
        // When isSign is false, the screen stays as it is.
        if (isSign){
            // In add-card-only mode the screen closes with RESULT_OK at once and the flag is
            // cleared, so the next binding goes through the password check. finish only schedules
            // the close, so the reset after it still runs.
            if (!TextUtils.isEmpty(ZConstants.IS_ADD_BANK_ONLY)){
                setResult(Activity.RESULT_OK,new Intent());
                finish();
                ZConstants.IS_ADD_BANK_ONLY="";
                return;
            }

            // A null response with isSign true leaves the screen open.
            if (s != null){
                String isPayPassword = JsonUtils.getJsonVaule(s,"is_pay_password");
                String url = JsonUtils.getJsonVaule(s,"set_password_url");
                // "0" sends the user to the set-password page; any other value closes the screen
                // with RESULT_OK straight away.
                if ("0".equals(isPayPassword)){
                    if (!TextUtils.isEmpty(url)){
                        StringBuilder sb = new StringBuilder();
                        sb.append(url);
                        // A "?" is added only when the URL does not already end with one, and then
                        // user_id and a fixed return_url are appended. For example, a URL ending
                        // in "?" gets "user_id=<id>&return_url=..." directly. An empty URL leaves
                        // the screen open.
                        if (!url.endsWith("?")){
                            sb.append("?");
                        }
                        sb.append("user_id=").append(ZConstants.currentUserId).append("&return_url=zszzszurlsetpass://");
                        String pwdUrl = sb.toString();
                        // Request 102 is the only request code onActivityResult acts on.
                        startActivityForResult(WapJumpUtil.getWebIntent(mContext, pwdUrl, "设置支付密码"), 102);
                    }
                }else {
                    setResult(Activity.RESULT_OK,new Intent());
                    finish();
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the password page closes this screen with RESULT_OK, which
        // ZAddBankCardActivity relays under its request 100.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }

    }
}
