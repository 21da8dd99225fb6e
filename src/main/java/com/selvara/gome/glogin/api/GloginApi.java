/*
 * Relative endpoint paths for the login module, each used by exactly one GLoginRequest helper.
 * None of them includes a scheme or host.
 */
package com.selvara.gome.glogin.api;

public class GloginApi {

    //发送短信验证码
    public static final String API_SEND_SMS = "gzszCoreApi/user/get_sms_code";
    //验证码登录
    public static final String API_LOGIN_SMS = "gzszCoreApi/user/login/sms";
    //忘记密码
    public static final String API_forget_ACCOUNT_PASS = "gzszCoreApi/user/forget_pwd";
    //账号密码登录
    public static final String API_LOGIN_ACCOUNT = "gzszCoreApi/user/login_pwd";
    //获取用户信息
    public static final String API_USER_INFO = "gzszCoreApi/user/view";

    //获取用户首页数据
    public static final String API_USER_DETAIL = "gzszCoreCtrl/gzszCrlApi/my/getHomeData";

    //获取用户验证码
    public static final String API_USER_REAL_AUTH = "gzszCoreApi/user/real_sendmessage";

    //验证验证码 实名验证
    public static final String API_USER_AUTH = "gzszCoreApi/user/real_iden";


}
