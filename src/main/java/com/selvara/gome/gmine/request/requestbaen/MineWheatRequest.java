/*
 * Carries account_id and forward defaulting to empty strings, act_type defaulting to "0", and uid
 * from GlobalConfig.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineWheatRequest extends BaseRequestBizParams {
    public String account_id = "";
    public String uid = GlobalConfig.uid;
    public String act_type = "0";
    public String forward = "";

}
