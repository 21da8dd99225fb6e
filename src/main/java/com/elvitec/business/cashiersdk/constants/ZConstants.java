/*
 * Holds settings shared across the whole process, and the current merchant, user and order values,
 * as mutable static strings. It also holds fixed URLs, URL schemes and intent and parameter keys.
 * The non-final fields start empty and every caller sees the same copy, so the last assignment
 * wins for everyone.
 */
package com.elvitec.business.cashiersdk.constants;

public class ZConstants {

    public static String merchantNum = "";//商家号

    public static String WX_APP_ID = "";//应用的key

    public static String payStatus = "";//支付状态

    public static String currentUserId = "";

    public static String currentUserName = "";

    public static String currentOrderId = "";

    public static String currentOrderNumber = "";

    //协议地址
    public static final String ZSZ_MFB_AGREEMENT = "https://h5.payment.example/protocol/agreement.html";

    /**
     * Ends with a question mark so that query parameters can be appended straight after it.
     */
    public static final String NOTIFY_URL = "zszsdk://url?";

    /**
     * Not final, unlike the other key constants, so any caller can reassign the key name at run
     * time.
     */
    public static String KEY_METHOD = "back_command_name";
    public static String KEY_METHOD_VALUE = "";

    public static String pwd_conf_url = "";

    public static String IS_ADD_BANK_ONLY = "";

    public static final String RETURN_URL = "https://zszzszurl/bindresult";

    //微信
    public static final String WX_PAY_MIMI_INTENT = "wxPayMiniResult_action";

    //外部设置密码
    public static final String SET_PASS_RET_URL = "zszzszurlsetpass://";

    public static final String PARAMS_KEY_ORDERINFO = "orderInfo";
    public static final String PARAMS_KEY_SELCT_TICKETS = "selectTickets";
}
