/*
 * A page of coupon and goods search results: paging counters, merchants in a map keyed by string,
 * and Results rows. Unlike HomeSearchtRespones, neither class is Serializable. Results starts
 * commission, coupon_value and coupon_show_type with defaults. Two of its getters substitute
 * defaults when a field is null or empty.
 */
package com.selvara.gome.zsz.entity.responesbean;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SearchContentRespones {

    public String req_no;
    public int hits_total;
    public int page_size;
    public int page_total;
    public int page_no;
    public Map<String,merchantBean> merchant;

    public List<Results> results;


    public static  class merchantBean{

        /**
         * mch_star : 1
         * mch_address : 18监听
         * pos : 2
         * mch_biz_tag : 到店25
         * target_params : 64656*64648
         * id : 64656
         * mch_full_name : 18监听
         * target_type : 2
         * mch_logo :
         * mch_pos_tag : 广东省
         */

        public String mch_star;
        public String mch_address;
        public String pos;
        public String mch_biz_tag;
        public String target_params;
        public String id;
        public String mch_full_name;
        public String target_type;
        public String mch_logo;
        public String mch_pos_tag;
    }

    public static class Results {
        public String goods_main_picture;//图片
        public String goods_name;
        public int goods_tag;
        public String discount;
        public String market_price;
        /**
         * Starts as "" so a row that never gets a value holds an empty string rather than null.
         */
        public String commission = "";//返利金额
        public String id;
        public String vip_price;
        public String source_id;
        public String source_code;//优惠券可用
        public String coupon_value = "";// 优惠券面额。对于优惠券来说，分类导购场景 ，如果是优惠券券面额小于0.1 时，coupon_value_display的值为免费。其他场景下无论coupon_value_display是什么，均以coupon_value的值作为面值以及是否免费的判断。
        public int coupon_type;
        public  String  goods_type;
        public String real_value;
        public String discount_value;
        public String lower_limit;
        public String max_amount;
        public String super_coupon;//表示券是不是超级券。0-非超级券；1-超级券。
        public String super_coupon_num;//超级总数
        public String coupon_logo_name;//：品类优惠券里的图片字段当有值的时候直接使用
        public String  coupon_logo;//品类优惠券
        public String   coupon_show_type="1";//优惠券
        public String  sty_bg_url_l;
        public String sty_bg_url_m;
        public String sty_bg_url_s;
        public String valid_day;
        public String  gift_name;//： 品类优惠劵 礼品
       public  int issuer_count;//已发总数
       public int qty_sold;//：实际领用总数

        /**
         * Falls back to "0", meaning not a super coupon per the field comment, when super_coupon
         * is null or empty.
         */
        public String getSuper_coupon() {
            return TextUtils.isEmpty(super_coupon) ? "0" : super_coupon;
        }
        /**
         * Falls back to "1", the field's initial value, because the public field can still be set
         * to null or empty.
         */
        public String getCoupon_show_type() {
            return TextUtils.isEmpty(coupon_show_type) ? "1" : coupon_show_type;
        }
        /**
         * Prints only the fields shared with HomeSearchtRespones.Results; coupon fields such as
         * coupon_type, real_value and lower_limit are left out.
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
