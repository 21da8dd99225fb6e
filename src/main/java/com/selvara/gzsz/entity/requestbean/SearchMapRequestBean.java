/*
 * Map search request parameters: sort type, longitude and latitude as strings, range, request
 * number, paging, keyword and scene.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class SearchMapRequestBean extends BaseRequestBizParams {
    public int search_type; //类型。1综合排序
    public String pos_lo; //lo经度
    public String pos_la; //la纬度
    public String pos_limit;//搜索范围，km
    public String req_no;// 唯一表示，
    public int page_no;// 当前页码
    public int page_size;
    public String keyword;
    public int scene;//场景

}
