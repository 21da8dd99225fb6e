/*
 * Request body for the user home-data call. Its uid is copied from GlobalConfig once, at
 * construction, and becomes empty if unset.
 */
package com.selvara.gome.glogin.entity.requestbean;

import android.text.TextUtils;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @Description 获取用户详细信息请求
 */
public class UserDetailRequest extends BaseRequestBizParams {

    public String uid =  TextUtils.isEmpty(GlobalConfig.uid)?"" : GlobalConfig.uid;
    public String terminal = "2";

}
