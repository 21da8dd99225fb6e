/*
 * Gathers the app's server calls into static one-line wrappers. Each wrapper passes its context, a
 * path constant from MainRequestApi, a request bean and a GBaseCallBack straight to
 * GcommonRequest.requestCommon. No method keeps state, checks its arguments or returns a value, so
 * a caller can get results only through the callback it supplies. The bean type fixes which
 * request object a caller can send for each path, though several wrappers share a bean type or a
 * path.
 */
package com.selvara.gzsz.request;

import android.content.Context;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.entity.LauncherAdResponseBean;
import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gzsz.entity.requestbean.CheckUpdateRequestBean;
import com.selvara.gzsz.entity.requestbean.CommonAnalyzeUrlRequestBean;
import com.selvara.gzsz.entity.requestbean.CouponDetailRequestBean;
import com.selvara.gzsz.entity.requestbean.GetShareRequestBean;
import com.selvara.gzsz.entity.requestbean.GuessYouLikeRequestBean;
import com.selvara.gzsz.entity.requestbean.HomePageCouponListRequestBean;
import com.selvara.gzsz.entity.requestbean.HomePageInfoRequestBean;
import com.selvara.gzsz.entity.requestbean.MainProductMoreBean;
import com.selvara.gzsz.entity.requestbean.MoreGoodsRequestBean;
import com.selvara.gzsz.entity.requestbean.NearbyQuanRequestBean;
import com.selvara.gzsz.entity.requestbean.QrScanRequestBean;
import com.selvara.gzsz.entity.requestbean.RecordShareRequestBean;
import com.selvara.gzsz.entity.requestbean.SearchMapRequestBean;
import com.selvara.gzsz.entity.requestbean.SearchTitleRequestBean;
import com.selvara.gzsz.entity.requestbean.ShareRequestBean;
import com.selvara.gzsz.entity.requestbean.TagRequestBean;
import com.selvara.gzsz.entity.requestbean.UserAuthCheckRequestBean;
import com.selvara.gzsz.entity.requestbean.UserCodeRequestBean;

/**
 * Has no fields and is used only through its static methods.
 */
public class MainRequest {



    /**
     * Goes to API_SEARCH_TITLE, the same path that requestHomeProductMore uses with a different
     * bean type.
     */
    public static void requestSearchContent(Context context, SearchTitleRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_TITLE,bean,callback);
    }
    /**
     * The four search wrappers here and requestSearchGoods all take SearchTitleRequestBean, so one
     * bean type serves five different paths, from the control-layer path to the hot-tag lists.
     */
    public static void requestSearchControlLayer(Context context, SearchTitleRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_CONTROL_LAYER,bean,callback);
    }

    public static void requestSearchTagLike(Context context, SearchTitleRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_TAG_LIKE,bean,callback);
    }
    public static void requestSearchTagHot(Context context, SearchTitleRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_TAG_HOT,bean,callback);
    }

    public static void requestQrcodeScan(Context context, QrScanRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_QRCODE_SCAN,bean,callback);
    }

    /**
     * Takes the shared BaseRequestBizParams rather than its own bean, as requestHomeClassifytMore
     * also does.
     */
    public static void requestCityList(Context context, BaseRequestBizParams bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_CITY_LIST,bean,callback);
    }

    /**
     * Home-page data comes from a gzszCoreCtrl path, while the coupon list, nearby coupons and
     * more-goods calls go to gzszShopApi, gzszCoreApi and gzszMktApi paths.
     */
    public static void requestHomePageInfo(Context context, HomePageInfoRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_HOMEPAGE_LIST,bean,callback);
    }

    /**
     * Uses API_SEARCH_TITLE, the path requestSearchContent uses, but passes a MainProductMoreBean;
     * changing that constant moves both calls.
     */
    public static void requestHomeProductMore(Context context, MainProductMoreBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_TITLE,bean,callback);
    }

    public static void requestHomeClassifytMore(Context context, BaseRequestBizParams bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_HOME_CLASSIFY,bean,callback);
    }

    public static void requestNearbyQuan(Context context, NearbyQuanRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_HOMEPAGE_NEARBY_QUAN,bean,callback);
    }

    public static void requestHomeCouponList(Context context, HomePageCouponListRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_HOMEPAGE_COUPON_LIST,bean,callback);
    }

    public static void requestMapData(Context context, SearchMapRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_MAPDATA_LIST,bean,callback);
    }

    public static void requestCouponsDetail(Context context, CouponDetailRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_COUPON_DETAIL,bean,callback);
    }

    public static void requestSearchTag(Context context, TagRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_TAG,bean,callback);
    }

    /**
     * requestGetShare and requestGetShareChannel reach different paths, share config under
     * gzszCommonApi and channels under gzszMktApi, and take different beans.
     */
    public static void requestGetShare(Context context, GetShareRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_GET_SHARE,bean,callback);
    }
    public static void requestSearchGoods(Context context, SearchTitleRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SEARCH_GOODS,bean,callback);
    }

    public static void requestMoreGoods(Context context, MoreGoodsRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_GOODS_MORE,bean,callback);
    }

    /**
     * Takes a CommonAnalyzeUrlRequestBean for the URL-analysis path under gzszCpsApi.
     */
    public static void requestCommonAnalyzeUrl(Context context, CommonAnalyzeUrlRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_COMMON_ANALYZE_URL,bean,callback);
    }
    /**
     * CheckUpdateRequestBean is also the bean getAdvertising sends, so a change to its fields
     * reaches both the version-config path and the ad path.
     */
    public static void requestCheckUpdate(Context context, CheckUpdateRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_CHECK_UPDATE,bean,callback);
    }
    public static void requestGuessYouLike(Context context, GuessYouLikeRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_GUESS_YOU_LIKE,bean,callback);
    }
    /**
     * requestUserAuthCheck and requestUserCode target two userOAuth paths with separate beans;
     * nothing in this class orders them, so any check-before-login sequence is up to the caller.
     */
    public static void requestUserAuthCheck(Context context, UserAuthCheckRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_USER_AUTH_CHECK,bean,callback);
    }
    public static void requestUserCode(Context context, UserCodeRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_USER_CODE,bean,callback);
    }
    public static void requestGetShareChannel(Context context, ShareRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_SHARE_CHANNEL,bean,callback);
    }
    /**
     * Sends a RecordShareRequestBean to the record-share path; it shares no bean with the
     * share-config or share-channel calls above.
     */
    public static void requestRecordShare(Context context, RecordShareRequestBean bean, GBaseCallBack callback) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_RECORD_SHARE,bean,callback);
    }
    /**
     * Takes CheckUpdateRequestBean, the same bean type as requestCheckUpdate, and passes its
     * callback on under the name back.
     */
    public static void getAdvertising(Context context, CheckUpdateRequestBean bean, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_GET_ADVERTISING,bean,back);
    }
    /**
     * Passes a LauncherAdResponseBean, a response type from the gcommon package, as the request
     * bean for the ad-callback path.
     */
    public static void AdCallback(Context context, LauncherAdResponseBean bean, GBaseCallBack back) {
        GcommonRequest.requestCommon(context, MainRequestApi.API_AD_CALLBACK,bean,back);
    }
}
