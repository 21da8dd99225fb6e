package com.elvitec.business.cashiersdk.entity;

/**
 * 分账信息
 */
public class SubAccountBean {
    //子商户号
    public String bank_code;
    //子商户名称
    public String bank_code_name;
    //订单号
    public String sub_order_id;
    //账户号
    public String sub_account;
    //账户名称
    public String account_name;
    //支付通道
    public String bank_id;
    //支付金额
    public String sub_amount;
    //0-针对订单的分账
    //1-针对结算用对账
    public String sub_type;
    //支付通道名称
    public String bank_name;
}
