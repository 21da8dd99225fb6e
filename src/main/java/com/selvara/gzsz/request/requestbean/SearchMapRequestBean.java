package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName SearchMapRequestBean
 **/
public class SearchMapRequestBean extends BaseRequestBizParams {

    //搜索内容
    public String keyword;
    //请求流水号
    public String req_no;
    //搜索类别  1 商户首页 2首页（优惠券+商户）
    public int search_type;
    //经纬度
    public String pos_limit;
    /**
     * Latitude and longitude are strings, unlike the double coordinates in
     * SearchGoodsBean.LocationBean.
     */
    public String pos_la;
    public String pos_lo;
    //场景ID
    public int scene;
    //页码
    public int page_no;
    //每页条数
    public int page_size;


}
