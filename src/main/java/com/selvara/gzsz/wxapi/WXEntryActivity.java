/*
 * Receives callbacks from the WeChat SDK: whether the activity is created or re-delivered with an
 * intent, IWXAPI.handleIntent dispatches the result to onReq or onResp. onResp forwards a mini
 * program launch result to the app as a broadcast limited to this package, reports a successful
 * share to the server through recordShare, and closes the activity. The activity holds no lasting
 * state, and every response ends in finish.
 */
package com.selvara.gzsz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.RecordShareRequestBean;
import com.selvara.gzsz.request.MainRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String WxAppId = "YOUR_WX_APP_ID";
    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_layout);

        // The IWXAPI must exist before handleIntent, which parses the intent and calls back into
        // this activity.
        api = WXAPIFactory.createWXAPI(this, WxAppId);
        api.handleIntent(getIntent(), this);

    }


    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent; api was already created in onCreate,
        // so it is reused here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Only mini program launch results are broadcast, and only when extMsg is non-empty and
        // contains "yytwx". The broadcast uses action "wxPayMiniResult_action", carries the text
        // under extra "resp", and is limited to this app's package by setPackage.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            //小程序支付回调

            WXLaunchMiniProgram.Resp ponseEntity = (WXLaunchMiniProgram.Resp) resp;
            String extraData = ponseEntity.extMsg;

            if (!TextUtils.isEmpty(extraData) && extraData.contains("yytwx")) {
                GMethodUtils.e("67890", "onResp: " + extraData);

                Intent intent = new Intent("wxPayMiniResult_action");
                intent.setPackage(getPackageName());
                intent.putExtra("resp", extraData);
                sendBroadcast(intent);
            }
            // Execution continues past this finish to the errCode check, whose branches need
            // COMMAND_SENDMESSAGE_TO_WX, so for a mini program result they do nothing before the
            // final finish.
            finish();

        }
        // errCode 0 is the SDK's success code. Only a successful message send to WeChat triggers
        // recordShare; failures are only logged.
        if (resp.errCode == 0) {//分享成功

            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                recordShare();
                MethodUtils.i("WXEntryActivity", "成功>>>errCode = " + resp.errCode);
            }
        } else {//分享失败
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                MethodUtils.i("WXEntryActivity", "失败>>>errCode = " + resp.errCode);
            }
        }
        finish();
    }

    /*
        分享记录回调
     */
    public void recordShare() {

        // Sends an empty RecordShareRequestBean. Both callbacks only log, so a failed record is
        // neither retried nor shown to the user.
        MainRequest.requestRecordShare(this, new RecordShareRequestBean(), new GJsonCallBack(this) {
            @Override
            public void onSuccess(String requestTag, Object respObj) {
                MethodUtils.e("微信分享回调记录成功");

            }

            @Override
            public void onFailure(String requestTag, String errorCode, String errorMsg, Exception error) {
                MethodUtils.e("微信分享回调记录失败"+errorCode);
            }
        });
    }
}
