/*
 * Recommendation response in which result_3 holds Result3 coupon entries with every field typed as
 * String. Three getters supply a default when MethodUtils.isEmpty reports a field empty: "1" for
 * show type, "0" for the super flag and "1" for coupon type. getCouponsPrice builds a bold,
 * colored price span from vip_price through SpannableBean and ViewUtil.
 */
package com.selvara.gzsz.entity.responesbean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.selvara.gome.gcommon.entity.SpannableBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class GuessYouLikeResponse implements Serializable{

        public  ArrayList<Result3> result_3;
        /**
         * Non-static inner class, so each Result3 is tied to an enclosing GuessYouLikeResponse
         * instance, and serializing one also writes that outer object.
         */
        public class Result3 implements Serializable{

            public String brand_name;
            public String lower_limit;
            /**
             * Default "0"; getSuper_coupon also returns "0" if the field is later emptied.
             */
            public String super_coupon = "0";//是否超优惠券
            public String super_coupon_num;
            public String coupon_logo;
            public String coupon_type;//优惠劵类型 //平台券1, 店铺券2
            public String cat1st_id;//频道
            public String gift_name;
            public String issuer_count;
            public String id;
            public String source_id;
            public String source_code;
            public String source_name;
            public String goods_type;
            public String commission;
            public String goods_main_picture;
            public String goods_name;
            public String market_price;
            public String target_params;
            public String vip_price;
            public String issuer_price;
            public String mch_full_name;

            //区域券 属性
            public String brand_logo;
            public String real_value;
            /**
             * Default "1"; getCoupon_show_type falls back to "1" again whenever the field is
             * empty.
             */
            public String coupon_show_type = "1";//开启新优惠券样式展示的标识  //1 表示满额减  2：表示满额折 3：折扣
            public String sty_bg_url_m;//优惠券片段背景
            public String sty_bg_url_l;//优惠券外框背景
            public String sty_bg_url_s;//优惠券折扣标签

            public String commission_type;//商品下架commission_type 字段 0 固定值，1 比例
            public String discount;

            public String valid_day;
            public String max_amount;//满额减 满
            public String coupon_logo_name;//优惠券内容文字

            /**
             * Returns "1" when the field is empty, else the stored value; for example "" yields
             * "1" and "3" yields "3".
             */
            public String getCoupon_show_type() {
                if (MethodUtils.isEmpty(coupon_show_type)) {
                    return "1";
                } else {
                    return coupon_show_type;
                }
            }

            /**
             * Same fallback for the super-coupon flag, giving "0" for an empty value.
             */
            public String getSuper_coupon() {
                if (MethodUtils.isEmpty(super_coupon)) {
                    return "0";
                } else {
                    return super_coupon;
                }
            }

            /**
             * Falls back to "1" for an empty type even though the field has no initial value, so a
             * never-set coupon_type reads as "1".
             */
            public String getCoupon_type() {
                if(MethodUtils.isEmpty(coupon_type)){
                    return "1";
                }else {
                    return coupon_type;
                }
            }

            //优惠券中间的价格
            public SpannableStringBuilder getCouponsPrice(Context context){
                // The first text is empty, so the span shows only vip_price, bold at size 18 in
                // #FF0000; the size-10 first-part settings style an empty string.
                SpannableBean bean=new SpannableBean();
                bean.context=context;
                bean.firstT="";
                bean.secondT= vip_price;
                bean.firstSize=10;
                bean.secondSize=18;
                bean.sTypeFace= Typeface.BOLD;
                bean.fTypeFace=Typeface.BOLD;
                bean.firstColor=bean.secondColor= Color.parseColor("#FF0000");
                return ViewUtil.getSPDoubleStyle(bean);
            }

        }
}
