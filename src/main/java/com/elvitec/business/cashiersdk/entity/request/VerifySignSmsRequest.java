package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

public class VerifySignSmsRequest extends BaseRequestBizParams {

    public String user_id;//合作商 用户id ,用来绑定用户
    public String bank_account;//银行卡号
    /**
     * Preset to "01" so callers need not set it; the other fields start null.
     */
    public String cert_type = "01";//证件类型 目前只支持 01：身份证
    public String cert_code;//证件号码
    public String mobile;//预留号码 银行卡签约预留手机号
    public String card_type;//银行卡类型，01：借记卡，02：信用卡
    public String sms_verification_code;//短信验证码
    public String order_number;//由签约系统生成,建议长度15位，最长30位
    public String user_name;
}
