/*
 * Authorization check request holding uid and app_code, the same pair as UserCodeRequestBean.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName UserAuthCheckRequestBean
 **/
public class UserAuthCheckRequestBean extends BaseRequestBizParams {
    public String uid;
    public String app_code;
}
