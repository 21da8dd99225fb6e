/*
 * Request body for resetting a forgotten password via requestUserFindPass. Every field stays null
 * until the caller fills it.
 */
package com.selvara.gome.glogin.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class UserFindPassRequest extends BaseRequestBizParams {

    public String login_name;
    public String sms_ident;
    public String valid_code;
    public String pass_word;
    public String pass_again;

}
