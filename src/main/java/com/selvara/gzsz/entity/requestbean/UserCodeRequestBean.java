/*
 * Request parameters pairing an app code string with a user id, the same shape as the auth-check
 * bean.
 */
package com.selvara.gzsz.entity.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class UserCodeRequestBean extends BaseRequestBizParams {
    public String app_code;  //App-al:爱狸优惠，G_NEARBY：附近省钱烟台
    public String uid;
}
