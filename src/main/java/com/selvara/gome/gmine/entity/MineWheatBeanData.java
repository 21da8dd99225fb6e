/*
 * Holds a points summary and a list of MineWheatBean records, and renders summary figures as
 * two-part styled text. The getters substitute a new InfoBean or a new empty ArrayList when the
 * stored value is null; such fallbacks are not stored, so changes to them are lost. InfoBean packs
 * text, sizes, colors and type faces into a SpannableBean with the application context and lets
 * ViewUtil.getSPDoubleStyle build the styled result.
 */
package com.selvara.gome.gmine.entity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.ViewUtil;
import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;

import java.util.ArrayList;
import java.util.List;

public class MineWheatBeanData {

    /**
     * info : {"income":6174,"expenditure":0,"balance":6174}
     * list : [{"created_time":1536309056,"amount_title":"41","activity_title":"","detail_type_title":"支付宝支付进账","timestamp":"2018-09-07 18:44:16"},{"created_time":1536318006,"amount_title":"-6000","activity_title":"下单送优惠券","detail_type_title":"后台调整","timestamp":"2018-09-07 21:13:26"},{"created_time":1536309131,"amount_title":"6000","activity_title":"","detail_type_title":"支付宝支付进账","timestamp":"2018-09-07 18:45:31"},{"created_time":1536308932,"amount_title":"100","activity_title":"","detail_type_title":"支付宝支付进账","timestamp":"2018-09-07 18:42:12"},{"created_time":1536308258,"amount_title":"33","activity_title":"","detail_type_title":"支付宝支付进账","timestamp":"2018-09-07 18:30:58"}]
     */

    private InfoBean info;
    private List<MineWheatBean> list;

    public InfoBean getInfo() {
        return info == null ? new InfoBean() : info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<MineWheatBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<MineWheatBean> list) {
        this.list = list;
    }

    /**
     * Counts are ints with zero defaults, so an InfoBean created by getInfo shows 0 for balance,
     * income and expenditure.
     */
    public static class InfoBean {
        /**
         * income : 6174
         * expenditure : 0
         * balance : 6174
         */

        private int income;
        private int expenditure;
        private int balance;

        /**
         * 麦粒
         *
         * @return
         */
        public SpannableStringBuilder getTotal() {
            // Big bold balance followed by a smaller normal unit label, both in the same dark
            // color: a balance of 6174 gives "6174  麦粒".
            return getTbValue(balance + "", "  麦粒", 27, 14, "#252D33", "#252D33", 1, 0);
        }

        /**
         * 收入
         *
         * @return
         */
        public SpannableStringBuilder getIncomeS() {
            // Normal grey label, then a newline that puts the income on its own line in a larger
            // bold darker face: income 6174 gives "收入总额\n6174".
            return getTbValue("收入总额", "\n" + income, 12, 20, "#999999", "#333333", 0, 1);
        }

        /**
         * 支出
         *
         * @return
         */
        public SpannableStringBuilder getSpending() {
            // Same layout as getIncomeS, showing expenditure; 0 gives "支出总额\n0".
            return getTbValue("支出总额", "\n" + expenditure, 12, 20, "#999999", "#333333", 0, 1);
        }

        /**
         * @param firstT
         * @param secondT
         * @param firstSize
         * @param secondSize
         * @param firstColorHex
         * @param secondColorHex
         * @param fTypeFace      0 normal 1 bold
         * @param sTypeFace
         */
        public SpannableStringBuilder getTbValue(String firstT, String secondT, float firstSize, float secondSize,
                                                 String firstColorHex, String secondColorHex, int fTypeFace, int sTypeFace) {
            // A new SpannableBean is built per call, so every render reads the current field
            // values.
            SpannableBean spannableBean = new SpannableBean();
            spannableBean.context = AppUtil.getApp();
            spannableBean.firstT = firstT;
            spannableBean.secondT = secondT;
            spannableBean.fTypeFace = fTypeFace;
            spannableBean.sTypeFace = sTypeFace;
            spannableBean.firstSize = firstSize;
            spannableBean.secondSize = secondSize;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
            // hex string without the leading '#'.
            spannableBean.firstColor = Color.parseColor((firstColorHex));
            spannableBean.secondColor = Color.parseColor(secondColorHex);
            return ViewUtil.getSPDoubleStyle(spannableBean);
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(int expenditure) {
            this.expenditure = expenditure;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
