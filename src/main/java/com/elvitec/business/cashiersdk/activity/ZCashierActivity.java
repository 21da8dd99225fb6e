/*
 * Cashier entry screen: it reads a data_json extra and copies the merchant, user and order fields
 * into static ZConstants fields. The later card and payment screens read those fields, and the
 * wx_appId extra is stored there as well. The scene extra then picks the path. "14" shows
 * OnlinePayFragment once the required fields are present, and "01" also needs the signature in
 * data_json to verify. "02" stays open and empty, and any other scene or a missing data_json
 * closes the screen at once. Pay results come in through onPayResult, which opens
 * ZPayResultActivity, and that screen's result is passed to the caller.
 */
package com.elvitec.business.cashiersdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.signutil.MacHash256Util;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.fragment.OnlinePayFragment;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;

import java.util.Map;

public class ZCashierActivity extends GBaseCommonActivity {
    String data_json;
    String scene;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                data_json = extras.getString("data_json");
            }
        }

        if (data_json != null) {
            // These statics outlive this activity and are overwritten on each launch.
            // ZAddBankCardActivity and ZAddBankCardMsgActivity read merchantNum,
            // currentOrderNumber and currentUserId from them.
            ZConstants.merchantNum = JsonUtils.getJsonVaule(data_json,"merchant_number");
            ZConstants.currentUserId = JsonUtils.getJsonVaule(data_json,"user_id");
            ZConstants.currentUserName = JsonUtils.getJsonVaule(data_json,"user_name");
            ZConstants.currentOrderNumber = JsonUtils.getJsonVaule(data_json,"order_number");
            ZConstants.currentOrderId = JsonUtils.getJsonVaule(data_json,"order_id");
            ZConstants.WX_APP_ID = getIntent().getStringExtra("wx_appId");
            scene = getIntent().getStringExtra("scene");
            if ("14".equals(scene)){
                // checkParams returns true when something is missing, so true here means aborting
                // with a missing-parameters toast.
                if (checkParams()){
                    GMethodUtils.myToast(mContext, "缺少唤起参数");
                    finish();
                    return;
                }
                changeOnlinepayFragment();
            }else if ("01".equals(scene)){
                if (checkParams()){
                    GMethodUtils.myToast(mContext, "缺少唤起参数");
                    finish();
                    return;
                }
                // With an appid field, the whole JSON is sent as a map for verification by the
                // server. Without one, MacHash256Util checks the signature locally. Either failure
                // shows a verification-failed toast and closes the screen.
                if (!TextUtils.isEmpty(JsonUtils.getJsonVaule(data_json,"appid"))){
                    Map<String,String> paramsMap = JsonUtils.jsonToMap(data_json);
                    GcommonRequest.requestVerifySign(mContext,paramsMap, new GLoadingCallBack<String>(mContext) {
                        @Override
                        public void onSuccess(String reason, String data) {
                            changeOnlinepayFragment();
                        }

                        @Override
                        public void onFailure(String reason, String code, String msg, Exception e) {
                            GMethodUtils.myToast(ZCashierActivity.this.mContext, "验签不过");
                            finish();
                        }
                    });
                }else {
                    boolean is_success = MacHash256Util.verifySign(data_json,false);
                    if (is_success){
                        changeOnlinepayFragment();
                    }else {
                        GMethodUtils.myToast(mContext, "验签不过");
                        finish();
                    }
                }

            }else if ("02".equals(scene)){
                // scene "02" stays open without loading a fragment
            }else {
                finish();
            }
        }else {
            finish();
        }
    }



    private void changeOnlinepayFragment(){
        OnlinePayFragment onlinePayFragment = new OnlinePayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_json",data_json);
        onlinePayFragment.setArguments(bundle);
        changeFragment(onlinePayFragment,"onlinepay");
    }

    /**
     * Returns true when the merchant number, order ID or order number is empty or null; the user
     * ID and name are not required. For example, a JSON without order_id returns true.
     */
    private boolean checkParams(){
        return TextUtils.isEmpty(ZConstants.merchantNum) || TextUtils.isEmpty(ZConstants.currentOrderId)
                || TextUtils.isEmpty(ZConstants.currentOrderNumber);
    }

    @Override
    protected int getContentId() {
        return R.layout.z_activity_zcashier_stand;
    }

    private void changeFragment(Fragment fragment,String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, fragment,tag);
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // which can happen because the swap may follow an async verification callback.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void onPayResult(Intent data, int resultCode) {
        // Result code 0, Activity.RESULT_CANCELED, is dropped; any other code, RESULT_OK (-1)
        // included, opens the result screen. The incoming extras are kept and resultCode is added
        // to them.
        if (resultCode != 0) {
            Intent resultIntent = new Intent(mContext, ZPayResultActivity.class);
            Bundle mBundle;
            if((data!=null) && (data.getExtras()!=null)){
                mBundle = data.getExtras();
            }else{
                mBundle = new Bundle();
            }
            mBundle.putInt("resultCode", resultCode);
            resultIntent.putExtras(mBundle);
            startActivityForResult(resultIntent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // A non-cancel result from the result screen is handed to the caller with its intent,
            // and this screen closes; a cancel keeps the cashier open.
            if (resultCode != 0) {
                setResult(resultCode, data);
                finish();
            }
        }
    }
}
