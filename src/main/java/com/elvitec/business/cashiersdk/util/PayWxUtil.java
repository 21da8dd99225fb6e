/*
 * Pays an order through a mini program. It builds a pay request from the order, any chosen
 * benefits and the chosen pay item, sends it to the mini-program pre-pay API, and on success opens
 * a WeChat or an Alipay mini program according to pay_channel. The order number, order ID,
 * merchant number and user ID come from ZConstants statics, so those must be set before payWx
 * runs. Both launch paths read mini_order_id and mini_ori_id from the response string, and each
 * falls back to a fixed default ID when mini_ori_id is empty.
 */
package com.elvitec.business.cashiersdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.ghttp.util.GMethodUtils;
import com.selvara.gome.ghttp.util.JsonUtils;
import com.elvitec.business.cashiersdk.constants.ZConstants;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.request.PayInfoRequest;
import com.elvitec.business.cashiersdk.entity.response.PayOrderInfo;
import com.elvitec.business.cashiersdk.gapi.GcommonRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PayWxUtil {




    /**
     * Example: with two benefits, the request's data list holds the two benefit entries at
     * pay_amount "0", followed by the pay item's entry last.
     */
    public static void payWx(Context context, PayItem payItem, List<PayItem> benefitsData , PayOrderInfo payOrderInfo){
        PayInfoRequest payInfoRequest = combinedPayInfoRequest(payOrderInfo,benefitsData);
        PayInfoRequest.PayData payData = new PayInfoRequest.PayData();
        payData.pay_type = payItem.pay_type;
        String receipt_amount;
        // With benefits, the amount paid is the discounted receipt_amount; without them it is the
        // full total_amount. The same value is also written to the request's receipt_amount.
        if (GMethodUtils.isListNoEmpty(benefitsData)) {
            //计算出优惠券后的总价
            receipt_amount = payOrderInfo.receipt_amount;
            payData.pay_amount = receipt_amount;
            payInfoRequest.receipt_amount = payOrderInfo.receipt_amount;
        } else {

            payData.pay_amount = payOrderInfo.total_amount;
            payInfoRequest.receipt_amount = payOrderInfo.total_amount;
        }
        // The paying entry carries no discount of its own; discounts travel on the benefit entries
        // built by combinedPayInfoRequest.
        payData.discount_amount = "0";
        payData.channel_code = payItem.channel_code;

        // An empty bank_isp_appid is not copied, so the field keeps its default.
        if(!TextUtils.isEmpty(payItem.bank_isp_appid)){
            payData.bank_isp_appid = payItem.bank_isp_appid;
        }
        payInfoRequest.data.add(payData);
        GcommonRequest.requestWxMiniPrePay(context, payInfoRequest, new GLoadingCallBack<String>(context) {
            @Override
            public void onSuccess(String code, String descrip) {
                // An empty response does nothing. pay_channel "02" opens the WeChat mini program,
                // "01" the Alipay one, and any other value is ignored.
                if (!TextUtils.isEmpty(descrip)) {
                    if ("02".equals(payItem.pay_channel)) {
                        payWxMini(context, descrip);
                    }else if ("01".equals(payItem.pay_channel)) {
                        payAliPay(context, descrip);
                    }
                }
            }

            @Override
            public void onFailure(String code, String result, String msg, Exception e) {
                // On failure, msg is shown as a toast only when it is non-empty; nothing else is
                // reported.
                if (!TextUtils.isEmpty(msg)) {
                    GMethodUtils.myToast(context, msg);
                }
            }
        });

    }

    // 需要传转换的链接参数 mini_order_id mini_ori_id
    private static void payAliPay(Context context, String descrip){
        String mini_order_id = JsonUtils.getJsonVaule(descrip, "mini_order_id");
        String mini_ori_id = JsonUtils.getJsonVaule(descrip, "mini_ori_id");


        if (TextUtils.isEmpty(mini_ori_id)) {
            //默认支付宝小程序ID
            mini_ori_id = "YOUR_ALIPAY_MINI_APP_ID";
        }
        try {
            //这里替换appId的值
            String aliPayStr = "alipays://platformapi/startapp?appId=" + mini_ori_id+"&page=pages/alipay/pay&query=";
            // These parameters are joined into one string and passed through
            // GMethodUtils.getEncode, then appended after "query=".
            String aliParamStr = "mini_order_id=" + mini_order_id +"&merchant_number="+ZConstants.merchantNum+"&order_number="+ZConstants.currentOrderNumber;//支付宝小程序参数
            aliPayStr = aliPayStr + GMethodUtils.getEncode(aliParamStr);
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(aliPayStr));
            GMethodUtils.e(intent.getData().toString());
            // payStatus is set to "AliPayStatus" and the launch goes ahead only when an installed
            // app can handle the alipays URI; otherwise a not-installed toast is shown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ZConstants.payStatus = "AliPayStatus";
                context.startActivity(intent);
            } else {
                GMethodUtils.myToast(context, "支付宝未安装");
            }
        }catch (Exception e){
            // The exception is printed and swallowed, so a failed launch gives the caller no
            // signal.
            e.printStackTrace();
        }
    }

    private static void payWxMini(Context context, String descrip){
        String mini_order_id = JsonUtils.getJsonVaule(descrip, "mini_order_id");
        String mini_ori_id = JsonUtils.getJsonVaule(descrip, "mini_ori_id");
        if(TextUtils.isEmpty(mini_ori_id)){
            //默认小程序原始ID
            mini_ori_id = "YOUR_WX_MINI_ORIGINAL_ID";
        }

        // With no WX_APP_ID set, or with WeChat not installed, this returns silently with no
        // toast, unlike the Alipay path.
        if(TextUtils.isEmpty(ZConstants.WX_APP_ID)){
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, ZConstants.WX_APP_ID);
        wxapi.registerApp(ZConstants.WX_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mini_ori_id; // 填小程序原始id
        // Unlike the Alipay path, these parameters are appended to the page path as they are, with
        // no encoding step.
        req.path = "pages/wechat/paying?mini_order_id=" + mini_order_id +"&merchant_number="+ZConstants.merchantNum+"&order_number="+ZConstants.currentOrderNumber;//拉起小程序页面的可带参路径，不填默认拉起小程序首页

        req.miniprogramType = 0;// 0 正式版
        wxapi.sendReq(req);
    }


    /**
     * Builds the request's common fields and one zero-amount entry per benefit, copying that
     * benefit's discount and channel fields; payWx appends the paying entry after these. data is
     * always a new list, even with no benefits, so the later add succeeds.
     */
    public static PayInfoRequest combinedPayInfoRequest(PayOrderInfo payOrderInfo, List<PayItem> benefitsData) {
        PayInfoRequest payInfoRequest = new PayInfoRequest();
        payInfoRequest.order_number = ZConstants.currentOrderNumber;
        payInfoRequest.order_id = ZConstants.currentOrderId;
        payInfoRequest.merchant_number = ZConstants.merchantNum;
        payInfoRequest.total_amount = payOrderInfo.total_amount;
        payInfoRequest.user_id = ZConstants.currentUserId;

        payInfoRequest.data = new ArrayList<>();
        if (GMethodUtils.isListNoEmpty(benefitsData)) {
            for (PayItem payItem : benefitsData) {
                PayInfoRequest.PayData payData = new PayInfoRequest.PayData();
                payData.pay_amount = "0";

                payData.discount_amount = payItem.discount_amount;

                payData.discount_msg = payItem.discount_msg;
                payData.biz_id = payItem.biz_id;

                payData.pay_type = payItem.pay_type;
                payData.channel_code = payItem.channel_code;

                payData.is_platform = payItem.is_platform;
                payData.cny_atr = payItem.cny_atr;
                payData.biz_id_desc = payItem.biz_id_desc;
                payData.discount = payItem.discount;
                payData.cdt_amount = payItem.cdt_amount;
                payData.max_discount = payItem.max_discount;
                payData.for_sku = payItem.for_sku;

                payInfoRequest.data.add(payData);
            }
        }
        return payInfoRequest;
    }


}
