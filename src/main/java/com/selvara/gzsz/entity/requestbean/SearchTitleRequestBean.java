/*
 * Search request parameters with sort type, position, paging and many optional filter strings. Its
 * numeric fields use boxed Integer, so any field the caller leaves unset stays null instead of
 * defaulting to zero.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class SearchTitleRequestBean extends BaseRequestBizParams {
    public Integer search_type;//类型。1综合排序 2距离最近排序 3好评排序 4销量最高排序 5券面额最大排序 6商品价格最低但优惠券面值最大（除去券面值为0元的） 7商品价格最高
    public String pos_lo; //lo经度
    public String pos_la; //la纬度

    public String keyword;
    public String sorts;
    public String terminal;
    public String req_no;

    /**
     * Boxed too, so paging itself may be left null when not needed.
     */
    public Integer page_no;
    public Integer page_size;
    public String brand_id;
    public String mch_full_name;
    public String source_code;
    public Integer scene;
    public String goods_type;
    public String cat1st_id;
    public String cat2nd_id;
    public String goods_tag;
    public String couponInterval;
    public String vip_price_interval;
    public String real_value_coupon;
    public String pos_limit;
    public String coupon_type;
    public Integer show_goods_max;



}
