/*
 * Request fields for a card-signing call: user identity, certificate and card type, bank, order
 * number, and notify and return URLs.
 */
package com.elvitec.business.cashiersdk.entity.request;

import com.elvitec.business.cashiersdk.entity.BaseRequestBizParams;

public class OneKeySignRequest extends BaseRequestBizParams {
    public String user_id;
    public String user_name;
    public String cert_type;
    public String card_type;//银行卡类型，01：借记卡，02：信用卡，默认借记卡，如果传入已签约通道， 该字段不生效
    public String bank_id;
    public String order_number;//由签约系统生成,建议长度15位，最长30位
    public String notify_url;
    public String return_url;
}
