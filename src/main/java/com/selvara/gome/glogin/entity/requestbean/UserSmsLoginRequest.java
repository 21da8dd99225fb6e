package com.selvara.gome.glogin.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * Login with the SMS code valid_code sent to login_name; the auth fields carry a one-key login.
 */
public class UserSmsLoginRequest extends BaseRequestBizParams {
    public String scene;
    public String valid_code;
    public String login_name;
    public String auth_channel;
    public String auth_info;
    public String login_auth_id;
}
