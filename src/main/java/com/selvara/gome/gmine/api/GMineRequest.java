/*
 * Static entry points for the mine module's server calls. Each method pairs one GmineApi path
 * constant with the caller's request bean. It passes both, with the Context and callback, to
 * GcommonRequest.requestCommon, which handles transport and the response through the
 * GBaseCallBack. The class keeps no state, so the methods can be called in any order.
 */
package com.selvara.gome.gmine.api;

import android.content.Context;

import com.selvara.gome.gcommon.gapi.GcommonRequest;
import com.selvara.gome.ghttp.network2.callback.GBaseCallBack;
import com.selvara.gome.glogin.entity.requestbean.UserInfoRequest;
import com.selvara.gome.gmine.entity.MineAddressBean;
import com.selvara.gome.gmine.entity.requestbaen.MineAddressDelRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineAddressRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineAuthRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBankExtraRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBankListRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineBindRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineHapppyUBindRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineNotifyBean;
import com.selvara.gome.gmine.entity.requestbaen.MineWheatRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserImgRequest;
import com.selvara.gome.gmine.entity.requestbaen.UserUpdateRequest;

public class GMineRequest {
    /**
     * 修改用户的信息
     * @param mContext
     * @param requestUserUpdate
     * @param backcall
     */
    public static void requestUpdateUserInfo(Context mContext, UserUpdateRequest requestUserUpdate, GBaseCallBack backcall){
        // Targets gzszCoreApi/user/update and passes the UserUpdateRequest on as given, so its
        // fields decide what the call sends.
        GcommonRequest.requestCommon(mContext, GmineApi.API_USER_UPDATE,requestUserUpdate,backcall);
    }

    /**
     * 修改用户的头像
     * @param mContext
     * @param requestBeanUpdateImg
     * @param backcall
     */
    public static void requestUpdateUserImg(Context mContext, UserImgRequest requestBeanUpdateImg, GBaseCallBack backcall){
        // Targets the user/update_avatar path with a UserImgRequest; it uses the same service
        // prefix as the profile update.
        GcommonRequest.requestCommon(mContext, GmineApi.API_USER_UPDATE_IMG,requestBeanUpdateImg,backcall);
    }

    /**
     * 获取我的麦粒
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineWheat(Context mContext, MineWheatRequest requestBean, GBaseCallBack backcall){
        // Targets gzszCoreApi/user_account/list with a MineWheatRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_WHEAT,requestBean,backcall);
    }

    /**
     * 请求消息通知
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineNotify(Context mContext, MineNotifyBean requestBean, GBaseCallBack backcall){
        // The only method here whose path is on the gmgtMgtApi prefix rather than gzszCoreApi; the
        // body is a MineNotifyBean.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_NOTIFY,requestBean,backcall);
    }

    /**
     * 请求我的地址列表
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineAddress(Context mContext, MineAddressRequest requestBean, GBaseCallBack backcall){
        // Targets user/get_my_address with a MineAddressRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_ADDRESS_LIST,requestBean,backcall);
    }
    /**
     * 请求删除地址
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineDelAddress(Context mContext, MineAddressDelRequest requestBean, GBaseCallBack backcall){
        // Targets user/del_my_address with a MineAddressDelRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_ADDRESS_DELETE,requestBean,backcall);
    }

    /**
     * 请求添加地址
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineAddAddress(Context mContext, MineAddressBean requestBean, GBaseCallBack backcall){
        // Sends a MineAddressBean entity directly rather than a request-bean class, to the path
        // user/update_my_address.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_ADDRESS_ADD,requestBean,backcall);
    }

    /**
     * 请求解除绑定
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineHappyUBind(Context mContext, MineHapppyUBindRequest requestBean, GBaseCallBack backcall){
        // Targets userBind/unbund_user_happy with a MineHapppyUBindRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_HAPPY_UNBIND,requestBean,backcall);
    }

    /**
     * 请求绑定列表
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineBindList(Context mContext, MineBindRequest requestBean, GBaseCallBack backcall){
        // Targets userBind/bund_user_list, in the same userBind group as the unbind call.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_BIND_LIST,requestBean,backcall);
    }

    /**
     * 请求银行卡列表
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineBankList(Context mContext, MineBankListRequest requestBean, GBaseCallBack backcall){
        // Targets assetAccountPO/get_bank_card_list with a MineBankListRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_BANK_LIST,requestBean,backcall);
    }

    /**
     * 请求钱包余额
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineBankExtra(Context mContext, MineBankExtraRequest requestBean, GBaseCallBack backcall){
        // Targets wallet/get_balance with a MineBankExtraRequest.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_BANK_EXTRA,requestBean,backcall);
    }

    /**
     * 请求是否设置了支付密码
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineHasPwd(Context mContext, MineAuthRequest requestBean, GBaseCallBack backcall){
        // Takes the same MineAuthRequest type as requestMineHasPwd2; only the path differs, here
        // assetAccountPO/is_setpaypassflag.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_AUTH_STATUS,requestBean,backcall);
    }

    /**
     * 请求认证的信息
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestMineHasPwd2(Context mContext, MineAuthRequest requestBean, GBaseCallBack backcall){
        // Targets assetAccountPO/get_asset_acc_uid_app, which GmineApi describes as the real-name
        // verification info.
        GcommonRequest.requestCommon(mContext, GmineApi.API_MINE_AUTH_STATUS_2,requestBean,backcall);
    }

    /**
     * 用户登出
     * @param mContext
     * @param requestBean
     * @param backcall
     */
    public static void requestLoginOut(Context mContext, UserInfoRequest requestBean, GBaseCallBack backcall){
        // Targets user/login_out, reusing UserInfoRequest from the login module's request beans.
        GcommonRequest.requestCommon(mContext, GmineApi.API_USE_LOGIN_OUT,requestBean,backcall);
    }
}
