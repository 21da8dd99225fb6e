package com.selvara.gome.glogin.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * Asks for an SMS code for login_name; sms_ident names the purpose of the code.
 */
public class SendSmsRequest extends BaseRequestBizParams {
    public String login_name;
    public String sms_ident;
}
