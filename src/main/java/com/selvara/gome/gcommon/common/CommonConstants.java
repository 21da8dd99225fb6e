package com.selvara.gome.gcommon.common;

/**
 * Only the quan type values are numbers. Every other code is an opaque string kept exactly as
 * written.
 */
public class CommonConstants {

    /**
     * Carries both a leading and a trailing slash, so it joins a root path and a file name with no
     * extra separator.
     */
    public static final String APP_SD_FILE = "/zsz/";
    public static final String APPLICATION_SETTINGS = "zszapp";

    /**
     * page
     */
    public static final String pageNum = "10";
    public static final String PRIVACY = "ys";
    public static final String USER_AGREEMENT = "yhxy";

    /**
     * h5 link
     */
    public static final String TEST_H5_LINKS = "Test_H5links.json";
    /**
     * One asset file name per environment (test, UAT, release). The names are case-sensitive.
     */
    public static final String UAT_H5_LINKS = "Uat_H5links.json";
    public static final String RELEASE_H5_LINKS = "Release_H5links.json";

    /**
     * POP 商品详情 编码
     */
    public static final String POP_PRODUCT_DETAIL = "popspxq";

    /**
     * CPS 商品详情 编码
     */
    public static final String CPS_DETAIL = "cpsspxq";

    /**
     * 忘记密码 编码
     */
    public static final String FORGET_PASSWORD = "wjymm";

    public static final String SECOND_HAND_COUPON_DETAIL = "esqxq";

    /**
     * CPS 首页更多 编码
     */
    public static final String HOMEPAGE_CPS_MORE = "sycpsgd";

    /**
     * 记得原密码 编码
     */
    public static final String REMEMBERED_PASSWORD = "jdymm";

    /**
     * 卖券功能 编码 h5链接
     */
    public static final String SELL_COUPON = "mq";

    /**
     * 提现功能 编码 h5链接
     */
    public static final String WITHDRAWAL = "qtx";

    /**
     * CPS 分享返利 编码 h5链接
     */
    public static final String SHARE_REBATE = "xfxfl";

    /**
     * CPS 签到 编码 h5链接
     */
    public static final String SIGN_IN = "qd";

    /**
     * CPS 返利 编码
     */
    public static final String REBATE = "fl";

    /**
     * CPS 我的收益 编码
     */
    public static final String MY_PROFIT = "wdsy";

    /**
     * 认证 编码
     */
    public static final String AUTHENTICATION = "rz";

    /**
     * 店铺详情 编码
     */
    public static final String STORE_DETAIL = "dpxq";

    /**
     * 充值 编码
     */
    public static final String RECHARGE = "qchz";

    /**
     * 交易明细 编码
     */
    public static final String TRANSACTION_DETAILS = "jymx";

    /**
     * 设置支付密码 编码
     */
    public static final String SET_PASSWORD = "qszzfmm";

    /**
     * 修改或重置支付密码 编码
     */
    public static final String CHANGE_RESET_PAYMENT_PASSWORD = "yszzfmmandxgcz";

    /**
     * 联系客服 编码
     */
    public static final String CUSTOMER_SERVICE = "kf";

    /**
     * 帮助中心 编码
     */
    public static final String HELP_CENTER = "bzzxy";

    /**
     * 意见反馈 编码
     */
    public static final String FEED_BACK = "yjfk";

    /**
     * 消费详情 编码
     */
    public static final String CONSUME_DETAIL = "xfdd";

    /**
     * 优惠券详情 编码
     */
    public static final String COUPON_DETAIL = "qxq";

    /**
     * 银行卡详情 编码
     */
    public static final String BANKCARD_DETAIL = "yhkxqy";

    /**
     * 绑卡
     */
    public static final String BANKCARD_SIGN_CONTRACT = "yhkqyy";

    /**
     * 手机运营商。
     */
    public static final String MOBILE_OPERATORS = "sjyys";

    /**
     * 券类型
     */
    public static final int TYPE_SINGLE_QUAN = 5;
    public static final int TYPE_BRAND_QUAN = 6;
    public static final int TYPE_COMMON_QUAN = 7;
    public static final int TYPE_SUPER_QUAN = 8;
    public static final int TYPE_SUPER_SINGLE_QUAN = 9;
    /**
     * Declared last but the lowest value. The six types cover 4 to 9 with no gap and no duplicate,
     * so a range check of 4..9 accepts every one of them.
     */
    public static final int TYPE_SUPER_BRAND_QUAN = 4;

}
