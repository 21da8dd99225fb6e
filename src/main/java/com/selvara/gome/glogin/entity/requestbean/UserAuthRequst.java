/*
 * Request body that submits the SMS code together with the name and certificate data for real-name
 * verification, sent via requestGetUserAuth.
 */
package com.selvara.gome.glogin.entity.requestbean;

import android.text.TextUtils;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @Description 用户验证实名之验证验证码
 */
public class UserAuthRequst extends BaseRequestBizParams {

    public String login_name;
    public String real_name;
    public String cert_code;
    public String sms_verification_code;
    /**
     * MerchOpenId and uid take the same construction-time copy of GlobalConfig.uid as in
     * UserAuthCode, empty when unset.
     */
    public String MerchOpenId =  TextUtils.isEmpty(GlobalConfig.uid)?"" : GlobalConfig.uid;
    public String cert_type = "01";
    public String uid = TextUtils.isEmpty(GlobalConfig.uid)?"" : GlobalConfig.uid;

}
