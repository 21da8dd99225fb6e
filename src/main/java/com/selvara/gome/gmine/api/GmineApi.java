/*
 * Holds the mine module's endpoint constants: relative service paths that GMineRequest hands to
 * GcommonRequest, plus H5 page addresses. Two H5 addresses are built from GCommonApi.H5_BASE_URL
 * and a fixed page path. The others come from PreferenceUtil.getH5Links with a short key. All are
 * static finals, so each value is computed once, when the class is first initialised.
 */
package com.selvara.gome.gmine.api;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.PreferenceUtil;

/**
 * 文 件 描 述： 封装服务地址
 */

public class GmineApi {
    /**
     * Paths carry no host and no leading slash; the first segment names the service, gzszCoreApi
     * here and gmgtMgtApi for the notify path.
     */
    public static final String API_USER_UPDATE = "gzszCoreApi/user/update";

    public static final String API_USER_UPDATE_IMG = "gzszCoreApi/user/update_avatar";

    public static final String API_MINE_WHEAT = "gzszCoreApi/user_account/list";

    public static final String API_MINE_NOTIFY = "gmgtMgtApi/message/queryMessageList";

    public static final String API_MINE_ADDRESS_LIST = "gzszCoreApi/user/get_my_address";

    public static final String API_MINE_ADDRESS_DELETE = "gzszCoreApi/user/del_my_address";

    public static final String API_MINE_ADDRESS_ADD = "gzszCoreApi/user/update_my_address";

    public static final String API_MINE_HAPPY_UNBIND = "gzszCoreApi/userBind/unbund_user_happy";

    public static final String API_MINE_BIND_LIST = "gzszCoreApi/userBind/bund_user_list";

    public static final String API_MINE_BANK_LIST = "gzszCoreApi/assetAccountPO/get_bank_card_list";

    public static final String API_MINE_BANK_EXTRA = "gzszCoreApi/wallet/get_balance";

    /**
     * 验证用户是否设置过密码
     */
    public static final String API_MINE_AUTH_STATUS = "gzszCoreApi/assetAccountPO/is_setpaypassflag";

    /**
     * 验证用户是否实名认证的信息
     */
    public static final String API_MINE_AUTH_STATUS_2 = "gzszCoreApi/assetAccountPO/get_asset_acc_uid_app";

    /**
     * 退出登录
     */
    public static final String API_USE_LOGIN_OUT = "gzszCoreApi/user/login_out";

    public static final String H5_API_SERVICE = GCommonApi.H5_BASE_URL +"pages/callCenter/callcenter";
    /**
     * Computed by getH5Links during class initialisation; if the value it returns changes later in
     * the same run, these fields keep what was read first.
     */
    public static final String H5_API_AGREMENT = PreferenceUtil.getH5Links("yhxy");
    public static final String H5_API_ADVICE = PreferenceUtil.getH5Links("yjfk");
    public static final String H5_MINE_ORDER = PreferenceUtil.getH5Links("xfdd");
    public static final String H5_MINE_SELLORDER = PreferenceUtil.getH5Links("mq");
    public static final String H5_MINE_SHARE = PreferenceUtil.getH5Links("xfxfl");
    public static final String H5_MINE_FANLI = PreferenceUtil.getH5Links("fl");
    public static final String H5_ABOUT_ME = PreferenceUtil.getH5Links("ys");//关于我们
    public static final String H5_SERVICE = PreferenceUtil.getH5Links("kf");//客服中心
    public static final String H5_MINE_SIGN = PreferenceUtil.getH5Links("qd");//签到中心
    public static final String H5_MINE_AUTH_REAL = PreferenceUtil.getH5Links("rz");//认证中心
    /**
     * Like H5_API_SERVICE, built by concatenating onto H5_BASE_URL rather than being looked up by
     * key.
     */
    public static final String H5_MINE_HELP = GCommonApi.H5_BASE_URL +"pages/my/myhelp/helpcenter";

}
