/*
 * Holds the string codes that the cashier code compares against server fields: pay-type codes,
 * channel codes and channel-name codes.
 */
package com.elvitec.business.cashiersdk.adapter;

public class PayConstant {
    /**
     * 支付方式
     */
    public static final String PAY_TYPE_ALIPAY = "01";          //支付宝
    public static final String PAY_TYPE_WX = "02";              //微信
    public static final String PAY_TYPE_MFB_BANLENCE = "03";    //美富宝支付
    public static final String PAY_TYPE_MFB_QUICK = "04";       //美富宝快捷支付
    public static final String PAY_TYPE_ZSZ = "06";             //折上折

    /**
     * 渠道
     */
    public static final String PAY_CHNNEL_ALIPAY = "01";        //支付宝支付
    public static final String PAY_CHNNEL_WX = "02";            //微信支付
    public static final String PAY_CHNNEL_MFB = "03";           //美付宝支付
    /**
     * Pay-type and channel codes agree for "01" to "03" but not beyond: this code is "04" while
     * PAY_TYPE_ZSZ is "06". Both adapters test pay_type against the channel constants.
     */
    public static final String PAY_CHNNEL_ZSZ = "04";           //折上折支付
    public static final String PAY_CHNNEL_QUICK = "08";         //快捷支付

    /**
     * 渠道编号
     */
    public static final String CHANNEL_CODE_MFB = "mfb";         //美付宝支付
    public static final String CHANNEL_CODE_TICKET = "coupon";
}
