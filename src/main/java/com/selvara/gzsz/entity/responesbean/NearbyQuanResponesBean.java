/*
 * Describes one coupon as a flat set of public fields with no logic. Identifiers, names, times and
 * URLs are strings. Status, scope and flag codes are ints that read 0 when unset. face_amount and
 * condition_amount are BigDecimal, which keeps amounts as exact decimals. Several fields are typed
 * Object, which leaves their shape open.
 */
package com.selvara.gzsz.entity.responesbean;

import java.math.BigDecimal;

public class NearbyQuanResponesBean {

    public String coupon_alias;
    public String trans_amount;
    public String pic_url;
    public Object size;
    public Object instructions;
    public Object apply_chan;
    public Object modify_time;
    public String return_act;
    public Object use_time;
    public Object total_value;
    public Object remind;
    public String uid;
    public String coupon_type_name;
    public Object coupon_title;
    public String coupon_atno;
    public int refund_flag;
    public Object rule;
    public Object resell_price;


    public Object status_name;
    public String logo_id;
    public String coupon_ino;
    public int coupon_type;
    public BigDecimal face_amount;
    public int pool_code;
    public BigDecimal condition_amount;
    public String pool_coupon_id;
    public String logo_url;

    public String exch_goods;

    public Object page;
    public int share_flag;
    public String trans_orderid;
    public String start_time;
    public String end_time;
    public int status;
    public Object logo_title;
    public int goods_scope;
    public Object resell_remark;
    public String coupon_num;
    public String id;
    public String create_time;
    public int use_scope;
    public String coupon_name;
    public String coupon_description;


}
