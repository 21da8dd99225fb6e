package com.selvara.gzsz.entity;

import java.io.Serializable;

/**
 * Every field is a String, including ids and prices that appear as numbers in the sample, so parse
 * them before doing any arithmetic. target_params holds a JSON object as text.
 */
public class HomeLikeResult1orResult2 implements Serializable{

    /**
     * brand_id : 1070
     * coupon_name : 谷歌浏览器全国区域代理
     * goods_tag : 
     * pos : 6
     * market_price : 1250
     * coupon_type : 2
     * target_params : {"param_1":"0","param_2":"0","param_3":""}
     * vip_price : 658.00
     * source_id : 5
     * scene : 1
     * coupon_value : 768
     * id : 9017
     * mch_id : 801110762
     * target_type : 2
     * goods_type : 2
     * coupon_price : 1259.43
     * commission : 11.00
     * type : 2
     * coupon_issuer_price : 549.00
     * coupon_logo : 6531
     * goods_name : 华硕电脑 五代酷睿i5 asus七彩灯发出真2G独显200G/500G固态硬盘游戏电竞笔记本电脑 X550LD15088A四代i5  2G独显 学生首选 晒图返2.5-10元红 2G独显 四代i5
     * source_code : 3
     */

    public String brand_id;
    public String coupon_name;
    public String goods_tag;
    public String pos;
    public String market_price;
    public String coupon_type;
    public String target_params;
    public String vip_price;
    public String source_id;
    public String scene;
    public String coupon_url;
    public String coupon_value;
    public String id;
    public String mch_id;
    public String target_type;
    public String goods_type;
    public String coupon_price;
    public String commission;
    public String goods_main_picture;
    public String type;
    public String coupon_issuer_price;
    public String coupon_logo;
    public String goods_name;
    public String source_code;


    /**
     * These merchant fields do not appear in the sample above and stay null when the response
     * omits them.
     */
    public String mch_full_name;
    public String trans_mch_ids;
    public String mch_pos_code;
    public String lower_limit;
    public String mch_star;
    public String coupon_tag;
    public String mch_biz_tag;
    public String mch_address;
    public String mch_biz_cat3;

    //mch_pos_tag: "57",
    public String mch_pos_tag;

}
