/*
 * Request parameters for the coupon search-data call, prefilled with defaults so that a caller
 * sets only the filters it needs, such as category ids or the coupon flags.
 */
package com.selvara.gome.gbusiness.entity.requestBean;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.DateUtil;

public class GoldCouponsMoreBean extends BaseRequestBizParams {
    /**
     * 文档库检索
     */
    public String search_type = "3";
    /**
     * The request number is generated once, when the bean is constructed, so a reused bean sends
     * the same number again.
     */
    public String req_no = DateUtil.getTimeReqNo();
    public String page_no = "10";
    /**
     * 默认每页显示
     */

    public String page_size = "20";
    /**
     * zszxxz检索关键字，此处为空
     */
    public String keyword = "";
    /**
     * 需要查询的二级商品号
     */
    public String cat2nd_id = null;
    /**
     * 一级商品号
     */
    public String cat1st_id = null;
    /**
     * The position is read from GlobalConfig only at construction, so later location changes do
     * not reach an existing bean.
     */
    public String pos_la = String.valueOf(GlobalConfig.la);
    public String pos_lo = String.valueOf(GlobalConfig.lo);
    public String pos_limit = null;
    public String sorts = null;
    public String goods_type = "13OR32";
    public String terminal = "2";
    /**
     * 是否是纯金币消费券
     */
    public String coupon_type;
    /**
     * 请求金币消费券前盘则传9
     */
    public  String real_value_coupon;

    public String vip_price_interval;
}
