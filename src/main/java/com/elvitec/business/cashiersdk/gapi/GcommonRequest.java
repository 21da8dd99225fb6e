/*
 * Sends every cashier API call through one helper. The helper turns a "service/method" path from
 * GCommonApi into a gateway address and a parameter map, then hands both to
 * GApiRequest.requestCommonSignNew along with the caller's callback. Each public method pairs one
 * GCommonApi path with its request bean, and results arrive through the callback.
 * requestVerifySign is the one exception: it posts a caller-built map to the checkSign endpoint
 * through a different GApiRequest call. Addresses are built from GCommonApi.BASE_URL at call time,
 * so EnvUtil.switchUrl must run before the first request to reach a non-production gateway.
 */
package com.elvitec.business.cashiersdk.gapi;

import android.content.Context;

import com.selvara.gome.ghttp.network2.api.GApiRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;
import com.elvitec.business.cashiersdk.entity.OrderResponseBean;
import com.elvitec.business.cashiersdk.entity.request.BankRecognizeRequest;
import com.elvitec.business.cashiersdk.entity.request.CuponBean;
import com.elvitec.business.cashiersdk.entity.request.FaceAuthRequest;
import com.elvitec.business.cashiersdk.entity.request.OneKeySignRequest;
import com.elvitec.business.cashiersdk.entity.request.OrderRequestBean;
import com.elvitec.business.cashiersdk.entity.request.PayInfoRequest;
import com.elvitec.business.cashiersdk.entity.request.SelectTicketRequest;
import com.elvitec.business.cashiersdk.entity.request.SendSignSmsRequest;
import com.elvitec.business.cashiersdk.entity.request.SupportBankListRequestBean;
import com.elvitec.business.cashiersdk.entity.request.TradeStatusQueryRequest;
import com.elvitec.business.cashiersdk.entity.request.VerifySignSmsRequest;

import java.util.Map;

public class GcommonRequest {

    //网络请求
    private static void requestCommon(Context context, String _url, BaseRequestBizParams bizParams, GBaseCallBack callback) {
        String url;
        Map<String, String> datas;

        // Example: "gcashCoreApi/gcash.trade.pay" splits into "gcashCoreApi" and
        // "gcash.trade.pay". The first part gives the URL BASE_URL + "gcashCoreApi", and the rest
        // becomes the method "gcash.trade.pay".
        if (_url.contains("/")) {

            String[] aa = _url.split("/");
            url = GcommonParamsUtil.getRequestUrl(aa[0]);
            StringBuilder postfix = new StringBuilder();
            // Every segment after the first is appended with a trailing "/", so "a/b/c" builds
            // "b/c/".
            for (int i = 1; i < aa.length; i++) {
                postfix.append(aa[i] + "/");
            }
            // Drops the loop's last "/", leaving "b/c", which getRequestMapWithUrl sends as the
            // method "b.c".
            String fix = postfix.toString().substring(0, postfix.toString().length() - 1);
            datas = GcommonParamsUtil.getRequestMapWithUrl(fix, bizParams);
        } else {
            // Without a slash, the same string serves as both the URL suffix and the method name.
            url = GcommonParamsUtil.getRequestUrl(_url);
            datas = GcommonParamsUtil.getRequestMapWithUrl(  _url, bizParams);
        }
        GApiRequest.requestCommonSignNew(context, url, datas, callback);
    }


    //签名验证请求
    public static void requestVerifySign(Context context, Map<String, String> requestMap, GBaseCallBack callback) {
        // Bypasses requestCommon: the map goes out as given, to BASE_URL + "checkSign", with no
        // "method" or "biz_params" entries added.
        GApiRequest.requestVerifySign(context, GCommonApi.BASE_URL+"checkSign", requestMap, callback);
    }

    //获取预下单信息
    public static void requestPreOrder(Context context, OrderRequestBean orderRequestBean, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_PREPARE_ORDER, orderRequestBean, callback);
    }

    //获取支持的支付列表
    public static void requestPayList(Context context, OrderResponseBean orderResponseBean, GBaseCallBack callback) {
        // The response bean from the pre-order call is passed back as the business parameters of
        // this call.
        requestCommon(context, GCommonApi.API_PAY_LIST, orderResponseBean, callback);
    }

    //获取支持的银行列表
    public static void requestBankList(Context context, SupportBankListRequestBean supportBankListRequestBean, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_BANK_LIST, supportBankListRequestBean, callback);
    }


    //    获取一键签约支持的银行列表
    public static void requestOneKeyBankList(Context context, SupportBankListRequestBean supportBankListRequestBean, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_OKEY_BANK_LIST, supportBankListRequestBean, callback);
    }

    public static void requestBankCardRecognize(Context context, BankRecognizeRequest bankRecognizeRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_CARD_RECOGNIZE, bankRecognizeRequest, callback);
    }

    public static void requestBankCardSendSms(Context context, SendSignSmsRequest sendSignSmsRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_SIGN_SEND_SMS_CODE, sendSignSmsRequest, callback);
    }

    public static void requestBankCardVerifySms(Context context, VerifySignSmsRequest verifySignSmsRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_VERIFY_SMS_CODE, verifySignSmsRequest, callback);
    }

    public static void requestPay(Context context, PayInfoRequest payInfoRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_PAY, payInfoRequest, callback);
    }

    public static void requestOnekeyBindcard(Context context, OneKeySignRequest oneKeySignRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_OKEY_BANK_BIND, oneKeySignRequest, callback);
    }


    public static void requestSelectTicket(Context context, SelectTicketRequest selectTicketRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_TICKET_MONEY_DEAL, selectTicketRequest, callback);
    }

    public static void requestgetCouAuth(Context context, CuponBean cuponBean, GBaseCallBack callback) {
        // API_GET_AUTH_INFO sits under the "gzszCommonApi" service, so this URL ends differently
        // from the "gcashCoreApi" calls.
        requestCommon(context, GCommonApi.API_GET_AUTH_INFO, cuponBean, callback);
    }

    public static void requestFaceAuth(Context context, FaceAuthRequest faceAuthRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_FACE_AUTH, faceAuthRequest, callback);
    }

    public static void requestWxMiniPrePay(Context context, PayInfoRequest payInfoRequest, GBaseCallBack callback) {
        // Called by PayWxUtil.payWx, which reads mini_order_id and mini_ori_id from the success
        // string.
        requestCommon(context, GCommonApi.API_PREORDER_WX_MINI, payInfoRequest, callback);
    }
    public static void requestTradeQuery(Context context, TradeStatusQueryRequest tradeStatusQueryRequest, GBaseCallBack callback) {
        requestCommon(context, GCommonApi.API_TRADE_STATUS_QUERY, tradeStatusQueryRequest, callback);
    }



}
