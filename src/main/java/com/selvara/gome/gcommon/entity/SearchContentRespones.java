/*
 * Holds one page of search results: paging counters, a list of Results items and a map of merchant
 * records. Callers read the fields directly. A few getters replace empty server values with fixed
 * defaults so that display code always receives text.
 */
package com.selvara.gome.gcommon.entity;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SearchContentRespones {

    public String req_no;
    public int hits_total;
    public int page_total;
    public int page_no;
    public int page_size;
    public List<Results> results;
    /**
     * Merchant records are keyed by a String, not by position in the results list.
     */
    public Map<String, merchantBean> merchant;

    public static class Results {

        public int goods_tag;
        public String real_value;//实际额度
        public String coupon_logo_name; //内购券名字等
        public String discount;
        public String market_price;
        public String id;
        public String goods_main_picture;
        public String goods_name;
        public String source_id;
        public String source_code;
        public String source_name;
        public int qty_sold;
        public String lower_limit;//限额
        public String max_amount;//最大金额
        public String sty_bg_url_s;//s主卡
        public String sty_bg_url_m;//m主卡
        public String sty_bg_url_l;//l主卡
        public String goods_type;//理把购券类型

        /**
         * Starts as "" rather than null, so toString prints an empty value until the figure is
         * computed and stored.
         */
        public String coupon_value = "";//计算得到的

        public String valid_day;//有效期 理把购

        public String coupon_logo;//理把购券平台返回额度logo
        public String discount_value;//理把购券平台返回额度
        public String gift_name;//理把购券平台返回赠送额度

        public int issuer_count = 0;//热发件数

        public String issuer_price;//热发均价

        /**
         * TextUtils.isEmpty treats null and "" alike, so both return "0.00"; a value such as
         * "12.50" comes back unchanged.
         */
        public String getIssuer_price() {
            if (TextUtils.isEmpty(issuer_price)) {
                return "0.00";
            } else {
                return issuer_price;
            }
        }

        public String super_coupon;//超级内购券
        public String super_coupon_num;//金额

        /**
         * Same pattern as getIssuer_price, but the fallback is "0" for a null or empty value.
         */
        public String getSuper_coupon() {
            if (TextUtils.isEmpty(super_coupon)) {
                return "0";
            } else {
                return super_coupon;
            }
        }

        //四大联盟返回字段
        public String commission = "";
        public String vip_price;
        public String commission_type = "";

        /**
         * Defaults to "1" when the field is absent from the payload.
         */
        public String coupon_show_type = "1";//内购券展示方式 1-金额券(默认) 2-返现金额券
        public int coupon_type;//种类 券种类型 0：普通内购券 1：年费退返券 2：惠生活支付券 3：贷款分期券 4：超级内购券  5：余额二清券  6：生活圈券

        /**
         * Restores "1" when the server explicitly sends null or "", which the field default alone
         * would not cover.
         */
        public String getCoupon_show_type() {
            if (TextUtils.isEmpty(coupon_show_type)) {
                return "1";
            } else {
                return coupon_show_type;
            }
        }

        @Override
        public String toString() {
            // Prints only a subset of the fields, enough to identify an item in logs.
            return "Results{" +
                    "goods_main_picture='" + goods_main_picture + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", goods_tag=" + goods_tag +
                    ", discount='" + discount + '\'' +
                    ", market_price='" + market_price + '\'' +
                    ", commission='" + commission + '\'' +
                    ", id='" + id + '\'' +
                    ", vip_price='" + vip_price + '\'' +
                    ", source_id='" + source_id + '\'' +
                    ", source_code='" + source_code + '\'' +
                    ", coupon_value='" + coupon_value + '\'' +
                    '}';
        }
    }


    public static class merchantBean {
        public String target_params;
        public String mch_star;
        public String mch_address;
        public String mch_pos_tag;
        public String id;
        public String mch_logo;
        public String mch_full_name;
        public String target_type;
        public String mch_biz_tag;
        public String pos;
    }

}
