/*
 * Carries one field, userid, filled from GlobalConfig.uid when the object is constructed.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAuthRequest extends BaseRequestBizParams {

    public String userid = GlobalConfig.uid;
}
