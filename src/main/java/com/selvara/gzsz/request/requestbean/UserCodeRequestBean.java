/*
 * User code request with the same uid and app_code pair as the auth check.
 */
package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName UserCodeRequestBean
 **/
public class UserCodeRequestBean extends BaseRequestBizParams {
    public String uid;
    public String app_code;
}
