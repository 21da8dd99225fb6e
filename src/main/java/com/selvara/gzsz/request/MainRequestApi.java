/*
 * Holds the relative paths, with no scheme or host, that MainRequest hands to
 * GcommonRequest.requestCommon, one constant per server call. The first segment of each path
 * groups the calls by service prefix.
 */
package com.selvara.gzsz.request;

public class MainRequestApi {
    /**
     * Used by both requestSearchContent and requestHomeProductMore, so editing it moves both
     * calls.
     */
    public static final String API_SEARCH_TITLE = "gzszDataApi/search/doc/goods";
    public static final String API_SEARCH_GOODS = "gzszDataApi/search/doc/mch";
    /**
     * Lives under gzszCoreCtrl rather than the gzszDataApi prefix shared by the other search
     * paths.
     */
    public static final String API_SEARCH_CONTROL_LAYER = "gzszCoreCtrl/gzszCrlApi/coupon/getSearchData";
    public static final String API_SEARCH_TAG_LIKE = "gzszDataApi/search/hot/list";
    public static final String API_SEARCH_TAG_HOT = "gzszDataApi/search/hot/all";
    public static final String API_QRCODE_SCAN = "gzszCoreCtrl/gzszCrlApi/qr_code/qr_code_verify";
    public static final String API_CITY_LIST = "gzszCoreApi/common_ac/list";
    public static final String API_HOMEPAGE_LIST = "gzszCoreCtrl/gzszCrlApi/home/getHomeData";

    /**
     * Sent with BaseRequestBizParams by requestHomeClassifytMore.
     */
    public static final String API_HOME_CLASSIFY =  "gzszMktApi/pm/app/findSearchCrieria";
    //附近的券
    public static final String API_HOMEPAGE_NEARBY_QUAN = "gzszCoreApi/myticket/get_coupons_by_status";
    //首页
    public static final String API_HOMEPAGE_COUPON_LIST = "gzszShopApi/pool/listCoupon";
    //地图数据
    public static final String API_MAPDATA_LIST = "gzszDataApi/search/doc";
    //优惠券详情
    public static final String API_COUPON_DETAIL = "gzszShopApi/pool/getCouponsDetail";
    //首页顶部Tag
    public static final String API_SEARCH_TAG = "gzszMktApi/pm/app/getConfigListInfo";
    //分享配置接口
    public static final String API_GET_SHARE = "gzszCommonApi/share/getShare";
    //首页商品更多接口
    public static final String API_GOODS_MORE = "gzszMktApi/pm/app/getHomeBannerInfoList";
    /**
     * Used by requestCommonAnalyzeUrl, the one wrapper under the gzszCpsApi prefix.
     */
    public static final String API_COMMON_ANALYZE_URL = "gzszCpsApi/goodsApi/commonAnalyzeUrl";
    //版本更新检查
    public static final String API_CHECK_UPDATE = "gzszCoreCtrl/gzszCrlApi/version/config";
    //猜你喜欢
    public static final String API_GUESS_YOU_LIKE = "gzszCoreCtrl/gzszCrlApi/home/getYouLike";
    //判断用户是否授权
    public static final String API_USER_AUTH_CHECK = "gzszCoreApi/userOAuth/is_oauth_valid";
    //直接登陆
    public static final String API_USER_CODE = "gzszCoreApi/userOAuth/user_code";
    //分享渠道
    public static final String API_SHARE_CHANNEL =  "gzszMktApi/share/app/getShareChannel";
    //记录分享接口
    public static final String API_RECORD_SHARE =  "gzszMktApi/share/app/recordShare";
    //开机获取广告
    public static final String API_GET_ADVERTISING =  "gzszMktApi/pm/app/getAd";
    //广告点击、展示流水
    public static final String API_AD_CALLBACK =  "gzszMktApi/pm/app/adCallback";
    
}
