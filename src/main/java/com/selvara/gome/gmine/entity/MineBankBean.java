/*
 * Wraps an order id and a list of payment assets, each a BankBean of bank-card fields, and turns
 * card codes into display labels. BankBean's helper methods read the raw code and limit strings
 * and build the quick-pay notice, the card type label and the per-transaction and daily limit
 * text.
 */
package com.selvara.gome.gmine.entity;

import android.text.TextUtils;

import com.selvara.gome.gcommon.util.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBankBean {


    /**
     * order_id : 8256210
     * asset_list : [BankBean]
     */

    public String order_id;
    /**
     * Public like the other fields here, so direct reads skip the empty-list default that
     * getAsset_list applies.
     */
    public List<BankBean> asset_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<BankBean> getAsset_list() {
        // When MethodUtils.isListEmpty reports the stored list empty, a new list is built on each
        // call, so changes to it are lost; call setAsset_list to store a list.
        return MethodUtils.isListEmpty(asset_list) ? new ArrayList<>() : asset_list;
    }

    public void setAsset_list(List<BankBean> asset_list) {
        this.asset_list = asset_list;
    }

    /**
     * Fields are public strings holding codes and amounts as sent, without parsing; the helpers
     * below compare codes as exact strings, so "1" does not match "01".
     */
    public static class BankBean {
        /**
         * asset_type_code : 03
         * issue_bank_id : 04
         * account_type_code : 01 01.借记卡 02.信用卡
         * is_default_account : 01
         * currency : rmb
         * daily_quota_limit : 1.00
         * time_quota_limit : 2.00  单笔限额
         * monthly_quota_limit : 3.00  单月限额
         * need_quick_sign : 00
         * need_sign_sms : 00
         * need_pay_sms : 00
         */

        public String wallet_id;
        public String asset_id;
        public String asset_type_code;
        public String issue_bank_id;
        public String issue_bank_name;
        public String account_type_code;
        public String account_number_name;
        public String account_number_icon;
        // 是否为默认
        public String is_default_account;
        public String currency;
        public String remain_quota;
        public String payment_account_remain_quota;
        // 日限额
        public String daily_quota_limit;
        // 单笔
        public String time_quota_limit;
        // 单月限额
        public String monthly_quota_limit;
        /**
         * The three need_* flags use two-digit codes as in the sample "00"; only need_quick_sign
         * is read by the helpers here.
         */
        public String need_quick_sign;
        public String need_sign_sms;
        public String need_pay_sms;

        /**
         * 是否快捷支持
         *
         * @return
         */
        public boolean isQuickSign() {
            // True only for exactly "01"; null, empty, "00" or any other code gives false.
            return !TextUtils.isEmpty(need_quick_sign) && need_quick_sign.equals("01") ? true : false;
        }

        public String isQuickOpenS (){

            // Empty when quick signing is on, so a view shows the "not opened" notice only for
            // cards without it.
            return isQuickSign() ? "" : "未开通快捷";
        }

        /**
         * Maps "01" to the debit card label and "02" to the credit card label; null, empty or any
         * other code yields the "other" label.
         */
        public String getBankCardType() {
            String account_type_code_S = "其他";
            if (!TextUtils.isEmpty(account_type_code)) {
                if (account_type_code.equals("01")) {
                    account_type_code_S = "借记卡";
                } else if (account_type_code.equals("02")) {
                    account_type_code_S = "信用卡";
                }
            }
            return account_type_code_S;
        }

        /**
         * Builds the limit text from the per-transaction and daily limits and ignores the monthly
         * one. With time 2.00 and daily 1.00 it gives "2.00/笔  1.00/日"; with only time "2.00/笔";
         * with only daily "1.00/日"; with neither an empty string.
         */
        public String getBankLimit() {
            String bank_limit_S = "";
            if (!TextUtils.isEmpty(daily_quota_limit) && !TextUtils.isEmpty(time_quota_limit)) {
                StringBuffer buffer = new StringBuffer(time_quota_limit);
                buffer.append("/笔");
                buffer.append("  ");
                buffer.append(daily_quota_limit);
                buffer.append("/日");
                bank_limit_S = buffer.toString();
                return bank_limit_S;

            } else if (!TextUtils.isEmpty(time_quota_limit)) {
                StringBuffer buffer = new StringBuffer(time_quota_limit);
                buffer.append("/笔");
                bank_limit_S = buffer.toString();

                return bank_limit_S;
            } else if (!TextUtils.isEmpty(daily_quota_limit)) {
                StringBuffer buffer = new StringBuffer(daily_quota_limit);
                buffer.append("/日");
                bank_limit_S = buffer.toString();
                return bank_limit_S;
            } else {
                return bank_limit_S;
            }
        }

        public String getWallet_id() {
            return wallet_id;
        }

        public void setWallet_id(String wallet_id) {
            this.wallet_id = wallet_id;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public void setAsset_id(String asset_id) {
            this.asset_id = asset_id;
        }

        public String getIs_default_account() {
            return is_default_account;
        }

        public void setIs_default_account(String is_default_account) {
            this.is_default_account = is_default_account;
        }

        public String getAsset_type_code() {
            return asset_type_code;
        }

        public void setAsset_type_code(String asset_type_code) {
            this.asset_type_code = asset_type_code;
        }

        public String getIssue_bank_id() {
            return issue_bank_id;
        }

        public void setIssue_bank_id(String issue_bank_id) {
            this.issue_bank_id = issue_bank_id;
        }

        public String getIssue_bank_name() {
            // The name and icon getters return "" for null or empty, so text and image loading get
            // no null; the other getters return raw values.
            return !TextUtils.isEmpty(issue_bank_name) ? issue_bank_name : "";
        }

        public void setIssue_bank_name(String issue_bank_name) {
            this.issue_bank_name = issue_bank_name;
        }

        public String getAccount_number_name() {
            return !TextUtils.isEmpty(account_number_name) ? account_number_name : "";
        }

        public void setAccount_number_name(String account_number_name) {
            this.account_number_name = account_number_name;
        }

        public String getAccount_number_icon() {
            return !TextUtils.isEmpty(account_number_icon) ? account_number_icon : "";
        }

        public void setAccount_number_icon(String account_number_icon) {
            this.account_number_icon = account_number_icon;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getRemain_quota() {
            return remain_quota;
        }

        public void setRemain_quota(String remain_quota) {
            this.remain_quota = remain_quota;
        }

        public String getPayment_account_remain_quota() {
            return payment_account_remain_quota;
        }

        public void setPayment_account_remain_quota(String payment_account_remain_quota) {
            this.payment_account_remain_quota = payment_account_remain_quota;
        }

        public String getDaily_quota_limit() {
            return daily_quota_limit;
        }

        public void setDaily_quota_limit(String daily_quota_limit) {
            this.daily_quota_limit = daily_quota_limit;
        }

        public String getTime_quota_limit() {
            return time_quota_limit;
        }

        public void setTime_quota_limit(String time_quota_limit) {
            this.time_quota_limit = time_quota_limit;
        }

        public String getMonthly_quota_limit() {
            return monthly_quota_limit;
        }

        public void setMonthly_quota_limit(String monthly_quota_limit) {
            this.monthly_quota_limit = monthly_quota_limit;
        }

        public String getNeed_quick_sign() {
            return need_quick_sign;
        }

        public void setNeed_quick_sign(String need_quick_sign) {
            this.need_quick_sign = need_quick_sign;
        }

        public String getNeed_sign_sms() {
            return need_sign_sms;
        }

        public void setNeed_sign_sms(String need_sign_sms) {
            this.need_sign_sms = need_sign_sms;
        }

        public String getNeed_pay_sms() {
            return need_pay_sms;
        }

        public void setNeed_pay_sms(String need_pay_sms) {
            this.need_pay_sms = need_pay_sms;
        }
    }
}
