/*
 * Request body that asks for the SMS code used in real-name verification, sent through
 * requestGetUserAuthCode.
 */
package com.selvara.gome.glogin.entity.requestbean;

import android.text.TextUtils;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @Description 用户验证实名之发送验证码请求
 */
public class UserAuthCode extends BaseRequestBizParams {

    public String login_name;
    public String real_name;
    public String cert_code;
    /**
     * MerchOpenId and uid both copy GlobalConfig.uid once, when the object is built, and become
     * empty if it is unset.
     */
    public String MerchOpenId =  TextUtils.isEmpty(GlobalConfig.uid)?"" : GlobalConfig.uid;
    public String cert_type = "01";
    public String uid = TextUtils.isEmpty(GlobalConfig.uid)?"" : GlobalConfig.uid;

}
