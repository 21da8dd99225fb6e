/*
 * Carries only uid, taken from GlobalConfig.uid at construction, so set it again if the global
 * value changes.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineBankExtraRequest extends BaseRequestBizParams {
    public String uid = GlobalConfig.uid;
}
