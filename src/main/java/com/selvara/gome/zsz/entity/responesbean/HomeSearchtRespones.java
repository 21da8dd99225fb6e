/*
 * A serializable search result page: paging counters plus Results rows that hold goods, price and
 * coupon values, all as strings except goods_tag.
 */
package com.selvara.gome.zsz.entity.responesbean;

import java.io.Serializable;
import java.util.List;

public class HomeSearchtRespones implements Serializable {

    public String req_no;
    public int page_size;
    public int page_no;
    public int hits_total;
    public int page_total;
    /**
     * Rows of this page; page_no and page_size describe which slice they are.
     */
    public List<Results> results;

    public static class Results implements Serializable {
        public String goods_main_picture;//图片
        public String goods_name;
        public int goods_tag;
        public String discount;
        public String market_price;
        public String commission;
        public String id;
        public String vip_price;
        public String source_id;
        public String source_code;
        public String coupon_value;// 优惠券面额。对于优惠券来说，分类导购场景 ，如果是优惠券券面额小于0.1 时，coupon_value_display的值为免费。其他场景下无论coupon_value_display是什么，均以coupon_value的值作为面值以及是否免费的判断。
        /**
         * Prints every field of the row, with strings quoted; a null field prints as null through
         * string concatenation.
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
