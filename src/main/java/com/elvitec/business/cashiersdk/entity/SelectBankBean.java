/*
 * Non-serializable bank or card choice that repeats PayItem's bank fields, with an itemType and an
 * isChoose flag defaulting to false.
 */
package com.elvitec.business.cashiersdk.entity;

public class SelectBankBean {

    public String pay_type;
    public String bank_id;
    public String card_type;
    public String balance;
    public String biz_id_desc;
    public String biz_id;
    public String account_number_alias;//卡渠道号
    public String sign_id;
    public String image_url;

    public int itemType;

    public boolean isChoose = false;
}
