/*
 * Holds relative endpoint paths as public static final String constants, grouped by path prefix
 * such as gzszCoreCtrl, gzszShopApi, gzszDataApi, gzszMktApi, gzszCoreApi, gzszCpsApi and
 * gzszCommonApi. None starts with a slash or carries a host, so callers must join each one to a
 * base address that ends with a separator. Being compile-time constants, they are inlined into the
 * classes that use them, so changing a value needs those callers rebuilt.
 */
package com.selvara.gzsz.request.api;

/**
 * Every member is static, so no instance is needed. The two constants labelled 猜你喜欢 point to
 * different paths, so pick them by path, not by label.
 */
public class MainRequestApi {
    //首页分页列表接口地址

    public static final String API_HOMEPAGE_LIST = "gzszCoreCtrl/gzszCrlApi/home/getHomeData";

    //活动分页列表接口地址
    public static final String API_HOMEPAGE_COUPON_LIST = "gzszShopApi/pool/listCoupon";


    //搜索商品地址
    public static final String API_SEARCH_GOODS = "gzszDataApi/search/doc/mch";

    //搜索商品标题地址
    public static final String API_SEARCH_TITLE = "gzszDataApi/search/doc/goods";

    //搜索标签
    public static final String API_SEARCH_TAG = "gzszMktApi/pm/app/getConfigListInfo";

    //更多页面参数
    public static final String API_GOODS_MORE = "gzszMktApi/pm/app/getHomeBannerInfoList";

    //热门搜索
    public static final String API_SEARCH_TAG_HOT = "gzszDataApi/search/hot/all";

    //猜你喜欢
    public static final String API_SEARCH_TAG_LIKE = "gzszDataApi/search/hot/list";

    //查询附近优惠劵分页列表
    public static final String API_HOMEPAGE_NEARBY_QUAN = "gzszCoreApi/myticket/get_coupons_by_status";

    //检查更新接口地址

    public static final String API_CHECK_UPDATE = "gzszCoreCtrl/gzszCrlApi/version/config";

    //优惠券详情接口

    public static final String API_COUPON_DETAIL = "gzszShopApi/pool/getCouponsDetail";

    //商品链接解析地址

    public static final String API_COMMON_ANALYZE_URL = "gzszCpsApi/goodsApi/commonAnalyzeUrl";

    // 获取其他模块数据
    public static final String API_MAPDATA_LIST = "gzszDataApi/search/doc";


    //扫一扫
    public static final String API_QRCODE_SCAN = "gzszCoreCtrl/gzszCrlApi/qr_code/qr_code_verify";


    //猜你喜欢
    public static final String API_GUESS_YOU_LIKE = "gzszCoreCtrl/gzszCrlApi/home/getYouLike";

    //首页热门分类标签接口地址
    public static final String API_HOME_CLASSIFY = "gzszMktApi/pm/app/findSearchCrieria";

    //城市列表地址
    public static final String API_CITY_LIST = "gzszCoreApi/common_ac/list";

    //用户授权校验
    public static final String API_USER_AUTH_CHECK = "gzszCoreApi/userOAuth/is_oauth_valid" ;

    //用户授权码
    public static final String API_USER_CODE = "gzszCoreApi/userOAuth/user_code";

    //分享接口地址
    public static final String API_GET_SHARE = "gzszCommonApi/share/getShare";

   //分享渠道
    public static final String API_SHARE_CHANNEL = "gzszMktApi/share/app/getShareChannel";

    //app记录分享域名用
    public static final String API_RECORD_SHARE = "gzszMktApi/share/app/recordShare";
}
