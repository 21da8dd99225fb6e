/*
 * Carries userid from GlobalConfig.uid at construction and a scene value that defaults to the
 * fixed string "11".
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBankListRequest extends BaseRequestBizParams {
    public String userid = GlobalConfig.uid;
    public String scene = "11";
}
