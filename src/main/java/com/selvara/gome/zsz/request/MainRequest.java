/*
 * Sends the three zsz home-module requests. Each method passes the context, a request bean and the
 * callback to GcommonRequest.requestCommon, together with one endpoint path from MainRequestApi.
 * Nothing is returned, so results reach the caller only through the callback.
 */
package com.selvara.gome.zsz.request;

import android.content.Context;

import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.zsz.entity.requestBean.GoldCouponsMoreBean;
import com.selvara.gome.zsz.entity.requestBean.SearchRequestBean;
import com.selvara.gome.zsz.entity.requestBean.ZszRequestBean;

/**
 * @Description: 赚赚赚首页数据请求
 */
public class MainRequest {

    /**
     * zsz主页面
     *
     * @param mContext
     * @param data2
     * @param callBack
     */
    public static void requestCouponsDetail(Context mContext, ZszRequestBean data2, GBaseCallBack callBack) {
        // Despite the method name, this posts to the API_ZSZ_HOME home-data path, not to a
        // coupon-detail endpoint.
        GcommonRequest.requestCommon(mContext, MainRequestApi.API_ZSZ_HOME, data2, callBack);
    }

    /**
     * @param mContext
     * @param data2
     * @param lCallBack
     * @description zsz搜索
     * @returnType void
     */
    public static void requestSearchBean(Context mContext, SearchRequestBean data2, GBaseCallBack lCallBack) {

        // The SearchRequestBean goes to the ZSZ_API_SEARCH document-search path.
        GcommonRequest.requestCommon(mContext, MainRequestApi.ZSZ_API_SEARCH, data2, lCallBack);
    }

    /***
     * @Description 主页-赚赚赚底部品牌返利
     * */
    public static void requestHomeProductMore(Context mContext, GoldCouponsMoreBean data2, GBaseCallBack lCallBack) {
        // This uses the coupon search-data path (API_SEARCH_TITLE), not a separate brand endpoint.
        GcommonRequest.requestCommon(mContext, MainRequestApi.API_SEARCH_TITLE, data2, lCallBack);
    }

}
