package com.selvara.gome.zsz.entity.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.io.Serializable;

/**
 * Search request parameters. The int fields stay 0 and the String fields stay null until a caller
 * sets them.
 */
public class SearchRequestBean extends BaseRequestBizParams implements Serializable {
    public String keyword;
    public int page_no;
    public String source_code;//长度：3字节 ;类型说明：优惠券领券途径 :必填
    public int page_size;
    public int search_type;
    public String pos_la;
    public String pos_lo;
    public String brand_id; //品牌Id
    public int scene; //场景只在999 的情况有值 其他都为空 大流量没有这个字段只是 自己的接口设置的默认值
    public String pos_limit; // 品牌列表固定入参的值为1000
    public String goods_tag;//商品标签 1无  2官方自营  3京东native免费领  商品标签  多个以逗号分隔 比如 2，3
    public String cat2nd_id; //分类二级ID 由于是全部所以不用传 离我最近需要传分类一级Id
    public String cat1st_id;//分类一级ID （标准品类） 商品1级分类编号
    public String req_no;

}
