package com.selvara.gome.zsz.request;

/**
 * @description 主模块接口
 */
public class MainRequestApi {

    /***
     * zsz_首页接口
     * */
    public static final String API_ZSZ_HOME = "gzszCoreCtrl/gzszCrlApi/zsz/getHomeData";

    /***
     * zsz_搜索接口
     * */
    public static final String ZSZ_API_SEARCH = "gzszDataApi/search/doc";

    /***
     * zsz_标题更多-搜索接口
     * */
    public static final String API_SEARCH_TITLE = "gzszCoreCtrl/gzszCrlApi/coupon/getSearchData";

}
