/*
 * Request parameters for a list call: the user id is copied from GlobalConfig when the object is
 * built, and scene is a fixed string default.
 */
package com.selvara.gome.gmine.entity.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBankListRequest extends BaseRequestBizParams {
    public String userid = GlobalConfig.uid;
    public String scene = "11";
}
