/*
 * Holds the account area's address strings: H5 page addresses, and relative service paths that
 * GMineRequest passes to GcommonRequest.requestCommon. Two page addresses are built by appending a
 * fixed path to GCommonApi.H5_BASE_URL, and the other H5 entries are fetched by key through
 * PreferenceUtil.getH5Links. Every field is static final, so each value is fixed once GmineApi is
 * initialized.
 */
package com.selvara.gome.gmine.request.api;

import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.PreferenceUtil;

/**
 * The API_ paths below have no host and no leading slash; each begins with a service prefix,
 * gzszCoreApi, or gmgtMgtApi for the message list only.
 */
public class GmineApi {

    public static final String H5_API_SERVICE = GCommonApi.H5_BASE_URL + "pages/callCenter/callcenter";

    /**
     * Runs when GmineApi is first initialized, as do the other getH5Links lookups below, and the
     * field keeps that result for the life of the class, whatever a later call would return.
     */
    public static final String H5_API_AGREMENT = PreferenceUtil.getH5Links("yhxy");

    public static final String H5_API_ADVICE = PreferenceUtil.getH5Links("yjfk");

    public static final String H5_MINE_ORDER = PreferenceUtil.getH5Links("xfdd");

    public static final String H5_MINE_SELLORDER = PreferenceUtil.getH5Links("mq");

    public static final String H5_MINE_SHARE = PreferenceUtil.getH5Links("xfxfl");

    public static final String H5_MINE_FANLI = PreferenceUtil.getH5Links("fl");

    public static final String H5_ABOUT_ME = PreferenceUtil.getH5Links("ys");

    public static final String H5_SERVICE = PreferenceUtil.getH5Links("kf");

    public static final String H5_MINE_SIGN = PreferenceUtil.getH5Links("qd");

    public static final String H5_MINE_AUTH_REAL = PreferenceUtil.getH5Links("rz");


    /**
     * Built like H5_API_SERVICE, from the shared base URL rather than by key lookup.
     */
    public static final String H5_MINE_HELP = GCommonApi.H5_BASE_URL+"pages/my/myhelp/helpcenter";

    /**
     * 用户信息更新
     */
    public static final String API_USER_UPDATE = "gzszCoreApi/user/update";

    /**
     * 用户头像更新
     */
    public static final String API_USER_UPDATE_IMG = "gzszCoreApi/user/update_avatar";

    /**
     * 我的麦粒
     */
    public static final String API_MINE_WHEAT = "gzszCoreApi/user_account/list";

    /**
     * 我的消息
     */
    public static final String API_MINE_NOTIFY = "gmgtMgtApi/message/queryMessageList";

    /**
     * 我的地址--列表
     */
    public static final String API_MINE_ADDRESS_LIST = "gzszCoreApi/user/get_my_address";

    /**
     * 我的地址--删除
     */
    public static final String API_MINE_ADDRESS_DELETE = "gzszCoreApi/user/del_my_address";

    /**
     * 我的地址--添加
     */
    public static final String API_MINE_ADDRESS_ADD = "gzszCoreApi/user/update_my_address";

    /**
     * 快乐e生---解绑
     */
    public static final String API_MINE_HAPPY_UNBIND = "gzszCoreApi/userBind/unbund_user_happy";

    /**
     * 我的绑定列表
     */
    public static final String API_MINE_BIND_LIST = "gzszCoreApi/userBind/bund_user_list";

    /**
     * 我的银行卡列表
     */
    public static final String API_MINE_BANK_LIST = "gzszCoreApi/assetAccountPO/get_bank_card_list";

    /**
     * 我的钱包冻结金额
     */
    public static final String API_MINE_BANK_EXTRA = "gzszCoreApi/wallet/get_balance";

    /**
     * 实名认证，判断是否认证和修改密码，
     */
    public static final String API_MINE_AUTH_STATUS = "gzszCoreApi/assetAccountPO/is_setpaypassflag";

    /**
     * 是否实名认证
     */
    public static final String API_MINE_AUTH_STATUS_2 = "gzszCoreApi/assetAccountPO/get_asset_acc_uid_app";
}
