/*
 * Holds the gateway and H5 base addresses for each environment, plus the relative "service/method"
 * paths of the cashier APIs. ENV_TYPE, BASE_URL and H5_BASE_URL are mutable statics that
 * EnvUtil.switchUrl overwrites, and the rest are constants. Request code reads BASE_URL when each
 * call is built, so a switch only affects requests made after it.
 */
package com.elvitec.business.cashiersdk.gapi;

public class GCommonApi {

    //环境  0线上环境   1本地    2线上预发布Uat    3测试环境
    public static int ENV_TYPE = 0;

    //线上域名
    public static String BASE_URL = "https://gateway.paygate.example/";
    /**
     * Like BASE_URL, this starts equal to its release constant, so production applies until
     * switchUrl runs; the system-property override in switchUrl never touches this field.
     */
    public static String H5_BASE_URL = "https://h5.paygate.example/gzsz_www_c/index.html#/";
    /**
     * Relative route ending in "?", so query parameters can be appended to it directly.
     */
    public static String URL_BIND_CARD = "pages/bindingCard/addCardInfo?";

    //本地测试域名
    public static final String url_test = "http://10.156.215.41:9000/";
    //线上预发布测试域名
    public static final String url_pre_release = "https://uat-gateway.paystage.example/";
    //测试域名
    public static final String tencent_url_release = "http://test-mgt-gateway.paygate-cn.example/";
    //线上域名
    public static final String url_release = "https://gateway.paygate.example/";



    //H5本地测试域名
    public static final String H5_URL_TEST = "http://test-notify.sandbox.example:18080/zsz/index.html#/";
    //H5预发布测试域名
    public static final String web_pre_release = "http://uat-h5.paystage.example/gzsz_www_c/index.html#/";
    //H5 测试环境
    public static final String tencent_h5_release = "http://test-h5.paystage.example/gzsz_www_c/index.html#/";
    //H5 线上地址
    public static final String H5_URL_RELEASE = "https://h5.paygate.example/gzsz_www_c/index.html#/";




    //发送签约短信验证码
    public static final String API_SIGN_SEND_SMS_CODE = "gcashCoreApi/gcash.account.open.sms";
    //确认绑卡
    public static final String API_VERIFY_SMS_CODE = "gcashCoreApi/gcash.account.open.sign";
    //获取银行卡信息
    public static final String API_CARD_RECOGNIZE = "gcashCoreApi/gcash.account.bank.cardbin";
    //获取获取支持的银行列表
    public static final String API_BANK_LIST = "gcashCoreApi/gcash.account.banklist";
    //一键签约 获取支持的银行列表
    public static final String API_OKEY_BANK_LIST = "gcashCoreApi/gcash.account.quick.banklist";
    //支付列表
    public static final String API_PAY_LIST = "gcashCoreApi/gcash.pay.list";
    //预下单
    public static final String API_PREPARE_ORDER = "gcashCoreApi/gcash.trade.precreate";
    //预支付接口
    public static final String API_PAY = "gcashCoreApi/gcash.trade.pay";

    /**
     * Like the other API paths, GcommonRequest.requestCommon splits this at the first "/": the
     * first segment is appended to BASE_URL and the rest becomes the method name. Sent by
     * requestOnekeyBindcard.
     */
    public static final String API_OKEY_BANK_BIND = "gcashCoreApi/gcash.account.quick.bindcard";

    /**
     * Sent by GcommonRequest.requestSelectTicket.
     */
    public static final String API_TICKET_MONEY_DEAL = "gcashCoreApi/gcash.coupon.discount";

    //获取第三方数据
    public static final String API_GET_AUTH_INFO = "gzszCommonApi/share.getShare";

    //人脸识别
    public static final String API_FACE_AUTH = "gcashCoreApi/gcash.face.auth";
    //小程序预支付
    public static final String API_PREORDER_WX_MINI = "gcashCoreApi/gcash.trade.mini.prepay";
    //支付状态查询
    public static final String API_TRADE_STATUS_QUERY = "gcashCoreApi/gcash.trade.query";

}
