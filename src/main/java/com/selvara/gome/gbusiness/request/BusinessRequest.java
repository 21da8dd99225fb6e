/*
 * Static entry points that each pass one request bean and one BusinessRequestApi path to
 * GcommonRequest.requestCommon, which hands the outcome to the given callback. No state is kept
 * between calls.
 */
package com.selvara.gome.gbusiness.request;

import android.content.Context;

import com.selvara.gome.gbusiness.entity.requestBean.BusinessRequestBean;
import com.selvara.gome.gbusiness.entity.requestBean.GoldCouponsMoreBean;
import com.selvara.gome.gbusiness.entity.requestBean.SearchRequestBean;
import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;

public class BusinessRequest {
    public static void requestCouponsDetail(Context context, BusinessRequestBean beans, GBaseCallBack callBack) {
        GcommonRequest.requestCommon(context, BusinessRequestApi.API_BUSINESS_HOME, beans, callBack);
    }

    /**
     * Goes to the data search path rather than the coupon controller path used by the other two
     * methods.
     */
    public static void requestSearchBean(Context context, SearchRequestBean beans, GBaseCallBack callBack) {
        GcommonRequest.requestCommon(context, BusinessRequestApi.ZSZ_API_SEARCH, beans, callBack);
    }

    public static void requestHomeProductMore(Context context, GoldCouponsMoreBean beans, GBaseCallBack callBack) {
        GcommonRequest.requestCommon(context, BusinessRequestApi.API_SEARCH_TITLE, beans, callBack);
    }
}
