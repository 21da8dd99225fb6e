package com.selvara.gome.gbusiness.request.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.DateUtil;

public class GoldCouponsMoreBean extends BaseRequestBizParams {

    /**
     * The request number is fixed when the bean is created, so reusing one instance resends the
     * same number.
     */
    public String req_no = DateUtil.getTimeReqNo();
    // 查询页号
    public String page_no = "1";
    // 1自营  2已领券自营 3物业券
    public String search_type = "3";
    // 分页大小
    public String page_size = "20";
    // 关键字
    public String keyword = "";
    // 二级类目
    public String cat2nd_id = null;
    // 一级类目
    public String cat1st_id = null;
    // 纬度
    public String pos_la = "";
    // 经度
    public String pos_lo = "";
    /**
     *
     * 定位限制
     * 0不做限制
     * 1限定同城
     * 2限定同省
     * 3限定同国
     * 4限定范围（范围在下个参数设定）
     */
    public String pos_limit = null;
    // 价格排序  倒序排列 1正序 2倒序
    public String sorts = null;
    // goods_type 13 32 两种商品类型
    public String goods_type = "13OR32";
    // 价格区间
    public String vip_price_interval;
    // 品牌类别 4品牌馆 5 全屏排序列表
    public String coupon_type;
}
