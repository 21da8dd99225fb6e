package com.selvara.gome.zsz.entity.requestBean;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.DateUtil;

public class GoldCouponsMoreBean extends BaseRequestBizParams {
    /**
     * Field initializers run once per instance, so each new bean gets its own req_no.
     */
    public String req_no = DateUtil.getTimeReqNo();
    public String page_no = "10";
    public String search_type = "3";//3优惠券
    public String page_size = "20";
    public String keyword = "";
    /**
     * The location is copied from GlobalConfig when the bean is built. Later location changes do
     * not reach an existing bean.
     */
    public String pos_la = String.valueOf(GlobalConfig.la);
    public String pos_lo = String.valueOf(GlobalConfig.lo);
    public String pos_limit = null;
    public String sorts = null;
    public String cat2nd_id = null;  //商品2级分类编号
    public String terminal = "2";//终端(1,PC 2,APP android 3,APP iOS 4,WAP 5,微信公众号)
    public String goods_type = "11";//优惠券类型 1.单品优惠券 2.满减满返券 3 折扣卷、4、兑换卷  5、代金卷  分类优惠券：11
    public String cat1st_id;  //一级分类
    public String coupon_type;//优惠券食品金额及显示类型 实际面值*100+显示类型 如：20010 其中显示类型如为0非会员显示免费，如为1 会员显示免费 非会员显示购买
    public String real_value_coupon; //优惠券实际面值
    public String vip_price_interval;  //会员优惠券金额区间
}
