package com.selvara.gome.gbusiness.request.requestBean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

import java.io.Serializable;

/**
 * Unset int fields start at 0, not at the defaults named below, so callers must assign page_no,
 * page_size and search_type.
 */
public class SearchRequestBean extends BaseRequestBizParams implements Serializable {

    public String req_no;
    // 查询页号 默认1
    public int page_no;
    // 分页大小 默认10,最大100
    public int page_size;
    // 查询方向 =1向上 2向下，没有是2
    public int search_type;
    /**
     * 1、领券排行榜
     * 2、近期领取排行
     * 3、推荐商品--高额
     * 4、推荐商品--普遍
     * 5、商品详情页推荐
     * 6、详情关联
     * 11.优选好店推荐
     * 12.猜你喜欢
     * 13享花不挡
     */
    public int scene;
    // 主类目id
    public String cat1st_id;
    //二级类目
    public String cat2nd_id;
    //品牌id
    public String brand_id;
    // 纬度
    public String pos_la;
    // 经度
    public String pos_lo;
    /**
     * 定位限制
     * 0不做限制
     * 1限定同城
     * 2限定同省
     * 3限定同国
     * 4限定范围（范围在下个参数设定）
     */
    public String pos_limit;
    // 商品类型
    public String goods_tag;
    // 关键字 商品名称
    public String keyword;
    //上层页面记录的id
    public String source_code;

}
