/*
 * Request body for fetching the user profile through requestGetUserInfo.
 */
package com.selvara.gome.glogin.entity.requestbean;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class UserInfoRequest extends BaseRequestBizParams {
    /**
     * Both defaults copy GlobalConfig values as they are, null included. InputCodeActivity
     * overwrites them with the fresh login result.
     */
    public String token = GlobalConfig.token;
    public String uid = GlobalConfig.uid;
    public String is_iden;
}
