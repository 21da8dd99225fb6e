package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

/**
 * Shares its fields with VerifySignSmsRequest, which adds card_type and sms_verification_code.
 */
public class SendSignSmsRequest extends BaseRequestBizParams {

    public String user_id;//合作商 用户id ,用来绑定用户
    public String user_name;
    public String bank_account;//银行卡号
    public String cert_type;//证件类型 01：身份证
    public String cert_code;//证件号码
    public String mobile;//预留号码 银行卡签约预留手机号
    public String order_number;//由签约系统生成,建议长度15位，最长30位

}
