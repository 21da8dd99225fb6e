/*
 * Holds one search response as public fields: paging figures, a list of result items and a map
 * from string keys to merchant entries. Results keeps each item's goods, price and coupon values,
 * almost all as strings. merchantBean keeps a merchant's descriptive fields, all as strings. No
 * field is checked or derived here, so every value is whatever the caller assigns.
 */
package com.selvara.gzsz.request.responesbean;

import java.util.List;
import java.util.Map;

public class SearchContentRespones {

        public int page_total;
        public int page_no;
        public int page_size;
        public List<Results> results;
        public String req_no;
        public int hits_total;
        /**
         * Merchant entries keyed by string; the map is null until assigned.
         */
        public Map<String,merchantBean>merchant;

    public static class Results {
            public String goods_type;
            /**
             * goods_tag is the only numeric field in Results.
             */
            public int goods_tag;
            public String qty_sold;
            public String coupon_type;
            public String real_value;
            public String market_price;
            public String gift_name;
            public String source_code;
            public String source_id;
            public String vip_price;
            public String goods_name;
            public String goods_main_picture;
            public String lower_limit;
            /**
             * coupon_value and commission start empty rather than null, so string calls on them
             * work before they are filled. Every other reference field in Results starts null.
             */
            public String coupon_value="";
            public String coupon_logo;
            public String discount;
            public String id;
            public String commission="";


            @Override
            public String toString() {
                // Prints eleven of the eighteen fields. goods_type, qty_sold, coupon_type,
                // real_value, gift_name, lower_limit and coupon_logo are left out.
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

    /**
     * Has no toString, so printing an instance shows only the default Object form.
     */
    public static class merchantBean{

        public String id;
        public String mch_star;
        public String mch_biz_tag;
        public String target_type;
        public String pos;
        public String mch_logo;
        public String target_params;
        public String mch_full_name;
        public String mch_pos_tag;
        public String mch_address;

    }

}
