/*
 * Endpoint paths for the business module, plus a builder for the product-detail web page link.
 */
package com.selvara.gome.gbusiness.request;

import com.selvara.gome.gcommon.util.PreferenceUtil;

public class BusinessRequestApi {
    public static final String API_BUSINESS_HOME = "gzszCoreCtrl/gzszCrlApi/coupon/getHomeData";
    public static final String ZSZ_API_SEARCH = "gzszDataApi/search/doc";
    public static final String API_SEARCH_TITLE = "gzszCoreCtrl/gzszCrlApi/coupon/getSearchData";

    /**
     * Appends the id as a gid query parameter to the link stored under popspxq, so an id of 42
     * gives that link + "?gid=42". The id is not encoded here.
     */
    public static String getApiH5CardDetail(String gid){
        return PreferenceUtil.getH5Links("popspxq") + "?gid=" + gid;
    }
}
