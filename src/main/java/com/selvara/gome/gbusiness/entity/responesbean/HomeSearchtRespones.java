/*
 * Paged search response, with the paging counters and request number at the top level and one
 * Results entry per returned product.
 */
package com.selvara.gome.gbusiness.entity.responesbean;

import java.io.Serializable;
import java.util.List;

public class HomeSearchtRespones implements Serializable{

    public int page_total;
    public int hits_total;
    public String req_no;
    public int page_size;
    public int page_no;
    public List<Results> results;

    /**
     * One product hit. The prices, discount and commission are kept as strings, so any arithmetic
     * needs parsing first, while goods_tag is an int.
     */
    public static class Results implements Serializable {

        public String commission;
        public String coupon_value;
        public String discount;
        public String goods_main_picture;
        public String goods_name;
        public int goods_tag;
        public String id;
        public String market_price;
        public String source_code;
        public String source_id;
        public String vip_price;

        /**
         * Prints all eleven fields in an order different from the declarations. Strings are
         * single-quoted and goods_tag is unquoted, so a null string shows as 'null'.
         */
        @Override
        public String toString() {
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
}
