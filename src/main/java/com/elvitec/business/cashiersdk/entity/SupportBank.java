/*
 * A supported bank with its limits, protocol names and addresses for each card type, and its icon
 * settings. Every field except the entry flag is a string.
 */
package com.elvitec.business.cashiersdk.entity;

public class SupportBank {
    /**
     * Defaults to false, so only the single entry used to add a card needs to set it; every real
     * bank row can ignore it.
     */
    public boolean isAddBankEnter = false;//用来标识 添加银行卡入口的卡
    /**
     * 银行名称
     */
    public String bank_name;

    /**
     * 银行ID
     */
    public String bank_id;

    /**
     * 银行卡类型 1借记卡 2信用卡
     */
    public String card_type;

    /**
     * 单日限额
     */
    public String daily_quota_limit;

    /**
     * 单月限额
     */
    public String monthly_quota_limit;

    /**
     * 时段限额
     */
    public String time_quota_limit;

    /**
     * 银行协议名
     */
    public String protocol_name;

    /**
     * 银行协议地址
     */
    public String protocol_address;

    /**
     * 信用卡协议名称
     */
    public String credit_protocol_name;

    /**
     * 信用卡协议地址
     */
    public String credit_protocol_address;

    /**
     * 借记卡协议名称
     */
    public String debit_protocol_name;

    /**
     * 借记卡卡协议地址
     */
    public String debit_protocol_address;

    /**
     * 大图标
     */
    public String bank_icon_big;

    /**
     * 小图标
     */
    public String bank_icon_small;

    /**
     * 图标背景色
     */
    public String bank_icon_background;
}
