/*
 * Picks the gateway and H5 base addresses for one of four environments, and builds H5 page links
 * from link values that PreferenceUtil looks up by short keys. Every choice happens once, in the
 * static initializer, when the class is first used. The static link fields then keep those values
 * until upDataConstant reads them again. The helper methods instead call PreferenceUtil on every
 * request.
 */
package com.selvara.gome.gcommon.gapi;

import com.selvara.gome.gcommon.util.PreferenceUtil;

public class GCommonApi {
    /**
     * 环境类型：0-发布 1-开发 2-uat 3-测试
     */
    public static int ENV_TYPE;
    /**
     * 接口地址
     */
    public static String BASE_URL;


    /*发布版地址*/
    public static final String url_release = "https://gateway.example/";

    /*uat地址*/
    public final static String url_uat_release = "https://uat-gateway.example/";

    /*测试地址*/
    public final static String url_test = "http://test-gateway.example/";

    /*开发地址*/
    public final static String url_dev = "http://203.0.113.10:9000/";


    /*H5测试*/
    public final static String web_test = "http://test-h5.example/";

    public final static String h5_dev = "http://dev-h5.example:18080/app/index.html#/";

    /*H5外网默认发布版本*/
    public final static String h5_release = "https://h5.example/app/index.html#/";

    public final static String web_uat_release = "http://uat-h5.example/app/index.html#/";

    /*H5地址*/
    public static String H5_BASE_URL;

    //H5链接地址
    public static String h5_user;//用户隐私协议
    public static String h5_secret;//隐私政策
    public static String h5_coupon_detail;//券详情
    public static String h5_second_hand_coupon_detail;//二手券详情
    public static String h5_withdrawal;//提现记录
    public static String h5_recharge;//钱宝充值记录
    public static String h5_setPayPassword;//银行卡已认证页:跳到 设置支付密码页面
    public static String h5_setPassword;//提现，充值：没有设置登录密码的用户请求详情接口时跳转到设置密码页
    public static String h5_goods_shop;//商户详情

    public static String BANK_DETAILS;//银行卡详情
    public static String BANK_QUICK_SIGN;//银行卡快捷签约
    public static String BALANCE_DETAILS_URL;//余额交易明细H5

    public static final String merchant_no_debug = "000000000000000";//im商户号
    public static final String merchant_no_release = "YOUR_MERCHANT_NO";//im商户号
    /**
     * Declared final and assigned only in the static block below.
     */
    public static final String merchant_no;//当前环境的im商户号

    public static boolean isShowView;


    public static final int BANNER_TIME = 5000;


    static {
        // ENV_TYPE is read only here, at class initialisation, so a later change to it does not
        // move BASE_URL or H5_BASE_URL. A value outside 0–3 leaves both null.
        if (ENV_TYPE == 0) {
            H5_BASE_URL = h5_release;
            BASE_URL = url_release;
        } else if (ENV_TYPE == 1) {
            BASE_URL = url_dev;
            H5_BASE_URL = h5_dev;
        } else if (ENV_TYPE == 2) {
            BASE_URL = url_uat_release;
            H5_BASE_URL = web_uat_release;
        } else if (ENV_TYPE == 3) {
            BASE_URL = url_test;
            H5_BASE_URL = web_test;//测试地址
        }
        // The system property gateway.url, when set, names the gateway in place of the above.
        if (System.getProperty("gateway.url") != null) {
            // The override replaces only BASE_URL; H5_BASE_URL keeps the environment's choice.
            BASE_URL = System.getProperty("gateway.url");
        }

        // These fields copy whatever link table PreferenceUtil holds when the class loads;
        // upDataConstant repeats the same reads.
        h5_user = PreferenceUtil.getH5Links("sjyys");
        h5_secret = PreferenceUtil.getH5Links("ys");
        h5_coupon_detail = PreferenceUtil.getH5Links("qxq");
        h5_second_hand_coupon_detail = PreferenceUtil.getH5Links("esqxq");
        h5_withdrawal = PreferenceUtil.getH5Links("qtx");
        h5_recharge = PreferenceUtil.getH5Links("qchz");
        h5_setPayPassword = PreferenceUtil.getH5Links("yszzfmmandxgcz");
        h5_setPassword = PreferenceUtil.getH5Links("qszzfmm");
        // Ends in a query parameter name, so callers append the shop id directly.
        h5_goods_shop = PreferenceUtil.getH5Links("dpxq") + "?couponIno=";

        // Both bank links end in "?asset_id=" and expect the asset id to be appended.
        BANK_DETAILS = PreferenceUtil.getH5Links("yhkxqy") + "?asset_id=";
        BANK_QUICK_SIGN = PreferenceUtil.getH5Links("yhkqyy") + "?asset_id=";
        BALANCE_DETAILS_URL = PreferenceUtil.getH5Links("jymx");

        // Only environment 1 gets the debug merchant number; 0, 2, 3 and any other value get the
        // release one.
        merchant_no = ENV_TYPE != 1 ? merchant_no_release : merchant_no_debug;
    }

    /**
     * 官方优惠券详情
     */
    public static String couponUrl(String couponId, boolean silverCard) {
        // The link is read fresh on each call. With id "123", the result is the "qxq" link
        // followed by "?couponAtno=123".
        return PreferenceUtil.getH5Links("qxq") + "?couponAtno=" + couponId;
    }

    /**
     * 二手优惠券详情
     */
    public static String secondCouponUrl(String couponId, boolean silverCard) {
        return PreferenceUtil.getH5Links("esqxq") + "?id=" + couponId;
    }

    /**
     * cps跳转商品详情
     */
    public static String cpsUrl(String id, String platformCode) {
        // With id "88" and platform "p1", the result is the link +
        // "?goodsId=88&platformCode=p1&app=zsz". Neither argument is URL-encoded.
        return PreferenceUtil.getH5Links("cpsspxq") + "?goodsId=" + id + "&platformCode=" + platformCode + "&app=zsz";
    }

    /**
     * pop跳转商品详情
     */
    public static String popUrl(String id) {
        return PreferenceUtil.getH5Links("popspxq") + "?gid=" + id;
    }

    /**
     * Call after the stored H5 link table changes, so the cached link fields match it again.
     * BASE_URL, H5_BASE_URL and merchant_no are left as they are.
     */
    public static void upDataConstant(){
        //H5链接地址
        h5_user = PreferenceUtil.getH5Links("sjyys");
        h5_secret = PreferenceUtil.getH5Links("ys");
        h5_withdrawal = PreferenceUtil.getH5Links("qtx");
        h5_recharge = PreferenceUtil.getH5Links("qchz");
        h5_setPayPassword = PreferenceUtil.getH5Links("yszzfmmandxgcz");
        h5_setPassword = PreferenceUtil.getH5Links("qszzfmm");
        h5_goods_shop = PreferenceUtil.getH5Links("dpxq") + "?couponIno=";

        BANK_DETAILS = PreferenceUtil.getH5Links("yhkxqy") + "?asset_id=";
        BANK_QUICK_SIGN = PreferenceUtil.getH5Links("yhkqyy") + "?asset_id=";
        BALANCE_DETAILS_URL = PreferenceUtil.getH5Links("jymx");
        h5_coupon_detail = PreferenceUtil.getH5Links("qxq");
        h5_second_hand_coupon_detail = PreferenceUtil.getH5Links("esqxq");

    }
}
