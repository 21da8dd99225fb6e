/*
 * First step of adding a bank card: the user types a name, a card number and an ID number. The
 * next button stays disabled until all three fields are long enough. Tapping next sends the card
 * number and the stored merchant number for card bin recognition. On success the name and ID are
 * checked, and the recognition JSON plus the typed values go to ZAddBankCardMsgActivity. When that
 * screen returns RESULT_OK, this one passes the same result to its caller and closes, so both
 * steps leave together.
 */
package com.elvitec.business.cashiersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.request.BankRecognizeRequest;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class ZAddBankCardActivity extends GBaseCommonActivity {
      EditText editBankCardName;
      EditText inputCardNum;
      EditText inputIdCard;
      Button btnNext;
     /**
      * Set when recognition is requested and read back in toAddCardMessage, so the number
      * forwarded is the one sent for recognition even if the field is edited while the request
      * runs.
      */
     private String cardNum;



    @Override
    protected void initView() {
        editBankCardName = findViewById(R.id.add_bank_card_name);
        inputIdCard = findViewById(R.id.add_id_num);
        inputCardNum = findViewById(R.id.add_card_num);
        btnNext = findViewById(R.id.btn_next);
        // One watcher serves all three fields because it re-reads every field each time rather
        // than using the edited text.
        editBankCardName.addTextChangedListener(next_extWatcher);
        inputCardNum.addTextChangedListener(next_extWatcher);
        inputIdCard.addTextChangedListener(next_extWatcher);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestCardRecognize();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_support_card_list).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(new Intent(mContext,SupportBankListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


/***
 * 卡bin识别
 */
private void requestCardRecognize() {
    cardNum = inputCardNum.getText().toString().trim();

    BankRecognizeRequest request = new BankRecognizeRequest();
    request.bank_account = cardNum;
    // ZConstants.merchantNum is a static field that ZCashierActivity fills from its launch JSON,
    // so this screen depends on that launch having happened.
    request.merchant_number = ZConstants.merchantNum;

    GcommonRequest.requestBankCardRecognize(mContext,request, new GLoadingCallBack<String>(mContext) {
        @Override
        public void onSuccess(String reason, String data) {
            // A null body is ignored: there is no toast and no navigation.
            if (data != null) {
            toAddCardMessage(data);
            }
        }

        @Override
        public void onFailure(String reason, String code, String msg, Exception e) {
            if (!TextUtils.isEmpty(msg)) {
                GMethodUtils.myToast(ZAddBankCardActivity.this.mContext,msg);
            }

        }
    });
}

    /***
     * 跳转到填短信验证
     */
    private void toAddCardMessage(String data){
        String username = editBankCardName.getText().toString().trim();
        // This check uses trimmed text while the watcher counts raw length, so a name of only
        // spaces enables the button but is stopped here.
        if (TextUtils.isEmpty(username)){
            GMethodUtils.myToast(mContext,"请输入姓名");
            return;
        }

        String cardId = inputIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardId)){
            GMethodUtils.myToast(mContext,"请输入身份证号");
            return;
        }

        // card_type comes from the recognition JSON; an empty value leads to the card-recognition
        // error toast below.
        String cardType = JsonUtils.getJsonVaule(data,"card_type");

        if (!TextUtils.isEmpty(cardType)){
            Intent intent = new Intent(mContext, ZAddBankCardMsgActivity.class);
            // These extra keys must match the ones ZAddBankCardMsgActivity reads in initData.
            intent.putExtra("result",data);
            intent.putExtra("user_name",username);
            intent.putExtra("cardNum",cardNum);
            intent.putExtra("idCardNum",cardId);
            startActivityForResult(intent,100);
        }else {
            GMethodUtils.myToast(mContext,"卡识别错误");
        }
    }

    // 输入框改变监听事件
     private TextWatcher next_extWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button needs a name of at least 1 character, a card number of at least 9 and an
            // ID of at least 15, counted untrimmed. For example, a name with a 16-digit card and
            // an 18-digit ID enables it, while a 14-character ID keeps it disabled.
            if (editBankCardName.getText().toString().length() > 0 && inputCardNum.getText().toString().length() >= 9 && inputIdCard.getText().toString().length() >= 15) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the message screen started in toAddCardMessage. Its result code and
        // intent are forwarded upward unchanged, and then this screen closes.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            setResult(resultCode,data);
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_add_bank;
    }
}
