/*
 * Carries one page of search results: request number, paging and hit counts, and a list of goods
 * rows, each a flat set of mostly string fields with a one-line text form.
 */
package com.selvara.gome.gbusiness.request.responesbean;

import java.io.Serializable;
import java.util.List;

public class HomeSearchtRespones implements Serializable {


    public String req_no;
    public int page_no;
    public int page_size;
    public int page_total;
    public int hits_total;
    public List<Results> results;

    public static class Results implements Serializable {

        public String goods_main_picture;
        public String goods_name;
        public int goods_tag;
        public String discount;
        public String market_price;
        public String commission;
        public String id;
        public String vip_price;
        public String source_id;
        public String source_code;
        public String coupon_value;


        /**
         * Built by plain concatenation: string fields appear in single quotes, goods_tag is an int
         * and prints bare, and a null string prints as 'null' inside its quotes.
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
