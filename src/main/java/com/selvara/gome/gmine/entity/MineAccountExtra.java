/*
 * Carries account money figures and list URLs as strings, with getters that replace null or empty
 * values by defaults so views get displayable text. Amount getters fall back to "0.00" and URL
 * getters to an empty string; setters store values unchanged, including null.
 */
package com.selvara.gome.gmine.entity;

import android.text.TextUtils;

public class MineAccountExtra {


    /**
     * balance : 0.00
     * profit : 0.00
     * coming_soon : 0.00 即将到账    (精确到2位小数点)
     * list_deal_detailed_url
     * list_sell_coupons_url
     * list_stay_entry_url
     * list_rebate_profit_url
     */

    public String balance;
    /**
     * Fields are public, so code reading them directly sees raw null or empty values; only the
     * getters apply the defaults.
     */
    public String profit;
    public String coming_soon;
    public String list_deal_detailed_url;
    public String list_sell_coupons_url;
    public String list_stay_entry_url;
    public String list_rebate_profit_url;

    public String getBalance() {
        // TextUtils.isEmpty treats null and "" alike, so both return "0.00"; a value such as " "
        // or "abc" is returned as is, with no number check.
        return !TextUtils.isEmpty(balance) ? balance : "0.00";
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getProfit() {
        return !TextUtils.isEmpty(profit) ? profit : "0.00";
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getComing_soon() {
        return !TextUtils.isEmpty(coming_soon) ? coming_soon : "0.00";
    }

    public void setComing_soon(String coming_soon) {
        this.coming_soon = coming_soon;
    }

    public String getList_deal_detailed_url() {
        // URL getters default to "", letting callers test for emptiness without a null check.
        return !TextUtils.isEmpty(list_deal_detailed_url) ? list_deal_detailed_url : "";
    }

    public void setList_deal_detailed_url(String list_deal_detailed_url) {
        this.list_deal_detailed_url = list_deal_detailed_url;
    }

    public String getList_sell_coupons_url() {
        return !TextUtils.isEmpty(list_sell_coupons_url) ? list_sell_coupons_url : "";
    }

    public void setList_sell_coupons_url(String list_sell_coupons_url) {
        this.list_sell_coupons_url = list_sell_coupons_url;
    }

    public String getList_stay_entry_url() {
        return !TextUtils.isEmpty(list_stay_entry_url) ? list_stay_entry_url : "";
    }

    public void setList_stay_entry_url(String list_stay_entry_url) {
        this.list_stay_entry_url = list_stay_entry_url;
    }

    public String getList_rebate_profit_url() {
        return !TextUtils.isEmpty(list_rebate_profit_url) ? list_rebate_profit_url : "";
    }

    public void setList_rebate_profit_url(String list_rebate_profit_url) {
        this.list_rebate_profit_url = list_rebate_profit_url;
    }

    /**
     * Reads a field declared at the end of the class; Java allows this because field order does
     * not matter to methods.
     */
    public String getList_rake_back_profit_url() {
        return !TextUtils.isEmpty(list_rake_back_profit_url) ? list_rake_back_profit_url : "";
    }

    public void setList_rake_back_profit_url(String list_rake_back_profit_url) {
        this.list_rake_back_profit_url = list_rake_back_profit_url;
    }

    /**
     * 返利利润url
     */
    public String list_rake_back_profit_url;

}
