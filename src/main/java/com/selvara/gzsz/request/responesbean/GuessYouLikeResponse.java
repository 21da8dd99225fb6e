/*
 * Wraps a list of recommended items, each a Result3 holding price, coupon and display fields as
 * strings. Three getters replace empty values with defaults, and getCouponsPrice turns vip_price
 * into a styled SpannableStringBuilder through ViewUtil. Result3 is an inner, non-static class, so
 * each instance needs an outer response to be created and keeps a reference to it. Serializing an
 * item therefore serializes that outer object too.
 */
package com.selvara.gzsz.request.responesbean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName GuessYouLikeResponse
 **/
public class GuessYouLikeResponse implements Serializable {

    public class Result3 implements Serializable {
        /**
         * discount : 5
         * market_price : 629.95
         * vip_price : 566.96
         * super_coupon : 0
         * coupon_type : 1
         * super_coupon_num :
         * lower_limit : 0
         * coupon_logo : 0
         * coupon_logo_name :
         * goods_main_picture :
         * target_params : 1025284257
         * id : 1025284257
         * coupon_show_type : 1
         * mch_full_name : null
         * brand_logo : null
         * cat1st_id : 2497
         */

        public String discount;
        public String gift_name;
        public String market_price;
        public String vip_price;
        public String super_coupon = "0";
        /**
         * Returns "0" when super_coupon is empty per MethodUtils.isEmpty. The field starts as "0",
         * but any later assignment can replace that with null or "".
         */
        public String getSuper_coupon() {
            if (MethodUtils.isEmpty(super_coupon)){
                return "0";
            }
            return super_coupon;
        }

        public String coupon_type;
        /**
         * coupon_type has no initializer, so this getter is the only source of the "1" default.
         * Reading the field directly can still give null.
         */
        public String getCoupon_type() {
            if (MethodUtils.isEmpty(coupon_type)){
                return "1";
            }
            return coupon_type;
        }

        public String super_coupon_num;
        public String lower_limit;
        public String coupon_logo;
        public String coupon_logo_name;
        public String goods_main_picture;
        public String target_params;
        public String id;
        public String coupon_show_type = "1";
        /**
         * Same guard as the field default: empty values read back as "1".
         */
        public String getCoupon_show_type() {
            if (MethodUtils.isEmpty(coupon_show_type)){
                return "1";
            }
            return coupon_show_type;
        }
        public String brand_name;
        public String mch_full_name;
        public String brand_logo;
        public String cat1st_id;
        public String goods_name;
        public String goods_type;
        public String sty_bg_url_l;
        public String sty_bg_url_m;
        public String sty_bg_url_s;
        public String commission;
        public String source_code;
        public String real_value;
        public String max_amount;
        public String issuer_price;
        public String valid_day;

        /**
         * Puts an empty first part and vip_price as the second part, both bold, at sizes 10 and
         * 18. vip_price is passed unchanged, so a null or empty value goes straight to
         * ViewUtil.getSPDoubleStyle.
         */
        public SpannableStringBuilder getCouponsPrice(Context context) {
            SpannableBean sBean = new SpannableBean();
            sBean.context = context;
            sBean.firstT = "";
            sBean.secondT = vip_price;
            sBean.firstSize = 10f;
            sBean.secondSize = 18f;
            sBean.sTypeFace = Typeface.BOLD;
            sBean.fTypeFace = Typeface.BOLD;
            // The chained assignment gives both parts the same red color.
            sBean.firstColor = sBean.secondColor = Color.parseColor("#FF0000");
            return ViewUtil.getSPDoubleStyle(sBean);

        }
    }


    /**
     * Item list, null until assigned.
     */
    public ArrayList<Result3> result_3;
}
