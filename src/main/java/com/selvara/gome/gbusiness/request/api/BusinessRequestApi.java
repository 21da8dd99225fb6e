/*
 * Holds relative endpoint paths for home data and searches, and builds an H5 card detail link.
 */
package com.selvara.gome.gbusiness.request.api;

import com.selvara.gome.gcommon.util.PreferenceUtil;

public class BusinessRequestApi {

    // 首页地址
    public static final String API_BUSINESS_HOME = "gzszCoreCtrl/gzszCrlApi/coupon/getHomeData";
    // 搜索
    public static final String ZSZ_API_SEARCH = "gzszDataApi/search/doc";


    // 根据关键字检索商品
    public static final String API_SEARCH_TITLE = "gzszDataApi/search/doc/goods";

    /**
     * Appends gid as the sole query parameter to the link stored under popspxq.
     */
    public static String getApiH5CardDetail(String gid) {
        return PreferenceUtil.getH5Links("popspxq") + "?gid=" + gid;
    }
}
