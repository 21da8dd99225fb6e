/*
 * Each static helper here pairs one endpoint path from GloginApi with the request bean that
 * endpoint expects. It then passes the caller's context and callback to
 * GcommonRequest.requestCommon. The helpers add no logic of their own, so requestCommon handles
 * the network call and the delivery of the result. The parameter type of each helper fixes which
 * fields are sent: for example, requestGetUserInfo always sends a UserInfoRequest to
 * API_USER_INFO.
 */
package com.selvara.gome.glogin.api;

import android.content.Context;

import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.glogin.entity.requestbean.SendPwdRequest;
import com.selvara.gome.glogin.entity.requestbean.SendSmsRequest;
import com.selvara.gome.glogin.entity.requestbean.UserAuthCode;
import com.selvara.gome.glogin.entity.requestbean.UserAuthRequst;
import com.selvara.gome.glogin.entity.requestbean.UserDetailRequest;
import com.selvara.gome.glogin.entity.requestbean.UserFindPassRequest;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.glogin.entity.requestbean.UserSmsLoginRequest;

public class GLoginRequest {

    /**
     * InputCodeActivity calls this from initData, both for the first SMS code and for each resend.
     */
    public static void requestGetSms(Context context, SendSmsRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context,GloginApi.API_SEND_SMS, request, back);
    }

    /**
     * InputCodeActivity calls this once the code field is complete. The bean carries the phone and
     * the typed code.
     */
    public static void requestUserSmsLogin(Context context, UserSmsLoginRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_LOGIN_SMS, request, back);
    }

    public static void requestUserFindPass(Context context, UserFindPassRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_forget_ACCOUNT_PASS, request, back);
    }

    public static void requestUserAccountLogin(Context context, SendPwdRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_LOGIN_ACCOUNT, request, back);
    }

    /**
     * InputCodeActivity calls this right after a successful SMS login, using the uid and token
     * from that login's response.
     */
    public static void requestGetUserInfo(Context context, UserInfoRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_USER_INFO, request, back);
    }

    public static void requestGetUserDetailBusiness(Context context, UserDetailRequest request, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_USER_DETAIL, request, back);
    }

    public static void requestGetUserAuthCode(Context context, UserAuthCode code, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_USER_REAL_AUTH, code, back);
    }

    public static void requestGetUserAuth(Context context, UserAuthRequst requst, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, GloginApi.API_USER_AUTH, requst, back);
    }
}
