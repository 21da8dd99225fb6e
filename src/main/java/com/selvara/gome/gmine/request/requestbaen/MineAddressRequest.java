/*
 * Carries uid and token, both copied from GlobalConfig at construction, so later changes to
 * GlobalConfig don't reach this instance.
 */
package com.selvara.gome.gmine.request.requestbaen;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

public class MineAddressRequest extends BaseRequestBizParams {
    public String uid = GlobalConfig.uid;
    public String token = GlobalConfig.token;
}
