/*
 * Gathers the account-area network calls into static methods that each forward the caller's
 * context, one endpoint path from GmineApi, the request object and the callback to
 * GcommonRequest.requestCommon. No state is kept between calls and nothing is returned, so
 * whatever a call yields is left to requestCommon and the callback. The methods differ only in the
 * path they pick and the request type they accept, which ties each request class to its endpoint
 * at compile time.
 */
package com.selvara.gome.gmine.request;

import android.content.Context;

import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.gmine.entity.MineAddressBean;
import com.selvara.gome.gmine.request.api.GmineApi;
import com.selvara.gome.gmine.request.requestbaen.MineAddressDelRequest;
import com.selvara.gome.gmine.request.requestbaen.MineAddressRequest;
import com.selvara.gome.gmine.request.requestbaen.MineAuthRequest;
import com.selvara.gome.gmine.request.requestbaen.MineBankExtraRequest;
import com.selvara.gome.gmine.request.requestbaen.MineBankListRequest;
import com.selvara.gome.gmine.request.requestbaen.MineBindRequest;
import com.selvara.gome.gmine.request.requestbaen.MineHapppyUBindRequest;
import com.selvara.gome.gmine.request.requestbaen.MineNotifyBean;
import com.selvara.gome.gmine.request.requestbaen.MineWheatRequest;
import com.selvara.gome.gmine.request.requestbaen.UserImgRequest;
import com.selvara.gome.gmine.request.requestbaen.UserUpdateRequest;

public class GMineRequest {
    /**
     * 用户信息更新
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestUpdateUserInfo(Context context, UserUpdateRequest req, GBaseCallBack callBack) {
        // Targets gzszCoreApi/user/update; the avatar goes to its own path through
        // requestUpdateUserImg.
        GcommonRequest.requestCommon(context, GmineApi.API_USER_UPDATE, req, callBack);
    }

    /**
     * 用户头像更新
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestUpdateUserImg(Context context, UserImgRequest req, GBaseCallBack callBack) {
        // Targets gzszCoreApi/user/update_avatar, separate from the general profile path.
        GcommonRequest.requestCommon(context, GmineApi.API_USER_UPDATE_IMG, req, callBack);
    }

    /**
     * 我的麦粒
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineWheat(Context context, MineWheatRequest req, GBaseCallBack callBack) {
        // Targets the user_account/list path under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_WHEAT, req, callBack);
    }

    /**
     * 我的消息--消息通知
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineNotify(Context context, MineNotifyBean req, GBaseCallBack callBack) {
        // The only call here whose path lies under gmgtMgtApi rather than gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_NOTIFY, req, callBack);
    }

    /**
     * 我的地址信息
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineAddress(Context context, MineAddressRequest req, GBaseCallBack callBack) {
        // Targets user/get_my_address under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_ADDRESS_LIST, req, callBack);
    }

    /**
     * 我的地址信息--删除
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineDelAddress(Context context, MineAddressDelRequest req, GBaseCallBack callBack) {
        // Targets user/del_my_address under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_ADDRESS_DELETE, req, callBack);
    }

    /**
     * 我的地址信息--添加
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineAddAddress(Context context, MineAddressBean req, GBaseCallBack callBack) {
        // Passes the MineAddressBean entity itself as the request, not a class from the request
        // package, and targets the update_my_address path.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_ADDRESS_ADD, req, callBack);
    }

    /**
     * 解绑快乐e生
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineHappyUBind(Context context, MineHapppyUBindRequest req, GBaseCallBack callBack) {
        // Targets userBind/unbund_user_happy under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_HAPPY_UNBIND, req, callBack);
    }

    /**
     * 我的绑定列表
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineBindList(Context context, MineBindRequest req, GBaseCallBack callBack) {
        // Targets userBind/bund_user_list under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_BIND_LIST, req, callBack);
    }

    /**
     * 我的银行卡列表
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineBankList(Context context, MineBankListRequest req, GBaseCallBack callBack) {
        // Targets assetAccountPO/get_bank_card_list under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_BANK_LIST, req, callBack);
    }

    /**
     * 我的钱包冻结金额
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineBankExtra(Context context, MineBankExtraRequest req, GBaseCallBack callBack) {
        // Targets wallet/get_balance under gzszCoreApi.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_BANK_EXTRA, req, callBack);
    }


    /**
     * 实名认证，判断是否认证和修改密码
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineHasPwd(Context context, MineAuthRequest req, GBaseCallBack callBack) {
        // Shares the MineAuthRequest type with requestMineHasPwd2 but targets
        // assetAccountPO/is_setpaypassflag.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_AUTH_STATUS, req, callBack);
    }

    /**
     * 是否实名认证
     *
     * @param context
     * @param req
     * @param callBack
     */
    public static void requestMineHasPwd2(Context context, MineAuthRequest req, GBaseCallBack callBack) {
        // Takes the same request type as requestMineHasPwd, sent to
        // assetAccountPO/get_asset_acc_uid_app instead.
        GcommonRequest.requestCommon(context, GmineApi.API_MINE_AUTH_STATUS_2, req, callBack);
    }
}
