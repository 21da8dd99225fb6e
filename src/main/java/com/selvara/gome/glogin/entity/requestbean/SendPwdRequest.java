/*
 * Request body for account and password login, sent by requestUserAccountLogin. The scene,
 * alg_type and auth_channel fields start with fixed values.
 */
package com.selvara.gome.glogin.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class SendPwdRequest extends BaseRequestBizParams {

    public String login_name;
    public String login_pwd;
    public String scene = "2";
    public String alg_type = "MD5";
    public String auth_channel = "9";

}
